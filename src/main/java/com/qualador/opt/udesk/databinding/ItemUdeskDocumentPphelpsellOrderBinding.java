/*
 * Binds the item_udesk_document_pphelpsell_order layout to typed fields: a LinearLayoutCompat root
 * with a copy ImageView, the ll_sum_amount container and six TextViews. It covers the same
 * children as ItemUdeskDocumentHelpSellOrderBinding plus tv_price_title. Both inflate overloads
 * end in bind, which finds all eight children by id in a fixed order before the private
 * constructor stores them. If any child is absent, bind throws a NullPointerException carrying the
 * name of the first one that failed.
 */
package com.qualador.opt.udesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.opt.udesk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUdeskDocumentPphelpsellOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final LinearLayoutCompat llSumAmount;

  @NonNull
  public final TextView tvMoneyCount;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  /**
   * The child that sets this binding apart from the help-sell order binding. Because bind requires
   * it, that other layout cannot be bound through this class.
   */
  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * Parameters follow the field order exactly; bind passes its locals in the same order, and
   * several share the TextView type, so order errors would not fail to compile.
   */
  private ItemUdeskDocumentPphelpsellOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCopy, @NonNull LinearLayoutCompat llSumAmount,
      @NonNull TextView tvMoneyCount, @NonNull TextView tvOrderCount, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPriceTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.llSumAmount = llSumAmount;
    this.tvMoneyCount = tvMoneyCount;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPriceTitle = tvPriceTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUdeskDocumentPphelpsellOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUdeskDocumentPphelpsellOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attachToRoot is fixed to false, and the separate
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_udesk_document_pphelpsell_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUdeskDocumentPphelpsellOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Every lookup sets id first, so on a break it names the failing child. For example, a
      // layout lacking only tv_price_title reports that id after the six earlier lookups succeed.
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ll_sum_amount;
      LinearLayoutCompat llSumAmount = ViewBindings.findChildViewById(rootView, id);
      if (llSumAmount == null) {
        break missingId;
      }

      id = R.id.tv_money_count;
      TextView tvMoneyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyCount == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      // Checked after tv_order_time and before tv_status, so it is reported ahead of a missing
      // tv_status.
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All eight children were found. The root must still be a LinearLayoutCompat or this cast
      // throws ClassCastException.
      return new ItemUdeskDocumentPphelpsellOrderBinding((LinearLayoutCompat) rootView, ivCopy,
          llSumAmount, tvMoneyCount, tvOrderCount, tvOrderNo, tvOrderTime, tvPriceTitle, tvStatus);
    }
    // Turns the integer id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
