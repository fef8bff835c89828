/*
 * Holds typed references to the views of the batch-detail screen layout, so callers reach each
 * view through a field instead of repeated id lookups. Instances come only from bind, which both
 * inflate overloads call after inflating R.layout.activity_pop_batch_detail. bind resolves each
 * required child id under the given root, in a fixed order, and then either passes the root plus
 * fifteen views to the private constructor or throws a NullPointerException naming the first id it
 * could not find. The root must be a FrameLayout, and it doubles as the popProductContent view.
 * The fields never change after construction, and getRoot hands back the same root that bind
 * received.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;
import com.qualador.opt.pop.product.productlist.view.VerticalNestedHorizontalRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every public field is final and is non-null once bind returns, because the constructor is
 * private and bind calls it only after each lookup has succeeded.
 */
public final class ActivityPopBatchDetailBinding implements ViewBinding {
  /**
   * The inflated layout's top view; popProductContent refers to this same object.
   */
  private final FrameLayout rootView;

  public final TextView pProductDetailStatusName;

  public final AppBarLayout popProductAppBar;

  public final View popProductBottomDivider;

  public final TextView popProductBottomTipMsg;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot() return
   * the same FrameLayout.
   */
  public final FrameLayout popProductContent;

  public final TextView popProductDetailCheckReport;

  public final TextView popProductDetailItemInfo;

  public final VerticalNestedHorizontalRecyclerView popProductDetailList;

  public final RelativeLayout popProductDetailStatusLayout;

  public final TextView popProductDetailTraceTimeline;

  public final TextView popProductRedOperationBtn;

  public final TextView popProductWhiteOperationBtn;

  public final RelativeLayout rlBottomBtn;

  public final Toolbar toolbar;

  public final ImageView whiteBack;

  /**
   * Private, so bind is the only way to get an instance, and it supplies references it has already
   * null-checked; the constructor only stores them.
   */
  private ActivityPopBatchDetailBinding(FrameLayout rootView,
      TextView pProductDetailStatusName, AppBarLayout popProductAppBar,
      View popProductBottomDivider, TextView popProductBottomTipMsg,
      FrameLayout popProductContent, TextView popProductDetailCheckReport,
      TextView popProductDetailItemInfo,
      VerticalNestedHorizontalRecyclerView popProductDetailList,
      RelativeLayout popProductDetailStatusLayout,
      TextView popProductDetailTraceTimeline, TextView popProductRedOperationBtn,
      TextView popProductWhiteOperationBtn, RelativeLayout rlBottomBtn,
      Toolbar toolbar, ImageView whiteBack) {
    this.rootView = rootView;
    this.pProductDetailStatusName = pProductDetailStatusName;
    this.popProductAppBar = popProductAppBar;
    this.popProductBottomDivider = popProductBottomDivider;
    this.popProductBottomTipMsg = popProductBottomTipMsg;
    this.popProductContent = popProductContent;
    this.popProductDetailCheckReport = popProductDetailCheckReport;
    this.popProductDetailItemInfo = popProductDetailItemInfo;
    this.popProductDetailList = popProductDetailList;
    this.popProductDetailStatusLayout = popProductDetailStatusLayout;
    this.popProductDetailTraceTimeline = popProductDetailTraceTimeline;
    this.popProductRedOperationBtn = popProductRedOperationBtn;
    this.popProductWhiteOperationBtn = popProductWhiteOperationBtn;
    this.rlBottomBtn = rlBottomBtn;
    this.toolbar = toolbar;
    this.whiteBack = whiteBack;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no LayoutParams for the root, so whatever container
   * later receives getRoot() decides its layout params.
   */
  public static ActivityPopBatchDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPopBatchDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies LayoutParams and the call
    // returns the layout's own root rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_pop_batch_detail, parent, false);
    // With attachToParent true, parent must be non-null; a null parent throws a
    // NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with every view present or throws; it never returns one with a null
   * field.
   */
  public static ActivityPopBatchDetailBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, and only a full pass reaches the return
    // inside it. For example, if the status-name view is found but the app bar is not, control
    // leaves after the second lookup and the message names pop_product_app_bar, even when later
    // views are missing too.
    missingId: {
      id = R.id.p_product_detail_status_name;
      // findChildViewById searches the root's descendants, not the root itself, so the root's own
      // view is taken by a cast further down instead of a lookup.
      TextView pProductDetailStatusName = ViewBindings.findChildViewById(rootView, id);
      if (pProductDetailStatusName == null) {
        break missingId;
      }

      id = R.id.pop_product_app_bar;
      AppBarLayout popProductAppBar = ViewBindings.findChildViewById(rootView, id);
      if (popProductAppBar == null) {
        break missingId;
      }

      id = R.id.pop_product_bottom_divider;
      View popProductBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (popProductBottomDivider == null) {
        break missingId;
      }

      id = R.id.pop_product_bottom_tip_msg;
      TextView popProductBottomTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (popProductBottomTipMsg == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view, so its id can never be reported
      // missing; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout popProductContent = (FrameLayout) rootView;

      id = R.id.pop_product_detail_check_report;
      TextView popProductDetailCheckReport = ViewBindings.findChildViewById(rootView, id);
      if (popProductDetailCheckReport == null) {
        break missingId;
      }

      id = R.id.pop_product_detail_item_info;
      TextView popProductDetailItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (popProductDetailItemInfo == null) {
        break missingId;
      }

      id = R.id.pop_product_detail_list;
      VerticalNestedHorizontalRecyclerView popProductDetailList = ViewBindings.findChildViewById(rootView, id);
      if (popProductDetailList == null) {
        break missingId;
      }

      id = R.id.pop_product_detail_status_layout;
      RelativeLayout popProductDetailStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (popProductDetailStatusLayout == null) {
        break missingId;
      }

      id = R.id.pop_product_detail_trace_timeline;
      TextView popProductDetailTraceTimeline = ViewBindings.findChildViewById(rootView, id);
      if (popProductDetailTraceTimeline == null) {
        break missingId;
      }

      id = R.id.pop_product_red_operation_btn;
      TextView popProductRedOperationBtn = ViewBindings.findChildViewById(rootView, id);
      if (popProductRedOperationBtn == null) {
        break missingId;
      }

      id = R.id.pop_product_white_operation_btn;
      TextView popProductWhiteOperationBtn = ViewBindings.findChildViewById(rootView, id);
      if (popProductWhiteOperationBtn == null) {
        break missingId;
      }

      id = R.id.rl_bottom_btn;
      RelativeLayout rlBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.white_back;
      ImageView whiteBack = ViewBindings.findChildViewById(rootView, id);
      if (whiteBack == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their views; the same root object is passed
      // twice, as rootView and as popProductContent.
      return new ActivityPopBatchDetailBinding((FrameLayout) rootView, pProductDetailStatusName,
          popProductAppBar, popProductBottomDivider, popProductBottomTipMsg, popProductContent,
          popProductDetailCheckReport, popProductDetailItemInfo, popProductDetailList,
          popProductDetailStatusLayout, popProductDetailTraceTimeline, popProductRedOperationBtn,
          popProductWhiteOperationBtn, rlBottomBtn, toolbar, whiteBack);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, such
    // as one ending in id/toolbar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for any layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
