/*
 * Binds the order_statistics_item_v2 layout, a LinearLayout with nineteen required children: text
 * views, one AppCompatImageView, four plain divider views, a FrameLayout and a nested
 * LinearLayout. inflate creates the tree and hands it to bind, which resolves every child by id in
 * declaration order and builds the binding only when all nineteen are present. The first absent id
 * stops the search and is reported in a NullPointerException. All fields are final, so a binding
 * always refers to the views found when it was created.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderStatisticsItemV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelOrder;

  @NonNull
  public final TextView btnGoToDelivery;

  @NonNull
  public final TextView btnReceiveMessageConfirm;

  /**
   * The lookup casts to AppCompatImageView, so the view under this id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView btnReceiveMessageCustomerService;

  @NonNull
  public final TextView btnRemind;

  @NonNull
  public final TextView createDateTv;

  /**
   * The four dividers are typed as View, so any widget class works for them.
   */
  @NonNull
  public final View divider01;

  @NonNull
  public final View divider02;

  @NonNull
  public final View divider03;

  @NonNull
  public final View divider04;

  /**
   * The lookup requires a FrameLayout under fl_receive_exception.
   */
  @NonNull
  public final FrameLayout flReceiveException;

  /**
   * Declared LinearLayout, so the view with id rl_wait_delivery must be a LinearLayout or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final LinearLayout rlWaitDelivery;

  @NonNull
  public final TextView tvOrderConfirm;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderDesc02;

  @NonNull
  public final TextView tvReceiveException;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvSupplyOrderNum;

  @NonNull
  public final TextView tvType;

  /**
   * Twenty parameters, the root followed by the children in the same order as the fields. Many
   * share the TextView type, so swapping two of them still compiles but binds the wrong views;
   * keep this order in step with the call in bind.
   */
  private OrderStatisticsItemV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancelOrder, @NonNull TextView btnGoToDelivery,
      @NonNull TextView btnReceiveMessageConfirm,
      @NonNull AppCompatImageView btnReceiveMessageCustomerService, @NonNull TextView btnRemind,
      @NonNull TextView createDateTv, @NonNull View divider01, @NonNull View divider02,
      @NonNull View divider03, @NonNull View divider04, @NonNull FrameLayout flReceiveException,
      @NonNull LinearLayout rlWaitDelivery, @NonNull TextView tvOrderConfirm,
      @NonNull TextView tvOrderDesc, @NonNull TextView tvOrderDesc02,
      @NonNull TextView tvReceiveException, @NonNull TextView tvStatusName,
      @NonNull TextView tvSupplyOrderNum, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnGoToDelivery = btnGoToDelivery;
    this.btnReceiveMessageConfirm = btnReceiveMessageConfirm;
    this.btnReceiveMessageCustomerService = btnReceiveMessageCustomerService;
    this.btnRemind = btnRemind;
    this.createDateTv = createDateTv;
    this.divider01 = divider01;
    this.divider02 = divider02;
    this.divider03 = divider03;
    this.divider04 = divider04;
    this.flReceiveException = flReceiveException;
    this.rlWaitDelivery = rlWaitDelivery;
    this.tvOrderConfirm = tvOrderConfirm;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderDesc02 = tvOrderDesc02;
    this.tvReceiveException = tvReceiveException;
    this.tvStatusName = tvStatusName;
    this.tvSupplyOrderNum = tvSupplyOrderNum;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatisticsItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // The resulting tree is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatisticsItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when a parent is given, so the returned root is this
    // layout's own LinearLayout and the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.order_statistics_item_v2, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatisticsItemV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order, from btn_cancel_order down to tv_type; when several ids are
    // missing, only the first in this sequence is reported.
    missingId: {
      id = R.id.btn_cancel_order;
      TextView btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_go_to_delivery;
      TextView btnGoToDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToDelivery == null) {
        break missingId;
      }

      id = R.id.btn_receive_message_confirm;
      TextView btnReceiveMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveMessageConfirm == null) {
        break missingId;
      }

      id = R.id.btn_receive_message_customer_service;
      // The generic findChildViewById infers AppCompatImageView from this declaration, so a
      // different class under this id fails with ClassCastException, not null.
      AppCompatImageView btnReceiveMessageCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveMessageCustomerService == null) {
        break missingId;
      }

      id = R.id.btn_remind;
      TextView btnRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnRemind == null) {
        break missingId;
      }

      id = R.id.create_date_tv;
      TextView createDateTv = ViewBindings.findChildViewById(rootView, id);
      if (createDateTv == null) {
        break missingId;
      }

      // Each divider is looked up separately; each of the four ids must exist under the root.
      id = R.id.divider_01;
      View divider01 = ViewBindings.findChildViewById(rootView, id);
      if (divider01 == null) {
        break missingId;
      }

      id = R.id.divider_02;
      View divider02 = ViewBindings.findChildViewById(rootView, id);
      if (divider02 == null) {
        break missingId;
      }

      id = R.id.divider_03;
      View divider03 = ViewBindings.findChildViewById(rootView, id);
      if (divider03 == null) {
        break missingId;
      }

      id = R.id.divider_04;
      View divider04 = ViewBindings.findChildViewById(rootView, id);
      if (divider04 == null) {
        break missingId;
      }

      id = R.id.fl_receive_exception;
      FrameLayout flReceiveException = ViewBindings.findChildViewById(rootView, id);
      if (flReceiveException == null) {
        break missingId;
      }

      // Searched under the root, so a matching id anywhere in the subtree satisfies it, not only a
      // direct child.
      id = R.id.rl_wait_delivery;
      LinearLayout rlWaitDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rlWaitDelivery == null) {
        break missingId;
      }

      id = R.id.tv_order_confirm;
      TextView tvOrderConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderConfirm == null) {
        break missingId;
      }

      id = R.id.tv_order_desc;
      TextView tvOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_desc_02;
      TextView tvOrderDesc02 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDesc02 == null) {
        break missingId;
      }

      id = R.id.tv_receive_exception;
      TextView tvReceiveException = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveException == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tv_supply_order_num;
      TextView tvSupplyOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null; the cast then needs the root to
      // be a LinearLayout, or ClassCastException is thrown.
      return new OrderStatisticsItemV2Binding((LinearLayout) rootView, btnCancelOrder,
          btnGoToDelivery, btnReceiveMessageConfirm, btnReceiveMessageCustomerService, btnRemind,
          createDateTv, divider01, divider02, divider03, divider04, flReceiveException,
          rlWaitDelivery, tvOrderConfirm, tvOrderDesc, tvOrderDesc02, tvReceiveException,
          tvStatusName, tvSupplyOrderNum, tvType);
    }
    // Example: with only divider_03 and tv_type absent, the search stops at divider_03, so id
    // holds R.id.divider_03 and the message names <package>:id/divider_03.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
