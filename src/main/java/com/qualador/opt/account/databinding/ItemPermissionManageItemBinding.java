/*
 * Binds the item_permission_manage_item layout, a ConstraintLayout root holding three required
 * AppCompatTextViews. The inflate overloads create the view tree and delegate to bind. bind looks
 * the views up in the order button_set, tv_description, tv_title and builds the binding only when
 * all three are present.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;

public final class ItemPermissionManageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonSet;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * All three view parameters share one type, so their order must match the call in bind; a swap
   * would compile and silently bind the wrong views.
   */
  private ItemPermissionManageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonSet, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonSet = buttonSet;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the row's own root is returned; when attachToParent is true it is added
    // to parent afterwards.
    View root = inflater.inflate(R.layout.item_permission_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionManageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_set;
      AppCompatTextView buttonSet = ViewBindings.findChildViewById(rootView, id);
      if (buttonSet == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPermissionManageItemBinding((ConstraintLayout) rootView, buttonSet,
          tvDescription, tvTitle);
    }
    // Example: if both tv_description and tv_title are missing, the break comes at tv_description,
    // so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
