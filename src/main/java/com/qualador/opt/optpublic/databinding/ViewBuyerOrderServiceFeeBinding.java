/*
 * Holds typed references to the views of the view_buyer_order_service_fee layout, whose root is a
 * BubbleLayout, so callers can reach each child without looking it up again. Both inflate
 * overloads create the layout from its resource and pass the result to bind. bind finds each
 * required child by ID in a fixed order and only then builds the instance through the private
 * constructor. If any child is absent, bind throws a NullPointerException naming the first missing
 * ID, so a returned binding has every field set.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.pjt.bubbleview.BubbleLayout;

public final class ViewBuyerOrderServiceFeeBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  /**
   * Each public field below refers to a descendant of rootView that bind found by resource ID, and
   * is assigned once in the constructor.
   */
  @NonNull
  public final LinearLayout deliveryServiceFeeInfo;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDeliveryFeeDiscount;

  @NonNull
  public final TextView tvDeliveryFeeTitle;

  @NonNull
  public final TextView tvDiscountFee;

  @NonNull
  public final TextView tvDiscountFeeTitle;

  @NonNull
  public final TextView tvOriSum;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvServiceFeeDiscount;

  @NonNull
  public final TextView tvServiceFeeTitle;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSumTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ViewBuyerOrderServiceFeeBinding(@NonNull BubbleLayout rootView,
      @NonNull LinearLayout deliveryServiceFeeInfo, @NonNull TextView tvDeliveryFee,
      @NonNull TextView tvDeliveryFeeDiscount, @NonNull TextView tvDeliveryFeeTitle,
      @NonNull TextView tvDiscountFee, @NonNull TextView tvDiscountFeeTitle,
      @NonNull TextView tvOriSum, @NonNull TextView tvServiceFee,
      @NonNull TextView tvServiceFeeDiscount, @NonNull TextView tvServiceFeeTitle,
      @NonNull TextView tvSum, @NonNull TextView tvSumTitle) {
    this.rootView = rootView;
    this.deliveryServiceFeeInfo = deliveryServiceFeeInfo;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDeliveryFeeDiscount = tvDeliveryFeeDiscount;
    this.tvDeliveryFeeTitle = tvDeliveryFeeTitle;
    this.tvDiscountFee = tvDiscountFee;
    this.tvDiscountFeeTitle = tvDiscountFeeTitle;
    this.tvOriSum = tvOriSum;
    this.tvServiceFee = tvServiceFee;
    this.tvServiceFeeDiscount = tvServiceFeeDiscount;
    this.tvServiceFeeTitle = tvServiceFeeTitle;
    this.tvSum = tvSum;
    this.tvSumTitle = tvSumTitle;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ViewBuyerOrderServiceFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuyerOrderServiceFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving the root unattached; attaching happens below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_buyer_order_service_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view but succeeds only when it is a BubbleLayout whose descendants include all
   * twelve IDs below; otherwise it throws.
   */
  @NonNull
  public static ViewBuyerOrderServiceFeeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the ID of the view that
    // was not found.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the exception;
    // only reaching its end returns a binding.
    missingId: {
      // Lookups run in this order and stop at the first miss; for example, if
      // tv_delivery_fee_title is absent, the message names it and tv_discount_fee onward are never
      // searched.
      id = R.id.delivery_service_fee_info;
      LinearLayout deliveryServiceFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryServiceFeeInfo == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fee;
      TextView tvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fee_discount;
      TextView tvDeliveryFeeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFeeDiscount == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fee_title;
      TextView tvDeliveryFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount_fee;
      TextView tvDiscountFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountFee == null) {
        break missingId;
      }

      id = R.id.tv_discount_fee_title;
      TextView tvDiscountFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_ori_sum;
      TextView tvOriSum = ViewBindings.findChildViewById(rootView, id);
      if (tvOriSum == null) {
        break missingId;
      }

      id = R.id.tv_service_fee;
      TextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_service_fee_discount;
      TextView tvServiceFeeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeDiscount == null) {
        break missingId;
      }

      id = R.id.tv_service_fee_title;
      TextView tvServiceFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_sum_title;
      TextView tvSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a BubbleLayout, and is reached
      // only after all twelve child lookups succeed.
      return new ViewBuyerOrderServiceFeeBinding((BubbleLayout) rootView, deliveryServiceFeeInfo,
          tvDeliveryFee, tvDeliveryFeeDiscount, tvDeliveryFeeTitle, tvDiscountFee,
          tvDiscountFeeTitle, tvOriSum, tvServiceFee, tvServiceFeeDiscount, tvServiceFeeTitle, tvSum,
          tvSumTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
