/*
 * Wraps the property_view_content_v3 layout, a ConstraintLayout root holding three
 * AppCompatImageViews, one RoundedImageView and one AppCompatTextView, and gives typed final
 * references to them. Both inflate overloads lead into bind. bind resolves each child by id in a
 * fixed order, then either builds the object through the private constructor or throws, naming the
 * first id it could not find.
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

import com.qualador.luban.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PropertyViewContentV3Binding implements ViewBinding {
  /**
   * The root of the inflated tree is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemHelp;

  @NonNull
  public final RoundedImageView ivItemPic;

  @NonNull
  public final AppCompatImageView ivItemStatus;

  @NonNull
  public final AppCompatImageView ivJdx;

  @NonNull
  public final AppCompatTextView tvItemName;

  /**
   * The constructor is private, so instances come only from bind, which passes every argument only
   * after its lookup succeeded.
   */
  private PropertyViewContentV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemHelp, @NonNull RoundedImageView ivItemPic,
      @NonNull AppCompatImageView ivItemStatus, @NonNull AppCompatImageView ivJdx,
      @NonNull AppCompatTextView tvItemName) {
    this.rootView = rootView;
    this.ivItemHelp = ivItemHelp;
    this.ivItemPic = ivItemPic;
    this.ivItemStatus = ivItemStatus;
    this.ivJdx = ivJdx;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyViewContentV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyViewContentV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.property_view_content_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyViewContentV3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.iv_item_help;
      AppCompatImageView ivItemHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHelp == null) {
        break missingId;
      }

      id = R.id.iv_item_pic;
      RoundedImageView ivItemPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPic == null) {
        break missingId;
      }

      id = R.id.iv_item_status;
      AppCompatImageView ivItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemStatus == null) {
        break missingId;
      }

      id = R.id.iv_jdx;
      AppCompatImageView ivJdx = ViewBindings.findChildViewById(rootView, id);
      if (ivJdx == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than reaching the missing-view error.
      return new PropertyViewContentV3Binding((ConstraintLayout) rootView, ivItemHelp, ivItemPic,
          ivItemStatus, ivJdx, tvItemName);
    }
    // id still holds the value set just before the break, so the message names the first missing
    // view in lookup order; if iv_item_help exists but iv_item_pic does not, the message names
    // iv_item_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
