/*
 * Holds typed references to the views of the seller_layout_fill_product_price_info layout, whose
 * root is a LinearLayout. Both inflate overloads pass the inflated tree to bind. bind looks up
 * each required child by id under that root, and then either builds the binding or throws an
 * exception naming the first id it could not find. The root is stored twice, as the value returned
 * by getRoot and as ctlProductInfo, so those two are one view. The private constructor means
 * instances come only from bind.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.widget.coupon.SellerCouponBar;
import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SellerLayoutFillProductPriceInfoBinding implements ViewBinding {
  /**
   * Holds the same object as ctlProductInfo, because bind passes the cast root into both
   * constructor parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SellerCouponBar couponBar;

  /**
   * bind does not look this view up by id; it assigns the root itself here, so changes made
   * through this field apply to the whole layout.
   */
  @NonNull
  public final LinearLayout ctlProductInfo;

  @NonNull
  public final LinearLayout haveNoCoupon;

  @NonNull
  public final LinearLayout llLine1;

  @NonNull
  public final TextView tvP2Price;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvProductLevelName;

  @NonNull
  public final TextView tvProductNoPrice;

  @NonNull
  public final TextView tvProductRefPrice;

  @NonNull
  public final TextView tvSkuName;

  private SellerLayoutFillProductPriceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SellerCouponBar couponBar, @NonNull LinearLayout ctlProductInfo,
      @NonNull LinearLayout haveNoCoupon, @NonNull LinearLayout llLine1, @NonNull TextView tvP2Price,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvProductLevelName,
      @NonNull TextView tvProductNoPrice, @NonNull TextView tvProductRefPrice,
      @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.couponBar = couponBar;
    this.ctlProductInfo = ctlProductInfo;
    this.haveNoCoupon = haveNoCoupon;
    this.llLine1 = llLine1;
    this.tvP2Price = tvP2Price;
    this.tvPriceTitle = tvPriceTitle;
    this.tvProductLevelName = tvProductLevelName;
    this.tvProductNoPrice = tvProductNoPrice;
    this.tvProductRefPrice = tvProductRefPrice;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerLayoutFillProductPriceInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the root gets no layout params from a parent and
    // the caller must place it in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerLayoutFillProductPriceInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent still supplies layout
    // params for the root, and the explicit addView below does the attaching. When attachToParent
    // is true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.seller_layout_fill_product_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerLayoutFillProductPriceInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; `id` then names it in the exception.
    int id;
    missingId: {
      id = R.id.coupon_bar;
      // findChildViewById infers its return type from the variable, so a view with this id but a
      // different class fails with a ClassCastException here rather than with the missing-view
      // exception.
      SellerCouponBar couponBar = ViewBindings.findChildViewById(rootView, id);
      if (couponBar == null) {
        break missingId;
      }

      // The root is cast, not searched for. If the layout root is not a LinearLayout, bind fails
      // here with a ClassCastException, after coupon_bar has already been found.
      LinearLayout ctlProductInfo = (LinearLayout) rootView;

      id = R.id.have_no_coupon;
      LinearLayout haveNoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (haveNoCoupon == null) {
        break missingId;
      }

      id = R.id.ll_line1;
      LinearLayout llLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llLine1 == null) {
        break missingId;
      }

      id = R.id.tv_p2_price;
      TextView tvP2Price = ViewBindings.findChildViewById(rootView, id);
      if (tvP2Price == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_level_name;
      TextView tvProductLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLevelName == null) {
        break missingId;
      }

      id = R.id.tv_product_no_price;
      TextView tvProductNoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNoPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_ref_price;
      TextView tvProductRefPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRefPrice == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root is cast once more to fill the
      // rootView field.
      return new SellerLayoutFillProductPriceInfoBinding((LinearLayout) rootView, couponBar,
          ctlProductInfo, haveNoCoupon, llLine1, tvP2Price, tvPriceTitle, tvProductLevelName,
          tvProductNoPrice, tvProductRefPrice, tvSkuName);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if
    // tv_price_title is absent, coupon_bar through tv_p2_price were all found and the message
    // names tv_price_title. getResourceName turns the int into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
