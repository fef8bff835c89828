/*
 * Binds the views of the layout_confirm_order_bottom_payment layout, whose root is a LinearLayout,
 * to final typed fields. Both inflate overloads feed the inflated root to bind. bind resolves
 * seven descendants by ID, reuses the root itself as llRoot, and passes everything to the private
 * constructor. The first ID that is not found ends bind with a NullPointerException naming it.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.rensalia.button.widget.OptWrapperButton;

public final class LayoutConfirmOrderBottomPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptWrapperButton btnConfirmPay;

  @NonNull
  public final ImageView ivWallet;

  /**
   * Not found by lookup: it is the root view itself, so it refers to the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmountNotEnough;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvOrderAvailableAmount;

  @NonNull
  public final TextView tvTotalPrice;

  private LayoutConfirmOrderBottomPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull OptWrapperButton btnConfirmPay, @NonNull ImageView ivWallet,
      @NonNull LinearLayout llRoot, @NonNull TextView tvAccount,
      @NonNull TextView tvAmountNotEnough, @NonNull TextView tvCharge,
      @NonNull TextView tvOrderAvailableAmount, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnConfirmPay = btnConfirmPay;
    this.ivWallet = ivWallet;
    this.llRoot = llRoot;
    this.tvAccount = tvAccount;
    this.tvAmountNotEnough = tvAmountNotEnough;
    this.tvCharge = tvCharge;
    this.tvOrderAvailableAmount = tvOrderAvailableAmount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmOrderBottomPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmOrderBottomPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's root, which bind needs. addView below does the attaching
    // when asked.
    View root = inflater.inflate(R.layout.layout_confirm_order_bottom_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmOrderBottomPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Every branch out of this block first sets id to the ID being searched, which is how the code
    // after the block knows which view was absent.
    missingId: {
      id = R.id.btn_confirm_pay;
      OptWrapperButton btnConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPay == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      // Cast without any lookup because the root carries this ID. If rootView is not a
      // LinearLayout, this throws ClassCastException even before tv_account is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_amount_not_enough;
      TextView tvAmountNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountNotEnough == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_order_available_amount;
      TextView tvOrderAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAvailableAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new LayoutConfirmOrderBottomPaymentBinding((LinearLayout) rootView, btnConfirmPay,
          ivWallet, llRoot, tvAccount, tvAmountNotEnough, tvCharge, tvOrderAvailableAmount,
          tvTotalPrice);
    }
    // Example: with btn_confirm_pay and iv_wallet present but tv_charge absent, id is
    // R.id.tv_charge and the exception text ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
