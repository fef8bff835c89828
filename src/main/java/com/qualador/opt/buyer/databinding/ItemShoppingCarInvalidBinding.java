/*
 * Binds the item_shopping_car_invalid layout, a ConstraintLayout root, into one object of typed
 * references to its child views. inflate turns the layout into views and passes the root to bind.
 * bind finds the six children by id in a set order and returns a binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.buyer.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShoppingCarInvalidBinding implements ViewBinding {
  /**
   * Held for getRoot. bind casts the view it receives to ConstraintLayout after all lookups
   * succeed, so that cast is the last check that can fail.
   */
  private final ConstraintLayout rootView;

  public final RoundedImageView ivIcon;

  public final AppCompatTextView tvFindSimilarities;

  public final AppCompatTextView tvInvalidReason;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvSkuName;

  public final View viewLine1;

  private ItemShoppingCarInvalidBinding(ConstraintLayout rootView, RoundedImageView ivIcon,
      AppCompatTextView tvFindSimilarities, AppCompatTextView tvInvalidReason,
      AppCompatTextView tvName, AppCompatTextView tvSkuName, View viewLine1) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvFindSimilarities = tvFindSimilarities;
    this.tvInvalidReason = tvInvalidReason;
    this.tvName = tvName;
    this.tvSkuName = tvSkuName;
    this.viewLine1 = viewLine1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemShoppingCarInvalidBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never forwarded to the inflater; the root is added to parent afterwards
   * instead. This way bind sees the item root, and a null parent with attachToParent true fails at
   * addView.
   */
  public static ItemShoppingCarInvalidBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopping_car_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemShoppingCarInvalidBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // id is assigned before each lookup so the break leaves it on the failing one. For example, if
    // tv_invalid_reason is missing, iv_icon and tv_find_similarities were already found and the
    // error names tv_invalid_reason.
    missingId: {
      id = R.id.iv_icon;
      RoundedImageView ivIcon = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_find_similarities;
      AppCompatTextView tvFindSimilarities = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFindSimilarities == null) {
        break missingId;
      }

      id = R.id.tv_invalid_reason;
      AppCompatTextView tvInvalidReason = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidReason == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      AppCompatTextView tvSkuName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      return new ItemShoppingCarInvalidBinding((ConstraintLayout) rootView, ivIcon,
          tvFindSimilarities, tvInvalidReason, tvName, tvSkuName, viewLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
