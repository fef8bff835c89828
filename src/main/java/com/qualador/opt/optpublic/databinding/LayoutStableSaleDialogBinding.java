/*
 * Binds the stable sale dialog layout, whose CardView root holds four LinearLayout sections and
 * eight text views. The inflate overloads inflate the layout and pass it to bind, and bind also
 * accepts a view inflated elsewhere. bind looks up the twelve children in a fixed order and builds
 * the binding only when all are found. Otherwise it throws a NullPointerException with the
 * resource name of the first missing id. cardSellImmediateContent is not looked up; it is the root
 * itself and so equals getRoot.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutStableSaleDialogBinding implements ViewBinding {
  /**
   * The CardView given to bind; cardSellImmediateContent refers to the same object.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Alias of rootView, not a separate child view.
   */
  @NonNull
  public final CardView cardSellImmediateContent;

  @NonNull
  public final LinearLayout llCouponPrice;

  @NonNull
  public final LinearLayout llFeeContent;

  @NonNull
  public final LinearLayout llSellImmediateContent;

  @NonNull
  public final LinearLayout llServieFeeDetail;

  /**
   * Declared as TextView, so any TextView subclass carrying this id passes the lookup.
   */
  @NonNull
  public final TextView obtCancel;

  @NonNull
  public final TextView obtSellImmediately;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvPurePrice;

  @NonNull
  public final TextView tvSellImmediatelyPrice;

  @NonNull
  public final TextView tvSellServiceFee;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind after every lookup succeeded, so no field is null.
   */
  private LayoutStableSaleDialogBinding(@NonNull CardView rootView,
      @NonNull CardView cardSellImmediateContent, @NonNull LinearLayout llCouponPrice,
      @NonNull LinearLayout llFeeContent, @NonNull LinearLayout llSellImmediateContent,
      @NonNull LinearLayout llServieFeeDetail, @NonNull TextView obtCancel,
      @NonNull TextView obtSellImmediately, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvPurePrice, @NonNull TextView tvSellImmediatelyPrice,
      @NonNull TextView tvSellServiceFee, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardSellImmediateContent = cardSellImmediateContent;
    this.llCouponPrice = llCouponPrice;
    this.llFeeContent = llFeeContent;
    this.llSellImmediateContent = llSellImmediateContent;
    this.llServieFeeDetail = llServieFeeDetail;
    this.obtCancel = obtCancel;
    this.obtSellImmediately = obtSellImmediately;
    this.tvCouponPrice = tvCouponPrice;
    this.tvPurePrice = tvPurePrice;
    this.tvSellImmediatelyPrice = tvSellImmediatelyPrice;
    this.tvSellServiceFee = tvSellServiceFee;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStableSaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStableSaleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, using parent only to build the root's layout params.
    View root = inflater.inflate(R.layout.layout_stable_sale_dialog, parent, false);
    // Manual attach; a null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStableSaleDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Every step stores its id before searching, so a break leaves the failing id. For example, if
    // the first five lookups succeed and obt_sell_immediately is absent, id is
    // R.id.obt_sell_immediately and the six later views are never searched.
    missingId: {
      // A direct cast of the root, not a search. It can't break, and a root that is not a CardView
      // throws ClassCastException before any lookup.
      CardView cardSellImmediateContent = (CardView) rootView;

      id = R.id.ll_coupon_price;
      LinearLayout llCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (llCouponPrice == null) {
        break missingId;
      }

      id = R.id.ll_fee_content;
      LinearLayout llFeeContent = ViewBindings.findChildViewById(rootView, id);
      if (llFeeContent == null) {
        break missingId;
      }

      id = R.id.ll_sell_immediate_content;
      LinearLayout llSellImmediateContent = ViewBindings.findChildViewById(rootView, id);
      if (llSellImmediateContent == null) {
        break missingId;
      }

      id = R.id.ll_servie_fee_detail;
      LinearLayout llServieFeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (llServieFeeDetail == null) {
        break missingId;
      }

      id = R.id.obt_cancel;
      TextView obtCancel = ViewBindings.findChildViewById(rootView, id);
      if (obtCancel == null) {
        break missingId;
      }

      id = R.id.obt_sell_immediately;
      TextView obtSellImmediately = ViewBindings.findChildViewById(rootView, id);
      if (obtSellImmediately == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_pure_price;
      TextView tvPurePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPurePrice == null) {
        break missingId;
      }

      id = R.id.tv_sell_immediately_price;
      TextView tvSellImmediatelyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellImmediatelyPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell_service_fee;
      TextView tvSellServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvSellServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and cardSellImmediateContent receive the same CardView.
      return new LayoutStableSaleDialogBinding((CardView) rootView, cardSellImmediateContent,
          llCouponPrice, llFeeContent, llSellImmediateContent, llServieFeeDetail, obtCancel,
          obtSellImmediately, tvCouponPrice, tvPurePrice, tvSellImmediatelyPrice, tvSellServiceFee,
          tvSubtitle, tvTitle);
    }
    // Reached only by break, and turns id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
