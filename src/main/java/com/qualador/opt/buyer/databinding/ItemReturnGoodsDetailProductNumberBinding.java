/*
 * Binds item_return_goods_detail_product_number, whose LinearLayout root also serves as
 * llReturnProductInfo, with a RecyclerView and two TextViews beneath it. The inflate overloads
 * create the tree and call bind. bind casts the root first, then checks product_recyclerview,
 * tv_total_count and tv_total_price in that order, and ends with a NullPointerException naming the
 * first absent id.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemReturnGoodsDetailProductNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView and is never searched for by id.
   */
  @NonNull
  public final LinearLayout llReturnProductInfo;

  /**
   * Declared as RecyclerView, so the view with id product_recyclerview must be a RecyclerView or a
   * subclass, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final RecyclerView productRecyclerview;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalPrice;

  private ItemReturnGoodsDetailProductNumberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReturnProductInfo, @NonNull RecyclerView productRecyclerview,
      @NonNull TextView tvTotalCount, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.llReturnProductInfo = llReturnProductInfo;
    this.productRecyclerview = productRecyclerview;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnGoodsDetailProductNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view, and attachToParent only controls the manual addView, which
   * needs a non-null parent.
   */
  @NonNull
  public static ItemReturnGoodsDetailProductNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_return_goods_detail_product_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnGoodsDetailProductNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The root cast sits inside the block but cannot break out. A root that is not a
      // LinearLayout throws ClassCastException before any lookup.
      LinearLayout llReturnProductInfo = (LinearLayout) rootView;

      id = R.id.product_recyclerview;
      RecyclerView productRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerview == null) {
        break missingId;
      }

      // This lookup is reached only if product_recyclerview exists. For example, with
      // tv_total_count and tv_total_price both absent the exception names tv_total_count.
      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new ItemReturnGoodsDetailProductNumberBinding((LinearLayout) rootView,
          llReturnProductInfo, productRecyclerview, tvTotalCount, tvTotalPrice);
    }
    // The id left by the last assignment before the break is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
