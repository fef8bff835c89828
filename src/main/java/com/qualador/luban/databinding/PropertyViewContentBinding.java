/*
 * Binds the property_view_content layout, three AppCompatImageView children and a text view under
 * a ConstraintLayout, to typed fields. inflate creates the tree and passes its root to bind. bind
 * looks up each child in declaration order and returns a binding only when all four exist;
 * otherwise it throws, naming the first one absent.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;

public final class PropertyViewContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other two image fields, this must be an AppCompatImageView instance. A view with this
   * id of another class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivItemHelp;

  @NonNull
  public final AppCompatImageView ivItemPic;

  @NonNull
  public final AppCompatImageView ivItemStatus;

  @NonNull
  public final AppCompatTextView tvItemName;

  /**
   * Private, so every instance comes from bind after all four lookups have succeeded.
   */
  private PropertyViewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemHelp, @NonNull AppCompatImageView ivItemPic,
      @NonNull AppCompatImageView ivItemStatus, @NonNull AppCompatTextView tvItemName) {
    this.rootView = rootView;
    this.ivItemHelp = ivItemHelp;
    this.ivItemPic = ivItemPic;
    this.ivItemStatus = ivItemStatus;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, which is the view bind
    // must search.
    View root = inflater.inflate(R.layout.property_view_content, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyViewContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first null lookup breaks out of this block. id then still holds that view's id for the
    // message below.
    missingId: {
      id = R.id.iv_item_help;
      AppCompatImageView ivItemHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHelp == null) {
        break missingId;
      }

      id = R.id.iv_item_pic;
      AppCompatImageView ivItemPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPic == null) {
        break missingId;
      }

      id = R.id.iv_item_status;
      AppCompatImageView ivItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new PropertyViewContentBinding((ConstraintLayout) rootView, ivItemHelp, ivItemPic,
          ivItemStatus, tvItemName);
    }
    // If ivItemStatus is the first child missing, for example, the message ends in
    // id/iv_item_status and tv_item_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
