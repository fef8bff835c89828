/*
 * Holds typed references to the views of an inflated layout whose root is a ConstraintLayout.
 * Callers either use one of the two inflate methods, both of which end in bind, or pass an already
 * inflated root straight to bind. bind resolves every child by id in a fixed order and builds the
 * instance only after all lookups succeed, so any binding that exists has every field set. A
 * missing child ends the call with an exception that names the first id not found.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.optpublic.widget.coupon.SellerCouponBar;
import com.qualador.opt.optpublic.widget.dealtask.SellerTaskBar;
import com.qualador.opt.optpublic.widget.stablesale.StableSaleBar;
import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopLayoutFillProductPriceInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SellerCouponBar couponBar;

  @NonNull
  public final ConstraintLayout ctlProductInfo;

  @NonNull
  public final FrameLayout flActivityBanner;

  @NonNull
  public final LinearLayout haveNoCoupon;

  @NonNull
  public final LinearLayoutCompat imeiLl;

  @NonNull
  public final LinearLayout llHonor;

  @NonNull
  public final StableSaleBar llStableSaleBar;

  @NonNull
  public final SellerTaskBar taskBar;

  @NonNull
  public final TextView tvImeiNo;

  @NonNull
  public final TextView tvP2Price;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvProductLevelName;

  @NonNull
  public final TextView tvProductNo;

  @NonNull
  public final TextView tvProductRefPrice;

  @NonNull
  public final TextView tvSkuName;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null.
   */
  private PopLayoutFillProductPriceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SellerCouponBar couponBar, @NonNull ConstraintLayout ctlProductInfo,
      @NonNull FrameLayout flActivityBanner, @NonNull LinearLayout haveNoCoupon,
      @NonNull LinearLayoutCompat imeiLl, @NonNull LinearLayout llHonor,
      @NonNull StableSaleBar llStableSaleBar, @NonNull SellerTaskBar taskBar,
      @NonNull TextView tvImeiNo, @NonNull TextView tvP2Price, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvProductLevelName, @NonNull TextView tvProductNo,
      @NonNull TextView tvProductRefPrice, @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.couponBar = couponBar;
    this.ctlProductInfo = ctlProductInfo;
    this.flActivityBanner = flActivityBanner;
    this.haveNoCoupon = haveNoCoupon;
    this.imeiLl = imeiLl;
    this.llHonor = llHonor;
    this.llStableSaleBar = llStableSaleBar;
    this.taskBar = taskBar;
    this.tvImeiNo = tvImeiNo;
    this.tvP2Price = tvP2Price;
    this.tvPriceTitle = tvPriceTitle;
    this.tvProductLevelName = tvProductLevelName;
    this.tvProductNo = tvProductNo;
    this.tvProductRefPrice = tvProductRefPrice;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static PopLayoutFillProductPriceInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent still supplies layout parameters even though attachToRoot is false; when
   * attachToParent is true, parent must be non-null because it is dereferenced.
   */
  @NonNull
  public static PopLayoutFillProductPriceInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_layout_fill_product_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first miss. For example, if rootView holds
   * coupon_bar but not fl_activity_banner, id still equals R.id.fl_activity_banner when the block
   * is left, so the message names that resource.
   */
  @NonNull
  public static PopLayoutFillProductPriceInfoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out and reports the id that was not found.
    int id;
    missingId: {
      id = R.id.coupon_bar;
      // findChildViewById searches the children of rootView, not rootView itself. Assigning its
      // generic result to the declared type is a cast, so a child of another class fails with
      // ClassCastException rather than returning null.
      SellerCouponBar couponBar = ViewBindings.findChildViewById(rootView, id);
      if (couponBar == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills this field, so ctlProductInfo and getRoot()
      // are the same view. This cast runs before the later lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException even if later children are missing.
      ConstraintLayout ctlProductInfo = (ConstraintLayout) rootView;

      id = R.id.fl_activity_banner;
      FrameLayout flActivityBanner = ViewBindings.findChildViewById(rootView, id);
      if (flActivityBanner == null) {
        break missingId;
      }

      id = R.id.have_no_coupon;
      LinearLayout haveNoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (haveNoCoupon == null) {
        break missingId;
      }

      id = R.id.imei_ll;
      LinearLayoutCompat imeiLl = ViewBindings.findChildViewById(rootView, id);
      if (imeiLl == null) {
        break missingId;
      }

      id = R.id.ll_honor;
      LinearLayout llHonor = ViewBindings.findChildViewById(rootView, id);
      if (llHonor == null) {
        break missingId;
      }

      id = R.id.ll_stable_sale_bar;
      StableSaleBar llStableSaleBar = ViewBindings.findChildViewById(rootView, id);
      if (llStableSaleBar == null) {
        break missingId;
      }

      id = R.id.task_bar;
      SellerTaskBar taskBar = ViewBindings.findChildViewById(rootView, id);
      if (taskBar == null) {
        break missingId;
      }

      id = R.id.tv_imei_no;
      TextView tvImeiNo = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNo == null) {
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

      id = R.id.tv_product_no;
      TextView tvProductNo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNo == null) {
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

      // Reached only when every lookup above has returned a view.
      return new PopLayoutFillProductPriceInfoBinding((ConstraintLayout) rootView, couponBar,
          ctlProductInfo, flActivityBanner, haveNoCoupon, imeiLl, llHonor, llStableSaleBar, taskBar,
          tvImeiNo, tvP2Price, tvPriceTitle, tvProductLevelName, tvProductNo, tvProductRefPrice,
          tvSkuName);
    }
    // getResourceName gives the package:type/name form of the id that was not found, and that name
    // becomes the tail of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
