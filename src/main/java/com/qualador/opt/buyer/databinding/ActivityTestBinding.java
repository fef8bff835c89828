/*
 * Binds sixteen Button views from R.layout.activity_test, whose root must be a ScrollView, so each
 * button is reachable as a field. inflate builds the tree from that layout, adds it to a parent
 * only when asked, and passes the root to bind. bind looks up each button id in a fixed order. The
 * first one not found stops binding with an exception that names its resource. When all sixteen
 * are present, the private constructor stores them and the root in final fields, so the object
 * never changes afterwards.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every instance comes from bind, so a caller can use any button field without a null check.
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to ScrollView, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button afterSaleApply;

  @NonNull
  public final Button afterSaleDetail;

  @NonNull
  public final Button afterSaleInfo;

  @NonNull
  public final Button afterSaleList;

  @NonNull
  public final Button afterSalePackage;

  @NonNull
  public final Button afterSaleSuccess;

  @NonNull
  public final Button applyTest;

  @NonNull
  public final Button autoBidManage;

  @NonNull
  public final Button autoBidReportDetail;

  @NonNull
  public final Button btnOrderDetail;

  @NonNull
  public final Button goodDetail;

  @NonNull
  public final Button myAllOrderProducts;

  @NonNull
  public final Button orderDetail;

  @NonNull
  public final Button orderPackageDetail;

  @NonNull
  public final Button orderPackageDetail2;

  @NonNull
  public final Button orderPackageList;

  /**
   * The constructor is private so that the lookup checks in bind are the only way to build an
   * instance. It just stores its arguments.
   */
  private ActivityTestBinding(@NonNull ScrollView rootView, @NonNull Button afterSaleApply,
      @NonNull Button afterSaleDetail, @NonNull Button afterSaleInfo,
      @NonNull Button afterSaleList, @NonNull Button afterSalePackage,
      @NonNull Button afterSaleSuccess, @NonNull Button applyTest, @NonNull Button autoBidManage,
      @NonNull Button autoBidReportDetail, @NonNull Button btnOrderDetail,
      @NonNull Button goodDetail, @NonNull Button myAllOrderProducts, @NonNull Button orderDetail,
      @NonNull Button orderPackageDetail, @NonNull Button orderPackageDetail2,
      @NonNull Button orderPackageList) {
    this.rootView = rootView;
    this.afterSaleApply = afterSaleApply;
    this.afterSaleDetail = afterSaleDetail;
    this.afterSaleInfo = afterSaleInfo;
    this.afterSaleList = afterSaleList;
    this.afterSalePackage = afterSalePackage;
    this.afterSaleSuccess = afterSaleSuccess;
    this.applyTest = applyTest;
    this.autoBidManage = autoBidManage;
    this.autoBidReportDetail = autoBidReportDetail;
    this.btnOrderDetail = btnOrderDetail;
    this.goodDetail = goodDetail;
    this.myAllOrderProducts = myAllOrderProducts;
    this.orderDetail = orderDetail;
    this.orderPackageDetail = orderPackageDetail;
    this.orderPackageDetail2 = orderPackageDetail2;
    this.orderPackageList = orderPackageList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching. The root is returned detached, and its layout_ attributes
    // have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent and
    // bind would search the wrong tree. Passing the parent still lets the root's layout params
    // match it.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // When attachToParent is true, the parent must be non-null for this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A null result from any lookup below breaks out of this labeled block, skipping both the
    // later lookups and the constructor. id keeps the value of the failed lookup for the message.
    missingId: {
      id = R.id.after_sale_apply;
      Button afterSaleApply = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleApply == null) {
        break missingId;
      }

      id = R.id.after_sale_detail;
      Button afterSaleDetail = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleDetail == null) {
        break missingId;
      }

      id = R.id.after_sale_info;
      Button afterSaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleInfo == null) {
        break missingId;
      }

      id = R.id.after_sale_list;
      Button afterSaleList = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleList == null) {
        break missingId;
      }

      id = R.id.after_sale_package;
      Button afterSalePackage = ViewBindings.findChildViewById(rootView, id);
      if (afterSalePackage == null) {
        break missingId;
      }

      id = R.id.after_sale_success;
      Button afterSaleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleSuccess == null) {
        break missingId;
      }

      id = R.id.apply_test;
      Button applyTest = ViewBindings.findChildViewById(rootView, id);
      if (applyTest == null) {
        break missingId;
      }

      id = R.id.auto_bid_manage;
      Button autoBidManage = ViewBindings.findChildViewById(rootView, id);
      if (autoBidManage == null) {
        break missingId;
      }

      id = R.id.auto_bid_report_detail;
      Button autoBidReportDetail = ViewBindings.findChildViewById(rootView, id);
      if (autoBidReportDetail == null) {
        break missingId;
      }

      id = R.id.btn_order_detail;
      Button btnOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetail == null) {
        break missingId;
      }

      id = R.id.good_detail;
      Button goodDetail = ViewBindings.findChildViewById(rootView, id);
      if (goodDetail == null) {
        break missingId;
      }

      id = R.id.my_all_order_products;
      Button myAllOrderProducts = ViewBindings.findChildViewById(rootView, id);
      if (myAllOrderProducts == null) {
        break missingId;
      }

      id = R.id.order_detail;
      Button orderDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderDetail == null) {
        break missingId;
      }

      id = R.id.order_package_detail;
      Button orderPackageDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageDetail == null) {
        break missingId;
      }

      // Has its own id, distinct from order_package_detail. If only this view is missing, id holds
      // R.id.order_package_detail2 when the block is left, and the message names that entry.
      id = R.id.order_package_detail2;
      Button orderPackageDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageDetail2 == null) {
        break missingId;
      }

      id = R.id.order_package_list;
      Button orderPackageList = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageList == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded.
      return new ActivityTestBinding((ScrollView) rootView, afterSaleApply, afterSaleDetail,
          afterSaleInfo, afterSaleList, afterSalePackage, afterSaleSuccess, applyTest,
          autoBidManage, autoBidReportDetail, btnOrderDetail, goodDetail, myAllOrderProducts,
          orderDetail, orderPackageDetail, orderPackageDetail2, orderPackageList);
    }
    // getResourceName converts the numeric id into package:id/name form, so the message shows the
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
