/*
 * Binds the recycler_item_goods_code layout: a FrameLayout root with two tag images, a
 * LinearLayoutCompat product-info block and name and price text views. The inflate methods produce
 * the view tree and delegate to bind. bind looks up the five children in declaration order and
 * builds the binding only after all are found. Otherwise it throws a NullPointerException naming
 * the first missing child.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerItemGoodsCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTagAdd2cart;

  @NonNull
  public final ImageView ivTagNegotiatePrice;

  @NonNull
  public final LinearLayoutCompat llProductInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private RecyclerItemGoodsCodeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTagAdd2cart, @NonNull ImageView ivTagNegotiatePrice,
      @NonNull LinearLayoutCompat llProductInfo, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivTagAdd2cart = ivTagAdd2cart;
    this.ivTagNegotiatePrice = ivTagNegotiatePrice;
    this.llProductInfo = llProductInfo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemGoodsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemGoodsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false makes the inflater create layout params for parent without
    // adding the view. When attachToParent is true, parent must be non-null, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.recycler_item_goods_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemGoodsCodeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run in this order: add-to-cart tag, negotiate-price tag, product info, name, price.
      // If, say, both tv_name and tv_price are missing, only tv_name is reported, because the
      // first failure leaves the block.
      id = R.id.iv_tag_add2cart;
      ImageView ivTagAdd2cart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTagAdd2cart == null) {
        break missingId;
      }

      id = R.id.iv_tag_negotiate_price;
      ImageView ivTagNegotiatePrice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTagNegotiatePrice == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      LinearLayoutCompat llProductInfo =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llProductInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The inflated root must be a FrameLayout; any other root type throws ClassCastException at
      // this cast.
      return new RecyclerItemGoodsCodeBinding((FrameLayout) rootView, ivTagAdd2cart,
          ivTagNegotiatePrice, llProductInfo, tvName, tvPrice);
    }
    // id was set just before the failing lookup, so it names that child, for example
    // R.id.iv_tag_negotiate_price. getResourceName renders it in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
