/*
 * Holds typed references to the views of layout_confirm_order_item_delivery, a layout rooted at a
 * LinearLayout. inflate creates the tree and passes it to bind. bind searches for seventeen views
 * by ID in a fixed order, takes llItemDelivery from the root itself, and hands the root plus
 * eighteen references to the private constructor. The first lookup that fails aborts bind with a
 * NullPointerException naming that ID, so no partly filled binding is returned. All fields are
 * final and fixed once built.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class LayoutConfirmOrderItemDeliveryBinding implements ViewBinding {
  /**
   * The same LinearLayout as llItemDelivery; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelivery;

  /**
   * Not looked up: bind assigns the root view here.
   */
  @NonNull
  public final LinearLayout llItemDelivery;

  @NonNull
  public final LinearLayout llServiceFee;

  @NonNull
  public final LinearLayout llTotalPriceAll;

  @NonNull
  public final TextView newUserPriceTitle;

  @NonNull
  public final TextView originPrice;

  /**
   * bind assigns the lookup result to a LinearLayout variable, so the view with ID rl_coupon must
   * be a LinearLayout or that assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlCoupon;

  @NonNull
  public final TextView tvDeliveryServiceFeeHelp;

  @NonNull
  public final TextView tvOrgPriceDelivery;

  @NonNull
  public final TextView tvOrgServerFee;

  @NonNull
  public final TextView tvPromptBetter;

  @NonNull
  public final TextView tvPromptCoupon;

  @NonNull
  public final TextView tvPromptPriceDelivery;

  @NonNull
  public final TextView tvServiceFeeHelp;

  @NonNull
  public final TextView tvTotalCoupon;

  @NonNull
  public final TextView tvTotalPriceAll;

  @NonNull
  public final TextView tvTotalPriceDelivery;

  @NonNull
  public final TextView tvTotalServerFee;

  /**
   * Private, so instances come only from bind. The argument order here must match the call at the
   * end of bind: many parameters share the TextView type, so a swap would still compile and bind
   * the wrong views.
   */
  private LayoutConfirmOrderItemDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDelivery, @NonNull LinearLayout llItemDelivery,
      @NonNull LinearLayout llServiceFee, @NonNull LinearLayout llTotalPriceAll,
      @NonNull TextView newUserPriceTitle, @NonNull TextView originPrice,
      @NonNull LinearLayout rlCoupon, @NonNull TextView tvDeliveryServiceFeeHelp,
      @NonNull TextView tvOrgPriceDelivery, @NonNull TextView tvOrgServerFee,
      @NonNull TextView tvPromptBetter, @NonNull TextView tvPromptCoupon,
      @NonNull TextView tvPromptPriceDelivery, @NonNull TextView tvServiceFeeHelp,
      @NonNull TextView tvTotalCoupon, @NonNull TextView tvTotalPriceAll,
      @NonNull TextView tvTotalPriceDelivery, @NonNull TextView tvTotalServerFee) {
    this.rootView = rootView;
    this.llDelivery = llDelivery;
    this.llItemDelivery = llItemDelivery;
    this.llServiceFee = llServiceFee;
    this.llTotalPriceAll = llTotalPriceAll;
    this.newUserPriceTitle = newUserPriceTitle;
    this.originPrice = originPrice;
    this.rlCoupon = rlCoupon;
    this.tvDeliveryServiceFeeHelp = tvDeliveryServiceFeeHelp;
    this.tvOrgPriceDelivery = tvOrgPriceDelivery;
    this.tvOrgServerFee = tvOrgServerFee;
    this.tvPromptBetter = tvPromptBetter;
    this.tvPromptCoupon = tvPromptCoupon;
    this.tvPromptPriceDelivery = tvPromptPriceDelivery;
    this.tvServiceFeeHelp = tvServiceFeeHelp;
    this.tvTotalCoupon = tvTotalCoupon;
    this.tvTotalPriceAll = tvTotalPriceAll;
    this.tvTotalPriceDelivery = tvTotalPriceDelivery;
    this.tvTotalServerFee = tvTotalServerFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmOrderItemDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmOrderItemDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is this layout's root, not
    // parent. Parent only supplies layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.layout_confirm_order_item_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root either way, whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmOrderItemDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the ID that was not found. No
    // later IDs are searched after the first failure.
    missingId: {
      id = R.id.ll_delivery;
      LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      // Cast instead of searched because the root itself is this view. A root of another type
      // throws ClassCastException here, after ll_delivery was found but before the remaining
      // lookups.
      LinearLayout llItemDelivery = (LinearLayout) rootView;

      id = R.id.ll_service_fee;
      LinearLayout llServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (llServiceFee == null) {
        break missingId;
      }

      id = R.id.ll_total_price_all;
      LinearLayout llTotalPriceAll = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPriceAll == null) {
        break missingId;
      }

      id = R.id.new_user_price_title;
      TextView newUserPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (newUserPriceTitle == null) {
        break missingId;
      }

      id = R.id.origin_price;
      TextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      LinearLayout rlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.tv_delivery_service_fee_help;
      TextView tvDeliveryServiceFeeHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryServiceFeeHelp == null) {
        break missingId;
      }

      id = R.id.tv_org_price_delivery;
      TextView tvOrgPriceDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgPriceDelivery == null) {
        break missingId;
      }

      id = R.id.tv_org_server_fee;
      TextView tvOrgServerFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgServerFee == null) {
        break missingId;
      }

      id = R.id.tv_prompt_better;
      TextView tvPromptBetter = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptBetter == null) {
        break missingId;
      }

      id = R.id.tv_prompt_coupon;
      TextView tvPromptCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptCoupon == null) {
        break missingId;
      }

      id = R.id.tv_prompt_price_delivery;
      TextView tvPromptPriceDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptPriceDelivery == null) {
        break missingId;
      }

      id = R.id.tv_service_fee_help;
      TextView tvServiceFeeHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeHelp == null) {
        break missingId;
      }

      id = R.id.tv_total_coupon;
      TextView tvTotalCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoupon == null) {
        break missingId;
      }

      id = R.id.tv_total_price_all;
      TextView tvTotalPriceAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceAll == null) {
        break missingId;
      }

      id = R.id.tv_total_price_delivery;
      TextView tvTotalPriceDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceDelivery == null) {
        break missingId;
      }

      id = R.id.tv_total_server_fee;
      TextView tvTotalServerFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalServerFee == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Every value here is non-null
      // because each lookup above was checked.
      return new LayoutConfirmOrderItemDeliveryBinding((LinearLayout) rootView, llDelivery,
          llItemDelivery, llServiceFee, llTotalPriceAll, newUserPriceTitle, originPrice, rlCoupon,
          tvDeliveryServiceFeeHelp, tvOrgPriceDelivery, tvOrgServerFee, tvPromptBetter,
          tvPromptCoupon, tvPromptPriceDelivery, tvServiceFeeHelp, tvTotalCoupon, tvTotalPriceAll,
          tvTotalPriceDelivery, tvTotalServerFee);
    }
    // Example: if the first sixteen lookups succeed and tv_total_server_fee is absent, id is
    // R.id.tv_total_server_fee and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
