/*
 * Exposes the views of the layout_order_detail_statistic01 layout as typed fields, so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree from the
 * layout resource and hands its root to bind. bind resolves every required child by id and passes
 * them all to the private constructor in one call. If any required child is absent, bind throws
 * instead of returning a partly filled binding, so every public field is non-null once an instance
 * exists.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;
import com.qualador.traces.TraceView2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOrderDetailStatistic01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLeftQuantity;

  @NonNull
  public final EditText etRightAmount;

  @NonNull
  public final LinearLayout llCount;

  /**
   * This is not looked up by id: bind casts the root itself into this field, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llOrderWaitDeliveryBatch;

  @NonNull
  public final LinearLayout llTransferDeliver;

  @NonNull
  public final LinearLayout llWaitDelivery;

  @NonNull
  public final TraceView2 traceView;

  @NonNull
  public final TextView tvCarrier;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvRightLeftTop;

  @NonNull
  public final TextView tvRightRightTop;

  @NonNull
  public final TextView tvWaitDeliveryTopTip;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null; it
   * just stores the references.
   */
  private LayoutOrderDetailStatistic01Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etLeftQuantity, @NonNull EditText etRightAmount,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llOrderWaitDeliveryBatch,
      @NonNull LinearLayout llTransferDeliver, @NonNull LinearLayout llWaitDelivery,
      @NonNull TraceView2 traceView, @NonNull TextView tvCarrier, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvOperate, @NonNull TextView tvRightLeftTop,
      @NonNull TextView tvRightRightTop, @NonNull TextView tvWaitDeliveryTopTip,
      @NonNull TextView tvWarehouseName) {
    this.rootView = rootView;
    this.etLeftQuantity = etLeftQuantity;
    this.etRightAmount = etRightAmount;
    this.llCount = llCount;
    this.llOrderWaitDeliveryBatch = llOrderWaitDeliveryBatch;
    this.llTransferDeliver = llTransferDeliver;
    this.llWaitDelivery = llWaitDelivery;
    this.traceView = traceView;
    this.tvCarrier = tvCarrier;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvOperate = tvOperate;
    this.tvRightLeftTop = tvRightLeftTop;
    this.tvRightRightTop = tvRightRightTop;
    this.tvWaitDeliveryTopTip = tvWaitDeliveryTopTip;
    this.tvWarehouseName = tvWarehouseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailStatistic01Binding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and does not attach, so the root gets no layout params from a
    // parent until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailStatistic01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params while inflate still returns the layout's
    // own root; with true it would return parent, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.layout_order_detail_statistic01, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailStatistic01Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still naming the missing view;
    // only a complete set of views reaches the return. For example, if et_left_quantity is found
    // but et_right_amount is not, id is R.id.et_right_amount at the break and the later lookups
    // are skipped.
    missingId: {
      id = R.id.et_left_quantity;
      EditText etLeftQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etLeftQuantity == null) {
        break missingId;
      }

      id = R.id.et_right_amount;
      EditText etRightAmount = ViewBindings.findChildViewById(rootView, id);
      if (etRightAmount == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children, not the root itself, so the
      // root is bound by casting instead; a layout whose root is not a LinearLayout throws
      // ClassCastException here rather than a missing-view error.
      LinearLayout llOrderWaitDeliveryBatch = (LinearLayout) rootView;

      id = R.id.ll_transfer_deliver;
      LinearLayout llTransferDeliver = ViewBindings.findChildViewById(rootView, id);
      if (llTransferDeliver == null) {
        break missingId;
      }

      id = R.id.ll_wait_delivery;
      LinearLayout llWaitDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llWaitDelivery == null) {
        break missingId;
      }

      id = R.id.traceView;
      TraceView2 traceView = ViewBindings.findChildViewById(rootView, id);
      if (traceView == null) {
        break missingId;
      }

      id = R.id.tv_carrier;
      TextView tvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrier == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_right_left_top;
      TextView tvRightLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLeftTop == null) {
        break missingId;
      }

      id = R.id.tv_right_right_top;
      TextView tvRightRightTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRightRightTop == null) {
        break missingId;
      }

      id = R.id.tv_wait_delivery_top_tip;
      TextView tvWaitDeliveryTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitDeliveryTopTip == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      return new LayoutOrderDetailStatistic01Binding((LinearLayout) rootView, etLeftQuantity,
          etRightAmount, llCount, llOrderWaitDeliveryBatch, llTransferDeliver, llWaitDelivery,
          traceView, tvCarrier, tvDeliveryTime, tvOperate, tvRightLeftTop, tvRightRightTop,
          tvWaitDeliveryTopTip, tvWarehouseName);
    }
    // This is reached only through a break; getResourceName returns a name in the form
    // package:type/entry, so the message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
