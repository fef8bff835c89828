/*
 * Binds R.layout.fragment_buyer_order_list, whose root must be a FrameLayout, and exposes its
 * required children, among them an AutoLayoutTagGroupView, a CheckBox, a RecyclerView and a
 * SwipeRefreshLayout, as public final fields. Both inflate overloads inflate without attaching and
 * pass the root to bind. bind resolves each id below the root in a fixed order and calls the
 * private constructor only after all of them resolve. If any id resolves to nothing, bind throws a
 * NullPointerException carrying that id's resource name instead of returning a binding.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.widget.tag.AutoLayoutTagGroupView;
import com.qualador.opt.buyer.R;

/**
 * Instances come only from bind, so every field refers to a view found in the same inflated tree.
 */
public final class FragmentBuyerOrderListBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as FrameLayout, and bind's cast makes any other root
   * type fail with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoLayoutTagGroupView altgView;

  @NonNull
  public final TextView baseEmptyTipMsg;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final FrameLayout flPay;

  @NonNull
  public final LinearLayout layoutToCheck;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llPayHint;

  @NonNull
  public final TextView obPay;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final SwipeRefreshLayout srlOrderList;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPayHint;

  @NonNull
  public final TextView tvToCharge;

  /**
   * Called only from bind once all fourteen child lookups have succeeded, so no field is ever
   * null.
   */
  private FragmentBuyerOrderListBinding(@NonNull FrameLayout rootView,
      @NonNull AutoLayoutTagGroupView altgView, @NonNull TextView baseEmptyTipMsg,
      @NonNull CheckBox cbSelectAll, @NonNull FrameLayout flPay,
      @NonNull LinearLayout layoutToCheck, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llPayHint, @NonNull TextView obPay,
      @NonNull RecyclerView rvOrderList, @NonNull SwipeRefreshLayout srlOrderList,
      @NonNull TextView tvAmount, @NonNull TextView tvPayHint, @NonNull TextView tvToCharge) {
    this.rootView = rootView;
    this.altgView = altgView;
    this.baseEmptyTipMsg = baseEmptyTipMsg;
    this.cbSelectAll = cbSelectAll;
    this.flPay = flPay;
    this.layoutToCheck = layoutToCheck;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.llPayHint = llPayHint;
    this.obPay = obPay;
    this.rvOrderList = rvOrderList;
    this.srlOrderList = srlOrderList;
    this.tvAmount = tvAmount;
    this.tvPayHint = tvPayHint;
    this.tvToCharge = tvToCharge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyerOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyerOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params for that container
    // while keeping root as the inflated view, which bind needs.
    View root = inflater.inflate(R.layout.fragment_buyer_order_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyerOrderListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is assigned before each lookup so the throw after this block can name the failing one;
    // e.g. when both ll_pay_hint and tv_amount are absent, the sequence breaks at ll_pay_hint,
    // only that id appears in the message, and tv_amount is never searched.
    missingId: {
      id = R.id.altg_view;
      // Each result is cast to its declared type on assignment, so a view that exists but has
      // another type makes bind fail with ClassCastException rather than the missing-view message.
      AutoLayoutTagGroupView altgView = ViewBindings.findChildViewById(rootView, id);
      if (altgView == null) {
        break missingId;
      }

      id = R.id.base_empty_tip_msg;
      TextView baseEmptyTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (baseEmptyTipMsg == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.fl_pay;
      FrameLayout flPay = ViewBindings.findChildViewById(rootView, id);
      if (flPay == null) {
        break missingId;
      }

      id = R.id.layout_to_check;
      LinearLayout layoutToCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutToCheck == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_pay_hint;
      LinearLayout llPayHint = ViewBindings.findChildViewById(rootView, id);
      if (llPayHint == null) {
        break missingId;
      }

      id = R.id.ob_pay;
      TextView obPay = ViewBindings.findChildViewById(rootView, id);
      if (obPay == null) {
        break missingId;
      }

      id = R.id.rv_order_list;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.srl_order_list;
      SwipeRefreshLayout srlOrderList = ViewBindings.findChildViewById(rootView, id);
      if (srlOrderList == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_hint;
      TextView tvPayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHint == null) {
        break missingId;
      }

      id = R.id.tv_to_charge;
      TextView tvToCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvToCharge == null) {
        break missingId;
      }

      // Runs only after every check above passed; the cast to FrameLayout fails if the caller
      // supplied a root of another type.
      return new FragmentBuyerOrderListBinding((FrameLayout) rootView, altgView, baseEmptyTipMsg,
          cbSelectAll, flPay, layoutToCheck, llBottom, llEmpty, llPayHint, obPay, rvOrderList,
          srlOrderList, tvAmount, tvPayHint, tvToCharge);
    }
    // getResourceName converts the int id into its qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
