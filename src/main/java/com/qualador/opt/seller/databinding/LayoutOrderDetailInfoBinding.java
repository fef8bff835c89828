/*
 * Collects the views of an order-information panel into one object so callers need no id searches.
 * inflate builds the tree from the layout and passes it to bind, which can also take a root
 * inflated elsewhere. bind resolves eighteen children in a fixed order, five dividers, then five
 * containers, then eight text views, and stores the LinearLayout root twice, as rootView and
 * llInfo. The first lookup returning null stops the chain and throws a NullPointerException naming
 * that id, and later children are not searched. Each child field is non-null, since bind calls the
 * private constructor only after every lookup succeeded.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

/**
 * View binding for layout {@code layout_order_detail_info.xml}.
 */
public final class LayoutOrderDetailInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under divider_view_01 is accepted; the same holds for
   * the other four dividers.
   */
  public final View dividerView01;

  public final View dividerView02;

  public final View dividerView03;

  public final View dividerView04;

  public final View dividerView05;

  public final FrameLayout flCancelTime;

  public final FrameLayout flDealTime;

  /**
   * Declared as RelativeLayout, unlike the FrameLayout containers around it, so the view under
   * fl_logistics_order_num must be a RelativeLayout or the assignment in bind throws
   * ClassCastException.
   */
  public final RelativeLayout flLogisticsOrderNum;

  public final FrameLayout flOrderCount;

  public final FrameLayout flTotalPrice;

  /**
   * Same object as rootView; bind assigns it from the root, not from a lookup.
   */
  public final LinearLayout llInfo;

  public final TextView tvCancelTime;

  public final TextView tvDealTime;

  public final TextView tvLogisticsCopy;

  public final TextView tvLogisticsOrderNum;

  public final TextView tvNo;

  public final TextView tvOrderCount;

  public final TextView tvOrderTime;

  public final TextView tvTotalPrice;

  private LayoutOrderDetailInfoBinding(LinearLayout rootView,
      View dividerView01, View dividerView02, View dividerView03,
      View dividerView04, View dividerView05, FrameLayout flCancelTime,
      FrameLayout flDealTime, RelativeLayout flLogisticsOrderNum,
      FrameLayout flOrderCount, FrameLayout flTotalPrice,
      LinearLayout llInfo, TextView tvCancelTime, TextView tvDealTime,
      TextView tvLogisticsCopy, TextView tvLogisticsOrderNum,
      TextView tvNo, TextView tvOrderCount, TextView tvOrderTime,
      TextView tvTotalPrice) {
    this.rootView = rootView;
    this.dividerView01 = dividerView01;
    this.dividerView02 = dividerView02;
    this.dividerView03 = dividerView03;
    this.dividerView04 = dividerView04;
    this.dividerView05 = dividerView05;
    this.flCancelTime = flCancelTime;
    this.flDealTime = flDealTime;
    this.flLogisticsOrderNum = flLogisticsOrderNum;
    this.flOrderCount = flOrderCount;
    this.flTotalPrice = flTotalPrice;
    this.llInfo = llInfo;
    this.tvCancelTime = tvCancelTime;
    this.tvDealTime = tvDealTime;
    this.tvLogisticsCopy = tvLogisticsCopy;
    this.tvLogisticsOrderNum = tvLogisticsOrderNum;
    this.tvNo = tvNo;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderTime = tvOrderTime;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutOrderDetailInfoBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static LayoutOrderDetailInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_order_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOrderDetailInfoBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order; with both divider_view_03 and tv_no
      // absent, the chain breaks at divider_view_03 and only that name is reported.
      id = R.id.divider_view_01;
      View dividerView01 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView01 == null) {
        break missingId;
      }

      id = R.id.divider_view_02;
      View dividerView02 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView02 == null) {
        break missingId;
      }

      id = R.id.divider_view_03;
      View dividerView03 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView03 == null) {
        break missingId;
      }

      id = R.id.divider_view_04;
      View dividerView04 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView04 == null) {
        break missingId;
      }

      id = R.id.divider_view_05;
      View dividerView05 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView05 == null) {
        break missingId;
      }

      id = R.id.fl_cancel_time;
      FrameLayout flCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (flCancelTime == null) {
        break missingId;
      }

      id = R.id.fl_deal_time;
      FrameLayout flDealTime = ViewBindings.findChildViewById(rootView, id);
      if (flDealTime == null) {
        break missingId;
      }

      id = R.id.fl_logistics_order_num;
      // The lookup result is cast to RelativeLayout at this assignment, so a FrameLayout under
      // this id throws ClassCastException rather than reporting a missing view.
      RelativeLayout flLogisticsOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (flLogisticsOrderNum == null) {
        break missingId;
      }

      id = R.id.fl_order_count;
      FrameLayout flOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (flOrderCount == null) {
        break missingId;
      }

      id = R.id.fl_total_price;
      FrameLayout flTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (flTotalPrice == null) {
        break missingId;
      }

      // No id assignment here: the root needs no search, so id still holds fl_total_price, which
      // was found, and the next step overwrites it before any break can occur.
      LinearLayout llInfo = (LinearLayout) rootView;

      id = R.id.tv_cancel_time;
      TextView tvCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_deal_time;
      TextView tvDealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTime == null) {
        break missingId;
      }

      id = R.id.tv_logistics_copy;
      TextView tvLogisticsCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCopy == null) {
        break missingId;
      }

      id = R.id.tv_logistics_order_num;
      TextView tvLogisticsOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new LayoutOrderDetailInfoBinding((LinearLayout) rootView, dividerView01, dividerView02,
          dividerView03, dividerView04, dividerView05, flCancelTime, flDealTime,
          flLogisticsOrderNum, flOrderCount, flTotalPrice, llInfo, tvCancelTime, tvDealTime,
          tvLogisticsCopy, tvLogisticsOrderNum, tvNo, tvOrderCount, tvOrderTime, tvTotalPrice);
    }
    // getResourceName turns the int id into package:type/entry text, so the message is the fixed
    // prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
