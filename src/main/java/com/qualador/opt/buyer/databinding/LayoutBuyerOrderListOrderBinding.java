/*
 * Gives typed access to the views of layout_buyer_order_list_order: a WithCopyTextView for the
 * order number, a Space named as a top margin, and three MaterialTextViews for order name, type
 * and status. inflate creates the LinearLayout root and forwards to bind. bind can also be called
 * on a view inflated elsewhere. bind resolves every child before constructing, so a partly built
 * binding is never returned.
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

public final class LayoutBuyerOrderListOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WithCopyTextView orderListRecyclerOrderNo;

  @NonNull
  public final Space orderTopMargin;

  @NonNull
  public final MaterialTextView tvOrderName;

  @NonNull
  public final MaterialTextView tvOrderType;

  @NonNull
  public final MaterialTextView tvStatus;

  private LayoutBuyerOrderListOrderBinding(@NonNull LinearLayout rootView,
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
  public static LayoutBuyerOrderListOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerOrderListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching, when asked for, is a separate
    // addView, so bind always receives this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_buyer_order_list_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerOrderListOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing child can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the code after it, skipping the constructor.
    // For example, a layout without tv_order_type leaves id at R.id.tv_order_type, and the message
    // names that view.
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

      // The cast requires the root to be a LinearLayout. The five children have already been found
      // by this point, so a root of the wrong type fails here with ClassCastException.
      return new LayoutBuyerOrderListOrderBinding((LinearLayout) rootView, orderListRecyclerOrderNo,
          orderTopMargin, tvOrderName, tvOrderType, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
