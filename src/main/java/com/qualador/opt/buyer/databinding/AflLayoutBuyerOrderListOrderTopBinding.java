/*
 * Binds the order header afl_layout_buyer_order_list_order_top: an order-number view, a spacer and
 * three text views under a LinearLayout root. inflate builds the tree and bind walks the five IDs
 * in field order, constructing the binding only once every lookup succeeds and otherwise throwing
 * with the resource name of the first gap. WithCopyTextView and MaterialTextView come from outside
 * the platform widgets, so the layout must use those classes or subclasses at the matching IDs.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.qualador.opt.optpublic.widget.WithCopyTextView;
import com.google.android.material.textview.MaterialTextView;

public final class AflLayoutBuyerOrderListOrderTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a WithCopyTextView or subclass at order_list_recycler_order_no; any other type fails
   * the cast in bind.
   */
  @NonNull
  public final WithCopyTextView orderListRecyclerOrderNo;

  /**
   * A Space draws nothing, yet it is required like the others, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Space orderTopMargin;

  /**
   * MaterialTextView extends AppCompatTextView, so a plain TextView at this ID, or at
   * tv_order_type and tv_status, would not satisfy the cast.
   */
  @NonNull
  public final MaterialTextView tvOrderName;

  @NonNull
  public final MaterialTextView tvOrderType;

  @NonNull
  public final MaterialTextView tvStatus;

  private AflLayoutBuyerOrderListOrderTopBinding(@NonNull LinearLayout rootView,
      @NonNull WithCopyTextView orderListRecyclerOrderNo, @NonNull Space orderTopMargin,
      @NonNull MaterialTextView tvOrderName, @NonNull MaterialTextView tvOrderType,
      @NonNull MaterialTextView tvStatus) {
    this.rootView = rootView;
    this.orderListRecyclerOrderNo = orderListRecyclerOrderNo;
    this.orderTopMargin = orderTopMargin;
    this.tvOrderName = tvOrderName;
    this.tvOrderType = tvOrderType;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AflLayoutBuyerOrderListOrderTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AflLayoutBuyerOrderListOrderTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the layout root for bind; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.afl_layout_buyer_order_list_order_top, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AflLayoutBuyerOrderListOrderTopBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.order_list_recycler_order_no;
      WithCopyTextView orderListRecyclerOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderListRecyclerOrderNo == null) {
        break missingId;
      }

      id = R.id.order_top_margin;
      Space orderTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (orderTopMargin == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      MaterialTextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      MaterialTextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All five lookups returned non-null; the root cast to LinearLayout is checked only at this
      // point.
      return new AflLayoutBuyerOrderListOrderTopBinding((LinearLayout) rootView,
          orderListRecyclerOrderNo, orderTopMargin, tvOrderName, tvOrderType, tvStatus);
    }
    // Example: if order_top_margin is the first missing view, id still equals
    // R.id.order_top_margin and the message ends in :id/order_top_margin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
