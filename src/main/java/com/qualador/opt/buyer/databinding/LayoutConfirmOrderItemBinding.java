/*
 * Gives typed access to the views of layout_confirm_order_item, a layout rooted at a LinearLayout.
 * inflate produces the view tree and hands it to bind. bind resolves six views by ID, uses the
 * root itself for llItem, and only then calls the private constructor. A missing ID makes bind
 * throw a NullPointerException carrying that ID's resource name, so a returned binding always
 * holds all eight references.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class LayoutConfirmOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llProductName;

  @NonNull
  public final TextView tvItemTotalCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvTotalPrice;

  private LayoutConfirmOrderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llProductName,
      @NonNull TextView tvItemTotalCount, @NonNull TextView tvProductName,
      @NonNull TextView tvSkuName, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llItem = llItem;
    this.llProductName = llProductName;
    this.tvItemTotalCount = tvItemTotalCount;
    this.tvProductName = tvProductName;
    this.tvSkuName = tvSkuName;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the result is the item's own root, not parent. Parent is
    // used only for layout params, and the optional attach happens next.
    View root = inflater.inflate(R.layout.layout_confirm_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the view it looked for.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The root itself has this ID, so it is cast rather than searched; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ll_product_name;
      LinearLayout llProductName = ViewBindings.findChildViewById(rootView, id);
      if (llProductName == null) {
        break missingId;
      }

      id = R.id.tv_item_total_count;
      TextView tvItemTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new LayoutConfirmOrderItemBinding((LinearLayout) rootView, ivPic, llItem,
          llProductName, tvItemTotalCount, tvProductName, tvSkuName, tvTotalPrice);
    }
    // Example: if ll_product_name is absent, id is R.id.ll_product_name and getResourceName turns
    // it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
