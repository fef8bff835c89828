/*
 * Binds the item_account_associated_list layout: a ConstraintLayout root with an icon, four text
 * views and a footer view. The inflate overloads create the tree and call bind. bind resolves each
 * view by id in field order and only then constructs the binding; at the first view not found it
 * throws with that view's resource name.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;

public final class ItemAccountAssociatedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemIvIcon;

  @NonNull
  public final TextView itemTvAction;

  @NonNull
  public final TextView itemTvFrom;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final TextView itemTvToBind;

  /**
   * Refers to the root itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout llAccountBinding;

  /**
   * Typed as plain View, so no subclass methods are available without a cast.
   */
  @NonNull
  public final View viewLineFoot;

  /**
   * Both ConstraintLayout parameters receive the root. The four TextView arguments sit next to
   * each other, so reordering them here or in bind would compile yet bind the wrong views.
   */
  private ItemAccountAssociatedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemIvIcon, @NonNull TextView itemTvAction,
      @NonNull TextView itemTvFrom, @NonNull TextView itemTvName, @NonNull TextView itemTvToBind,
      @NonNull ConstraintLayout llAccountBinding, @NonNull View viewLineFoot) {
    this.rootView = rootView;
    this.itemIvIcon = itemIvIcon;
    this.itemTvAction = itemTvAction;
    this.itemTvFrom = itemTvFrom;
    this.itemTvName = itemTvName;
    this.itemTvToBind = itemTvToBind;
    this.llAccountBinding = llAccountBinding;
    this.viewLineFoot = viewLineFoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountAssociatedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountAssociatedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets a list container supply layout params for
    // the row without adding it; addView runs below only when asked.
    View root = inflater.inflate(R.layout.item_account_associated_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountAssociatedListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_iv_icon;
      AppCompatImageView itemIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIvIcon == null) {
        break missingId;
      }

      id = R.id.item_tv_action;
      TextView itemTvAction = ViewBindings.findChildViewById(rootView, id);
      if (itemTvAction == null) {
        break missingId;
      }

      id = R.id.item_tv_from;
      TextView itemTvFrom = ViewBindings.findChildViewById(rootView, id);
      if (itemTvFrom == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      TextView itemTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.item_tv_to_bind;
      TextView itemTvToBind = ViewBindings.findChildViewById(rootView, id);
      if (itemTvToBind == null) {
        break missingId;
      }

      // Cast, not looked up: findChildViewById searches only below rootView, so the root's own id
      // would not be found.
      ConstraintLayout llAccountBinding = (ConstraintLayout) rootView;

      id = R.id.view_line_foot;
      View viewLineFoot = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFoot == null) {
        break missingId;
      }

      return new ItemAccountAssociatedListBinding((ConstraintLayout) rootView, itemIvIcon,
          itemTvAction, itemTvFrom, itemTvName, itemTvToBind, llAccountBinding, viewLineFoot);
    }
    // Example: with item_tv_from missing, bind breaks right after setting id to R.id.item_tv_from,
    // so the message names item_tv_from even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
