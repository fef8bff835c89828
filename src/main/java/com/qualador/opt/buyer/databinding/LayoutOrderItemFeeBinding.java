/*
 * Holds typed references to the views of the order fee layout, so callers can reach its containers
 * and text views without repeated lookups. Either inflate overload loads
 * R.layout.layout_order_item_fee and passes the root to bind. bind resolves all twelve child views
 * by ID and stores them in final fields together with the root. It throws on the first ID it
 * cannot find, so an instance exists only when every listed view was found, and its fields are
 * never reassigned afterwards.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOrderItemFeeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot hands it back so the caller can place it
   * in a hierarchy.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llServiceFee;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDiscountDeliveryFee;

  @NonNull
  public final TextView tvDiscountServerFee;

  @NonNull
  public final TextView tvOriFeeCount;

  @NonNull
  public final TextView tvOriFeeTitle;

  @NonNull
  public final TextView tvPromptCoupon;

  @NonNull
  public final TextView tvServerFee;

  @NonNull
  public final TextView tvTotalCoupon;

  @NonNull
  public final TextView tvTotalPrice;

  private LayoutOrderItemFeeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llDelivery, @NonNull LinearLayout llServiceFee,
      @NonNull TextView tvDeliveryFee, @NonNull TextView tvDiscountDeliveryFee,
      @NonNull TextView tvDiscountServerFee, @NonNull TextView tvOriFeeCount,
      @NonNull TextView tvOriFeeTitle, @NonNull TextView tvPromptCoupon,
      @NonNull TextView tvServerFee, @NonNull TextView tvTotalCoupon,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.llCoupon = llCoupon;
    this.llDelivery = llDelivery;
    this.llServiceFee = llServiceFee;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDiscountDeliveryFee = tvDiscountDeliveryFee;
    this.tvDiscountServerFee = tvDiscountServerFee;
    this.tvOriFeeCount = tvOriFeeCount;
    this.tvOriFeeTitle = tvOriFeeTitle;
    this.tvPromptCoupon = tvPromptCoupon;
    this.tvServerFee = tvServerFee;
    this.tvTotalCoupon = tvTotalCoupon;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build layout params for the root, and nothing is
   * attached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutOrderItemFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called directly
   * and a null parent throws NullPointerException.
   */
  @NonNull
  public static LayoutOrderItemFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it while leaving the
    // attach for the next step, so bind always receives this layout's own root and not the parent.
    View root = inflater.inflate(R.layout.layout_order_item_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and throws on the first one missing; the order only
   * decides which ID the error names, not whether it throws.
   */
  @NonNull
  public static LayoutOrderItemFeeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the error
    // path; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.ll_coupon;
      // findChildViewById searches below the root rather than the root itself, and returns null
      // instead of throwing when the ID is absent.
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_delivery;
      LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.ll_service_fee;
      LinearLayout llServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (llServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fee;
      TextView tvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_discount_delivery_fee;
      TextView tvDiscountDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_discount_server_fee;
      TextView tvDiscountServerFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountServerFee == null) {
        break missingId;
      }

      id = R.id.tv_ori_fee_count;
      TextView tvOriFeeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOriFeeCount == null) {
        break missingId;
      }

      id = R.id.tv_ori_fee_title;
      TextView tvOriFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_prompt_coupon;
      TextView tvPromptCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptCoupon == null) {
        break missingId;
      }

      id = R.id.tv_server_fee;
      TextView tvServerFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServerFee == null) {
        break missingId;
      }

      id = R.id.tv_total_coupon;
      TextView tvTotalCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoupon == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a FrameLayout, for example a
      // root taken from another layout.
      return new LayoutOrderItemFeeBinding((FrameLayout) rootView, llCoupon, llDelivery,
          llServiceFee, tvDeliveryFee, tvDiscountDeliveryFee, tvDiscountServerFee, tvOriFeeCount,
          tvOriFeeTitle, tvPromptCoupon, tvServerFee, tvTotalCoupon, tvTotalPrice);
    }
    // Example: if only tv_total_price is absent, the first eleven checks pass and id still holds
    // R.id.tv_total_price here, so the message ends with a name of the form
    // package:id/tv_total_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
