/*
 * Binds the views of the aftersale_opearte_button_layout resource to typed final fields: twelve
 * LuBanButton fields, five LinearLayout groups and the FrameLayout root. Callers either let
 * inflate build the view tree, or hand an existing tree to bind directly. Both routes end in bind,
 * which looks up every required id in a fixed order and builds the object only when all of them
 * are found. A missing id aborts with a NullPointerException naming that id, so no instance ever
 * holds a null view field.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.buyer.R;

public final class AftersaleOpearteButtonLayoutBinding implements ViewBinding {
  /**
   * The view getRoot returns; bind fills it with the same object as flBottomOperateButton.
   */
  private final FrameLayout rootView;

  public final LuBanButton btnCancelAfterSale;

  public final LuBanButton btnCancelAfterSaleWaitUp;

  public final LuBanButton btnCancelPickUp;

  public final LuBanButton btnEndAfterSale;

  public final LuBanButton btnEndNoReason;

  public final LuBanButton btnGoToShip;

  public final LuBanButton btnReceiveDiff;

  public final LuBanButton btnRejectDiff;

  public final LuBanButton btnRequireAfterSale;

  public final LuBanButton btnRequireNoReason;

  public final LuBanButton btnRequireRecheck;

  public final LuBanButton btnUrge;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it always refers to the same
   * FrameLayout as rootView.
   */
  public final FrameLayout flBottomOperateButton;

  public final LinearLayout llOperateButtonFail;

  public final LinearLayout llOperateButtonInCheck;

  public final LinearLayout llOperateButtonNoReason;

  public final LinearLayout llOperateButtonWaitDelivery;

  public final LinearLayout llOperateButtonWaitPickUp;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been checked
   * non-null.
   */
  private AftersaleOpearteButtonLayoutBinding(FrameLayout rootView,
      LuBanButton btnCancelAfterSale, LuBanButton btnCancelAfterSaleWaitUp,
      LuBanButton btnCancelPickUp, LuBanButton btnEndAfterSale,
      LuBanButton btnEndNoReason, LuBanButton btnGoToShip,
      LuBanButton btnReceiveDiff, LuBanButton btnRejectDiff,
      LuBanButton btnRequireAfterSale, LuBanButton btnRequireNoReason,
      LuBanButton btnRequireRecheck, LuBanButton btnUrge,
      FrameLayout flBottomOperateButton, LinearLayout llOperateButtonFail,
      LinearLayout llOperateButtonInCheck, LinearLayout llOperateButtonNoReason,
      LinearLayout llOperateButtonWaitDelivery,
      LinearLayout llOperateButtonWaitPickUp) {
    this.rootView = rootView;
    this.btnCancelAfterSale = btnCancelAfterSale;
    this.btnCancelAfterSaleWaitUp = btnCancelAfterSaleWaitUp;
    this.btnCancelPickUp = btnCancelPickUp;
    this.btnEndAfterSale = btnEndAfterSale;
    this.btnEndNoReason = btnEndNoReason;
    this.btnGoToShip = btnGoToShip;
    this.btnReceiveDiff = btnReceiveDiff;
    this.btnRejectDiff = btnRejectDiff;
    this.btnRequireAfterSale = btnRequireAfterSale;
    this.btnRequireNoReason = btnRequireNoReason;
    this.btnRequireRecheck = btnRequireRecheck;
    this.btnUrge = btnUrge;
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

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view is left detached; the caller must add getRoot() to a hierarchy itself.
   */
  public static AftersaleOpearteButtonLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AftersaleOpearteButtonLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only lets the inflater build layout parameters
    // for the root, and attaching is done by hand below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.aftersale_opearte_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate; rootView must be a FrameLayout,
   * since it is cast rather than looked up.
   */
  public static AftersaleOpearteButtonLayoutBinding bind(View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break out of this labeled block
    // leaves id holding the first id not found and skips all later lookups. If btn_go_to_ship is
    // absent, the five earlier buttons are found, id becomes R.id.btn_go_to_ship, and the error
    // names only that id.
    missingId: {
      id = R.id.btn_cancel_after_sale;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      LuBanButton btnCancelAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAfterSale == null) {
        break missingId;
      }

      id = R.id.btn_cancel_after_sale_wait_up;
      LuBanButton btnCancelAfterSaleWaitUp = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAfterSaleWaitUp == null) {
        break missingId;
      }

      id = R.id.btn_cancel_pick_up;
      LuBanButton btnCancelPickUp = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPickUp == null) {
        break missingId;
      }

      id = R.id.btn_end_after_sale;
      LuBanButton btnEndAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (btnEndAfterSale == null) {
        break missingId;
      }

      id = R.id.btn_end_no_reason;
      LuBanButton btnEndNoReason = ViewBindings.findChildViewById(rootView, id);
      if (btnEndNoReason == null) {
        break missingId;
      }

      id = R.id.btn_go_to_ship;
      LuBanButton btnGoToShip = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToShip == null) {
        break missingId;
      }

      id = R.id.btn_receive_diff;
      LuBanButton btnReceiveDiff = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveDiff == null) {
        break missingId;
      }

      id = R.id.btn_reject_diff;
      LuBanButton btnRejectDiff = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectDiff == null) {
        break missingId;
      }

      id = R.id.btn_require_after_sale;
      LuBanButton btnRequireAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (btnRequireAfterSale == null) {
        break missingId;
      }

      id = R.id.btn_require_no_reason;
      LuBanButton btnRequireNoReason = ViewBindings.findChildViewById(rootView, id);
      if (btnRequireNoReason == null) {
        break missingId;
      }

      id = R.id.btn_require_recheck;
      LuBanButton btnRequireRecheck = ViewBindings.findChildViewById(rootView, id);
      if (btnRequireRecheck == null) {
        break missingId;
      }

      id = R.id.btn_urge;
      LuBanButton btnUrge = ViewBindings.findChildViewById(rootView, id);
      if (btnUrge == null) {
        break missingId;
      }

      // Filled from the root by cast instead of an id lookup; a root that is not a FrameLayout
      // fails here with a ClassCastException rather than the missing-id error.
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

      // The root is cast again for the rootView field, so rootView and flBottomOperateButton end
      // up as the same object.
      return new AftersaleOpearteButtonLayoutBinding((FrameLayout) rootView, btnCancelAfterSale,
          btnCancelAfterSaleWaitUp, btnCancelPickUp, btnEndAfterSale, btnEndNoReason, btnGoToShip,
          btnReceiveDiff, btnRejectDiff, btnRequireAfterSale, btnRequireNoReason,
          btnRequireRecheck, btnUrge, flBottomOperateButton, llOperateButtonFail,
          llOperateButtonInCheck, llOperateButtonNoReason, llOperateButtonWaitDelivery,
          llOperateButtonWaitPickUp);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
