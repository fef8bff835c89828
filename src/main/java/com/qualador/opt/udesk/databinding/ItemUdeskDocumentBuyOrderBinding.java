/*
 * Binds the item_udesk_document_buy_order layout. Its LinearLayoutCompat root holds a copy
 * ImageView, a nested LinearLayoutCompat for the sum amount, and six TextViews for money count,
 * order count, order number, time, type and status. Both inflate overloads pass the root they
 * inflate to bind, and bind also accepts a view inflated elsewhere. bind resolves all eight
 * children in a fixed order before the private constructor stores them, so an instance is never
 * partly filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.udesk.R;

public final class ItemUdeskDocumentBuyOrderBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvStatus;

  /**
   * Called only from bind, once all eight lookups have succeeded.
   */
  private ItemUdeskDocumentBuyOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCopy, @NonNull LinearLayoutCompat llSumAmount,
      @NonNull TextView tvMoneyCount, @NonNull TextView tvOrderCount, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOrderType, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.llSumAmount = llSumAmount;
    this.tvMoneyCount = tvMoneyCount;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUdeskDocumentBuyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUdeskDocumentBuyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the item root itself. When attachToParent
    // is true, the root is added to parent here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_udesk_document_buy_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUdeskDocumentBuyOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break carries the failing id out. For example,
    // if tv_order_no is missing, ivCopy through tvOrderCount have already been found, id is
    // R.id.tv_order_no, and the last three views are skipped.
    missingId: {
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

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new ItemUdeskDocumentBuyOrderBinding((LinearLayoutCompat) rootView, ivCopy,
          llSumAmount, tvMoneyCount, tvOrderCount, tvOrderNo, tvOrderTime, tvOrderType, tvStatus);
    }
    // Reached only through a break; the resource name makes the failure point at the missing
    // layout entry rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
