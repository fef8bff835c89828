/*
 * Binds the views of the layout_buyer_order_list_operate layout, a LinearLayout root holding five
 * TextViews and an OptButtonGroup, into final public fields that callers can set text, visibility
 * and listeners on. Both inflate overloads inflate the layout and hand the result to bind. bind
 * looks up each child by id in a fixed order and builds the instance only when all six are
 * present. A missing child aborts with a NullPointerException carrying its resource name.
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
import com.rensalia.button.widget.buttongroup.OptButtonGroup;

public final class LayoutBuyerOrderListOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnModifyAddress;

  @NonNull
  public final TextView delayPayBtn;

  @NonNull
  public final OptButtonGroup groupButton;

  @NonNull
  public final TextView osbBuyer;

  @NonNull
  public final TextView osbChangeDeliveryTypeBtn;

  @NonNull
  public final TextView osbOperate;

  private LayoutBuyerOrderListOperateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnModifyAddress, @NonNull TextView delayPayBtn,
      @NonNull OptButtonGroup groupButton, @NonNull TextView osbBuyer,
      @NonNull TextView osbChangeDeliveryTypeBtn, @NonNull TextView osbOperate) {
    this.rootView = rootView;
    this.btnModifyAddress = btnModifyAddress;
    this.delayPayBtn = delayPayBtn;
    this.groupButton = groupButton;
    this.osbBuyer = osbBuyer;
    this.osbChangeDeliveryTypeBtn = osbChangeDeliveryTypeBtn;
    this.osbOperate = osbOperate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and nothing is
   * attached; the caller adds it later.
   */
  @NonNull
  public static LayoutBuyerOrderListOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerOrderListOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching happens only through addView below. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_buyer_order_list_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerOrderListOperateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing child can be reported by name.
    int id;
    // Lookups run in the order btn_modify_address, delay_pay_btn, group_button, osb_buyer,
    // osb_change_delivery_type_btn, osb_operate. The first null jumps out with id unchanged, so
    // only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.btn_modify_address;
      TextView btnModifyAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyAddress == null) {
        break missingId;
      }

      id = R.id.delay_pay_btn;
      TextView delayPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (delayPayBtn == null) {
        break missingId;
      }

      id = R.id.group_button;
      OptButtonGroup groupButton = ViewBindings.findChildViewById(rootView, id);
      if (groupButton == null) {
        break missingId;
      }

      id = R.id.osb_buyer;
      TextView osbBuyer = ViewBindings.findChildViewById(rootView, id);
      if (osbBuyer == null) {
        break missingId;
      }

      id = R.id.osb_change_delivery_type_btn;
      TextView osbChangeDeliveryTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (osbChangeDeliveryTypeBtn == null) {
        break missingId;
      }

      id = R.id.osb_operate;
      TextView osbOperate = ViewBindings.findChildViewById(rootView, id);
      if (osbOperate == null) {
        break missingId;
      }

      return new LayoutBuyerOrderListOperateBinding((LinearLayout) rootView, btnModifyAddress,
          delayPayBtn, groupButton, osbBuyer, osbChangeDeliveryTypeBtn, osbOperate);
    }
    // getResourceName turns the int id into its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
