/*
 * Holds typed references to each action button and state container in the bottom operate-button
 * layout, whose FrameLayout root is exposed both through getRoot and as flBottomOperateButton. The
 * inflate overloads feed into bind, which resolves seventeen child ids one after another (twelve
 * buttons, then five LinearLayouts) and throws on the first id it cannot find. Every field is
 * final and set once in the private constructor, so a binding always refers to a single inflated
 * view tree.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BuyerOperateButtonLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView btnApplyNoReason;

  public final TextView btnCancelAfterSale;

  public final TextView btnCancelAfterSaleWaitUp;

  public final TextView btnCancelPickUp;

  public final TextView btnEndAfterSale;

  public final TextView btnEndNoReason;

  public final TextView btnGoToShip;

  public final TextView btnReceiveDiff;

  public final TextView btnRejectDiff;

  /**
   * btnRequireAfterSale and btnUrgeAudit are LuBanButton rather than TextView. If the layout gives
   * either id a different view type, the typed assignment in bind fails with ClassCastException
   * rather than the missing-view exception.
   */
  public final LuBanButton btnRequireAfterSale;

  public final TextView btnRequireRecheck;

  public final LuBanButton btnUrgeAudit;

  /**
   * This is the same object as rootView, not a separate child. Because it is not looked up by id,
   * it can never trigger the missing-view exception.
   */
  public final FrameLayout flBottomOperateButton;

  public final LinearLayout llOperateButtonFail;

  public final LinearLayout llOperateButtonInCheck;

  public final LinearLayout llOperateButtonNoReason;

  public final LinearLayout llOperateButtonWaitDelivery;

  public final LinearLayout llOperateButtonWaitPickUp;

  /**
   * The parameters arrive in the same order that bind resolves them. Because the constructor is
   * private, instances come only from bind.
   */
  private BuyerOperateButtonLayoutBinding(FrameLayout rootView,
      TextView btnApplyNoReason, TextView btnCancelAfterSale,
      TextView btnCancelAfterSaleWaitUp, TextView btnCancelPickUp,
      TextView btnEndAfterSale, TextView btnEndNoReason,
      TextView btnGoToShip, TextView btnReceiveDiff,
      TextView btnRejectDiff, LuBanButton btnRequireAfterSale,
      TextView btnRequireRecheck, LuBanButton btnUrgeAudit,
      FrameLayout flBottomOperateButton, LinearLayout llOperateButtonFail,
      LinearLayout llOperateButtonInCheck, LinearLayout llOperateButtonNoReason,
      LinearLayout llOperateButtonWaitDelivery,
      LinearLayout llOperateButtonWaitPickUp) {
    this.rootView = rootView;
    this.btnApplyNoReason = btnApplyNoReason;
    this.btnCancelAfterSale = btnCancelAfterSale;
    this.btnCancelAfterSaleWaitUp = btnCancelAfterSaleWaitUp;
    this.btnCancelPickUp = btnCancelPickUp;
    this.btnEndAfterSale = btnEndAfterSale;
    this.btnEndNoReason = btnEndNoReason;
    this.btnGoToShip = btnGoToShip;
    this.btnReceiveDiff = btnReceiveDiff;
    this.btnRejectDiff = btnRejectDiff;
    this.btnRequireAfterSale = btnRequireAfterSale;
    this.btnRequireRecheck = btnRequireRecheck;
    this.btnUrgeAudit = btnUrgeAudit;
    this.flBottomOperateButton = flBottomOperateButton;
    this.llOperateButtonFail = llOperateButtonFail;
    this.llOperateButtonInCheck = llOperateButtonInCheck;
    this.llOperateButtonNoReason = llOperateButtonNoReason;
    this.llOperateButtonWaitDelivery = llOperateButtonWaitDelivery;
    this.llOperateButtonWaitPickUp = llOperateButtonWaitPickUp;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BuyerOperateButtonLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BuyerOperateButtonLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent still supplies layout params during inflation. The addView
    // call below attaches the view only on request, and a null parent with attachToParent true
    // would throw.
    View root = inflater.inflate(R.layout.buyer_operate_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuyerOperateButtonLayoutBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out here with id still set to the view that was missing. Lookups
    // after that id are never run.
    missingId: {
      id = R.id.btn_apply_no_reason;
      TextView btnApplyNoReason = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyNoReason == null) {
        break missingId;
      }

      id = R.id.btn_cancel_after_sale;
      TextView btnCancelAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAfterSale == null) {
        break missingId;
      }

      id = R.id.btn_cancel_after_sale_wait_up;
      TextView btnCancelAfterSaleWaitUp = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAfterSaleWaitUp == null) {
        break missingId;
      }

      id = R.id.btn_cancel_pick_up;
      TextView btnCancelPickUp = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPickUp == null) {
        break missingId;
      }

      id = R.id.btn_end_after_sale;
      TextView btnEndAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (btnEndAfterSale == null) {
        break missingId;
      }

      id = R.id.btn_end_no_reason;
      TextView btnEndNoReason = ViewBindings.findChildViewById(rootView, id);
      if (btnEndNoReason == null) {
        break missingId;
      }

      id = R.id.btn_go_to_ship;
      TextView btnGoToShip = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToShip == null) {
        break missingId;
      }

      id = R.id.btn_receive_diff;
      TextView btnReceiveDiff = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveDiff == null) {
        break missingId;
      }

      id = R.id.btn_reject_diff;
      TextView btnRejectDiff = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectDiff == null) {
        break missingId;
      }

      id = R.id.btn_require_after_sale;
      LuBanButton btnRequireAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (btnRequireAfterSale == null) {
        break missingId;
      }

      id = R.id.btn_require_recheck;
      TextView btnRequireRecheck = ViewBindings.findChildViewById(rootView, id);
      if (btnRequireRecheck == null) {
        break missingId;
      }

      id = R.id.btn_urge_audit;
      LuBanButton btnUrgeAudit = ViewBindings.findChildViewById(rootView, id);
      if (btnUrgeAudit == null) {
        break missingId;
      }

      // The root is cast rather than found by id. A root that is not a FrameLayout fails here with
      // ClassCastException, before the remaining ll_ lookups run.
      FrameLayout flBottomOperateButton = (FrameLayout) rootView;

      id = R.id.ll_operate_button_fail;
      LinearLayout llOperateButtonFail = ViewBindings.findChildViewById(rootView, id);
      if (llOperateButtonFail == null) {
        break missingId;
      }

      id = R.id.ll_operate_button_in_check;
      LinearLayout llOperateButtonInCheck = ViewBindings.findChildViewById(rootView, id);
      if (llOperateButtonInCheck == null) {
        break missingId;
      }

      id = R.id.ll_operate_button_no_reason;
      LinearLayout llOperateButtonNoReason = ViewBindings.findChildViewById(rootView, id);
      if (llOperateButtonNoReason == null) {
        break missingId;
      }

      id = R.id.ll_operate_button_wait_delivery;
      LinearLayout llOperateButtonWaitDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llOperateButtonWaitDelivery == null) {
        break missingId;
      }

      id = R.id.ll_operate_button_wait_pick_up;
      LinearLayout llOperateButtonWaitPickUp = ViewBindings.findChildViewById(rootView, id);
      if (llOperateButtonWaitPickUp == null) {
        break missingId;
      }

      return new BuyerOperateButtonLayoutBinding((FrameLayout) rootView, btnApplyNoReason,
          btnCancelAfterSale, btnCancelAfterSaleWaitUp, btnCancelPickUp, btnEndAfterSale,
          btnEndNoReason, btnGoToShip, btnReceiveDiff, btnRejectDiff, btnRequireAfterSale,
          btnRequireRecheck, btnUrgeAudit, flBottomOperateButton, llOperateButtonFail,
          llOperateButtonInCheck, llOperateButtonNoReason, llOperateButtonWaitDelivery,
          llOperateButtonWaitPickUp);
    }
    // Example: if btn_go_to_ship is absent, id stays R.id.btn_go_to_ship. Its full resource name
    // is appended to the message, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
