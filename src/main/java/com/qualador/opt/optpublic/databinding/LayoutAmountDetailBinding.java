/*
 * Binds R.layout.layout_amount_detail, a LinearLayout root with two LuBanButtons, a RecyclerView,
 * several containers, divider views and text views for prices, fees, discounts and totals. inflate
 * builds the tree and calls bind. bind looks up all twenty-two children by id in declaration order
 * and passes them to the private constructor. The first absent id ends the lookups and is reported
 * in a NullPointerException, so a returned binding has every field non-null. Each field's declared
 * class is what bind requires for its id, and the root itself is exposed only through getRoot.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAmountDetailBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field aliases it.
   */
  private final LinearLayout rootView;

  /**
   * Both buttons are LuBanButton, a class from outside this package; bind accepts only that class
   * for their ids.
   */
  public final LuBanButton btnBuy;

  public final LuBanButton btnSettleAccounts;

  /**
   * Must be a LinearLayout in the layout; a view of another class with this id makes bind throw
   * ClassCastException.
   */
  public final LinearLayout clBottom;

  public final FrameLayout flSpecialSubtract;

  public final FrameLayout flSubtractArea1;

  public final FrameLayout flSubtractArea2;

  /**
   * Typed as plain View, so any view class under line_delivery_fee or line_service_fee passes the
   * lookup.
   */
  public final View lineDeliveryFee;

  public final View lineServiceFee;

  public final LinearLayout llDeliveryFee;

  public final LinearLayout llPriceArea;

  public final LinearLayout llServiceFee;

  /**
   * Only the reference is held; nothing in this binding sets an adapter or layout manager on it.
   */
  public final RecyclerView rvCouponList;

  public final TextView tvCount;

  public final TextView tvDeliveryFee;

  public final TextView tvDeliveryFeeDiscount;

  /**
   * tvHintServiceCharge, tvPrice and tvTotal are AppCompatTextView while the other text fields are
   * TextView; the layout must match each declared class.
   */
  public final AppCompatTextView tvHintServiceCharge;

  public final AppCompatTextView tvPrice;

  public final TextView tvServiceFee;

  public final TextView tvServiceFeeDiscount;

  public final TextView tvSpecialSubtract;

  public final AppCompatTextView tvTotal;

  public final TextView tvTotalAmount;

  /**
   * Parameter order matches the lookup order in bind and the field order above; only bind calls
   * it.
   */
  private LayoutAmountDetailBinding(LinearLayout rootView, LuBanButton btnBuy,
      LuBanButton btnSettleAccounts, LinearLayout clBottom,
      FrameLayout flSpecialSubtract, FrameLayout flSubtractArea1,
      FrameLayout flSubtractArea2, View lineDeliveryFee,
      View lineServiceFee, LinearLayout llDeliveryFee,
      LinearLayout llPriceArea, LinearLayout llServiceFee,
      RecyclerView rvCouponList, TextView tvCount,
      TextView tvDeliveryFee, TextView tvDeliveryFeeDiscount,
      AppCompatTextView tvHintServiceCharge, AppCompatTextView tvPrice,
      TextView tvServiceFee, TextView tvServiceFeeDiscount,
      TextView tvSpecialSubtract, AppCompatTextView tvTotal,
      TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnSettleAccounts = btnSettleAccounts;
    this.clBottom = clBottom;
    this.flSpecialSubtract = flSpecialSubtract;
    this.flSubtractArea1 = flSubtractArea1;
    this.flSubtractArea2 = flSubtractArea2;
    this.lineDeliveryFee = lineDeliveryFee;
    this.lineServiceFee = lineServiceFee;
    this.llDeliveryFee = llDeliveryFee;
    this.llPriceArea = llPriceArea;
    this.llServiceFee = llServiceFee;
    this.rvCouponList = rvCouponList;
    this.tvCount = tvCount;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDeliveryFeeDiscount = tvDeliveryFeeDiscount;
    this.tvHintServiceCharge = tvHintServiceCharge;
    this.tvPrice = tvPrice;
    this.tvServiceFee = tvServiceFee;
    this.tvServiceFeeDiscount = tvServiceFeeDiscount;
    this.tvSpecialSubtract = tvSpecialSubtract;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is detached and built without container layout
   * params.
   */
  public static LayoutAmountDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutAmountDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root; with true, inflate would return
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.layout_amount_detail, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAmountDetailBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each check breaks out to the error path with id still naming the view just looked up, so
    // only the first absent view is ever reported.
    missingId: {
      id = R.id.btn_buy;
      // The returned view is cast to the inferred type here; a matching id on a view of another
      // class throws ClassCastException instead of reaching the error path.
      LuBanButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_settle_accounts;
      LuBanButton btnSettleAccounts = ViewBindings.findChildViewById(rootView, id);
      if (btnSettleAccounts == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      LinearLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.fl_special_subtract;
      FrameLayout flSpecialSubtract = ViewBindings.findChildViewById(rootView, id);
      if (flSpecialSubtract == null) {
        break missingId;
      }

      id = R.id.fl_subtract_area1;
      FrameLayout flSubtractArea1 = ViewBindings.findChildViewById(rootView, id);
      if (flSubtractArea1 == null) {
        break missingId;
      }

      id = R.id.fl_subtract_area2;
      FrameLayout flSubtractArea2 = ViewBindings.findChildViewById(rootView, id);
      if (flSubtractArea2 == null) {
        break missingId;
      }

      id = R.id.line_delivery_fee;
      View lineDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (lineDeliveryFee == null) {
        break missingId;
      }

      id = R.id.line_service_fee;
      View lineServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (lineServiceFee == null) {
        break missingId;
      }

      id = R.id.ll_delivery_fee;
      LinearLayout llDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryFee == null) {
        break missingId;
      }

      id = R.id.ll_price_area;
      LinearLayout llPriceArea = ViewBindings.findChildViewById(rootView, id);
      if (llPriceArea == null) {
        break missingId;
      }

      id = R.id.ll_service_fee;
      LinearLayout llServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (llServiceFee == null) {
        break missingId;
      }

      // Example: if rv_coupon_list is absent, the eleven views found before it are discarded, the
      // ten lookups after it never run, and the message names rv_coupon_list's resource.
      id = R.id.rv_coupon_list;
      RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponList == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fee;
      TextView tvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fee_discount;
      TextView tvDeliveryFeeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFeeDiscount == null) {
        break missingId;
      }

      id = R.id.tv_hint_service_charge;
      AppCompatTextView tvHintServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvHintServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_service_fee;
      TextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_service_fee_discount;
      TextView tvServiceFeeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeDiscount == null) {
        break missingId;
      }

      id = R.id.tv_special_subtract;
      TextView tvSpecialSubtract = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialSubtract == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root cast is done last, so a non-LinearLayout root still has all twenty-two lookups
      // run before it throws ClassCastException.
      return new LayoutAmountDetailBinding((LinearLayout) rootView, btnBuy, btnSettleAccounts,
          clBottom, flSpecialSubtract, flSubtractArea1, flSubtractArea2, lineDeliveryFee,
          lineServiceFee, llDeliveryFee, llPriceArea, llServiceFee, rvCouponList, tvCount,
          tvDeliveryFee, tvDeliveryFeeDiscount, tvHintServiceCharge, tvPrice, tvServiceFee,
          tvServiceFeeDiscount, tvSpecialSubtract, tvTotal, tvTotalAmount);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
