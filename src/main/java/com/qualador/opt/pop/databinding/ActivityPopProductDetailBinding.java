/*
 * Holds typed references to the product-detail screen layout, a larger variant of the batch-detail
 * binding with extra views, among them a Chronometer, a Space and a LuBanButton. Both inflate
 * overloads inflate R.layout.activity_pop_product_detail and pass the root to bind. bind resolves
 * twenty-seven child ids in a fixed order and either hands the root plus twenty-eight views to the
 * private constructor or throws a NullPointerException naming the first missing id. The root must
 * be a FrameLayout and is reused as popProductContent, so getRoot and that field return the same
 * object.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.pop.R;
import com.qualador.opt.pop.product.productlist.view.VerticalNestedHorizontalRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPopProductDetailBinding implements ViewBinding {
  /**
   * The inflated layout's top view, also stored in popProductContent.
   */
  private final FrameLayout rootView;

  public final FrameLayout flFloatReportTab;

  public final LinearLayout matchCountDownLl;

  public final TextView pProductDetailStatusName;

  public final TextView pProductDetailStatusTipMsg;

  /**
   * Typed as Chronometer, so callers can set its base and start or stop it through this field
   * without casting.
   */
  public final Chronometer popMatchCm;

  public final TextView popMatchTips;

  public final AppBarLayout popProductAppBar;

  public final View popProductBottomDivider;

  public final TextView popProductBottomDown;

  public final LinearLayout popProductBottomTipLl;

  public final TextView popProductBottomTipMsg;

  public final TextView popProductBottomTipMsg2;

  /**
   * A Space draws nothing and only takes up room in its parent; changing its visibility or size
   * shifts the views around it.
   */
  public final Space popProductBottomTipSpace;

  public final TextView popProductCancelShare;

  /**
   * bind assigns the root itself here rather than a looked-up child.
   */
  public final FrameLayout popProductContent;

  public final TextView popProductDetailCheckReport;

  public final TextView popProductDetailItemInfo;

  public final VerticalNestedHorizontalRecyclerView popProductDetailList;

  public final RelativeLayout popProductDetailStatusLayout;

  public final TextView popProductDetailTraceTimeline;

  /**
   * Typed LuBanButton here, whereas ActivityPopBatchDetailBinding declares the field with the same
   * name as a TextView; code that serves both screens must use each binding's declared type.
   */
  public final LuBanButton popProductRedOperationBtn;

  public final TextView popProductReturnGoods;

  public final TextView popProductWhiteOperationBtn;

  /**
   * Declared LinearLayout here but RelativeLayout in ActivityPopBatchDetailBinding, so the two
   * layouts' rl_bottom_btn views are not interchangeable in code.
   */
  public final LinearLayout rlBottomBtn;

  public final ImageView serviceIcon;

  public final Toolbar toolbar;

  public final TextView tvPaipai;

  public final ImageView whiteBack;

  /**
   * Private, so instances come only from bind, after every reference has been null-checked; the
   * constructor just stores them.
   */
  private ActivityPopProductDetailBinding(FrameLayout rootView,
      FrameLayout flFloatReportTab, LinearLayout matchCountDownLl,
      TextView pProductDetailStatusName, TextView pProductDetailStatusTipMsg,
      Chronometer popMatchCm, TextView popMatchTips,
      AppBarLayout popProductAppBar, View popProductBottomDivider,
      TextView popProductBottomDown, LinearLayout popProductBottomTipLl,
      TextView popProductBottomTipMsg, TextView popProductBottomTipMsg2,
      Space popProductBottomTipSpace, TextView popProductCancelShare,
      FrameLayout popProductContent, TextView popProductDetailCheckReport,
      TextView popProductDetailItemInfo,
      VerticalNestedHorizontalRecyclerView popProductDetailList,
      RelativeLayout popProductDetailStatusLayout,
      TextView popProductDetailTraceTimeline,
      LuBanButton popProductRedOperationBtn, TextView popProductReturnGoods,
      TextView popProductWhiteOperationBtn, LinearLayout rlBottomBtn,
      ImageView serviceIcon, Toolbar toolbar, TextView tvPaipai,
      ImageView whiteBack) {
    this.rootView = rootView;
    this.flFloatReportTab = flFloatReportTab;
    this.matchCountDownLl = matchCountDownLl;
    this.pProductDetailStatusName = pProductDetailStatusName;
    this.pProductDetailStatusTipMsg = pProductDetailStatusTipMsg;
    this.popMatchCm = popMatchCm;
    this.popMatchTips = popMatchTips;
    this.popProductAppBar = popProductAppBar;
    this.popProductBottomDivider = popProductBottomDivider;
    this.popProductBottomDown = popProductBottomDown;
    this.popProductBottomTipLl = popProductBottomTipLl;
    this.popProductBottomTipMsg = popProductBottomTipMsg;
    this.popProductBottomTipMsg2 = popProductBottomTipMsg2;
    this.popProductBottomTipSpace = popProductBottomTipSpace;
    this.popProductCancelShare = popProductCancelShare;
    this.popProductContent = popProductContent;
    this.popProductDetailCheckReport = popProductDetailCheckReport;
    this.popProductDetailItemInfo = popProductDetailItemInfo;
    this.popProductDetailList = popProductDetailList;
    this.popProductDetailStatusLayout = popProductDetailStatusLayout;
    this.popProductDetailTraceTimeline = popProductDetailTraceTimeline;
    this.popProductRedOperationBtn = popProductRedOperationBtn;
    this.popProductReturnGoods = popProductReturnGoods;
    this.popProductWhiteOperationBtn = popProductWhiteOperationBtn;
    this.rlBottomBtn = rlBottomBtn;
    this.serviceIcon = serviceIcon;
    this.toolbar = toolbar;
    this.tvPaipai = tvPaipai;
    this.whiteBack = whiteBack;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no LayoutParams for the root; the container that
   * later receives getRoot() decides them.
   */
  public static ActivityPopProductDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPopProductDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root, which bind needs,
    // while a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_pop_product_detail, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with every field set or throws; it never returns a partly filled one.
   */
  public static ActivityPopProductDetailBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out of this block with id still holding that lookup's id, so
    // the exception names the first missing view in lookup order. For example, if every view up to
    // pop_match_cm is present but pop_match_tips is absent, control leaves after the sixth lookup
    // and the message names pop_match_tips.
    missingId: {
      id = R.id.fl_float_report_tab;
      // findChildViewById searches only the root's descendants; the root itself is never matched,
      // which is why popProductContent is taken by a cast instead.
      FrameLayout flFloatReportTab = ViewBindings.findChildViewById(rootView, id);
      if (flFloatReportTab == null) {
        break missingId;
      }

      id = R.id.match_count_down_ll;
      LinearLayout matchCountDownLl = ViewBindings.findChildViewById(rootView, id);
      if (matchCountDownLl == null) {
        break missingId;
      }

      id = R.id.p_product_detail_status_name;
      TextView pProductDetailStatusName = ViewBindings.findChildViewById(rootView, id);
      if (pProductDetailStatusName == null) {
        break missingId;
      }

      id = R.id.p_product_detail_status_tip_msg;
      TextView pProductDetailStatusTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (pProductDetailStatusTipMsg == null) {
        break missingId;
      }

      id = R.id.pop_match_cm;
      Chronometer popMatchCm = ViewBindings.findChildViewById(rootView, id);
      if (popMatchCm == null) {
        break missingId;
      }

      id = R.id.pop_match_tips;
      TextView popMatchTips = ViewBindings.findChildViewById(rootView, id);
      if (popMatchTips == null) {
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

      id = R.id.pop_product_bottom_down;
      TextView popProductBottomDown = ViewBindings.findChildViewById(rootView, id);
      if (popProductBottomDown == null) {
        break missingId;
      }

      id = R.id.pop_product_bottom_tip_ll;
      LinearLayout popProductBottomTipLl = ViewBindings.findChildViewById(rootView, id);
      if (popProductBottomTipLl == null) {
        break missingId;
      }

      id = R.id.pop_product_bottom_tip_msg;
      TextView popProductBottomTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (popProductBottomTipMsg == null) {
        break missingId;
      }

      // The resource id is pop_product_bottom_tip_msg_2, with an underscore the field name lacks,
      // so searching the layout for the field name alone will not find it.
      id = R.id.pop_product_bottom_tip_msg_2;
      TextView popProductBottomTipMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (popProductBottomTipMsg2 == null) {
        break missingId;
      }

      id = R.id.pop_product_bottom_tip_space;
      Space popProductBottomTipSpace = ViewBindings.findChildViewById(rootView, id);
      if (popProductBottomTipSpace == null) {
        break missingId;
      }

      id = R.id.pop_product_cancel_share;
      TextView popProductCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (popProductCancelShare == null) {
        break missingId;
      }

      // The root is this view, so its id needs no lookup and is never reported missing; a root
      // that is not a FrameLayout throws ClassCastException here.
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
      // The result is assigned to a LuBanButton variable, so if the layout's view with this id has
      // another type, this line throws ClassCastException instead of the lookup returning null.
      LuBanButton popProductRedOperationBtn = ViewBindings.findChildViewById(rootView, id);
      if (popProductRedOperationBtn == null) {
        break missingId;
      }

      id = R.id.pop_product_return_goods;
      TextView popProductReturnGoods = ViewBindings.findChildViewById(rootView, id);
      if (popProductReturnGoods == null) {
        break missingId;
      }

      id = R.id.pop_product_white_operation_btn;
      TextView popProductWhiteOperationBtn = ViewBindings.findChildViewById(rootView, id);
      if (popProductWhiteOperationBtn == null) {
        break missingId;
      }

      id = R.id.rl_bottom_btn;
      // Likewise, the view with id rl_bottom_btn must be a LinearLayout in this layout or the
      // assignment throws ClassCastException.
      LinearLayout rlBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBtn == null) {
        break missingId;
      }

      id = R.id.service_icon;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_paipai;
      TextView tvPaipai = ViewBindings.findChildViewById(rootView, id);
      if (tvPaipai == null) {
        break missingId;
      }

      id = R.id.white_back;
      ImageView whiteBack = ViewBindings.findChildViewById(rootView, id);
      if (whiteBack == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed; the root is passed twice, as rootView
      // and as popProductContent.
      return new ActivityPopProductDetailBinding((FrameLayout) rootView, flFloatReportTab,
          matchCountDownLl, pProductDetailStatusName, pProductDetailStatusTipMsg, popMatchCm,
          popMatchTips, popProductAppBar, popProductBottomDivider, popProductBottomDown,
          popProductBottomTipLl, popProductBottomTipMsg, popProductBottomTipMsg2,
          popProductBottomTipSpace, popProductCancelShare, popProductContent,
          popProductDetailCheckReport, popProductDetailItemInfo, popProductDetailList,
          popProductDetailStatusLayout, popProductDetailTraceTimeline, popProductRedOperationBtn,
          popProductReturnGoods, popProductWhiteOperationBtn, rlBottomBtn, serviceIcon, toolbar,
          tvPaipai, whiteBack);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view always surfaces to callers as a NullPointerException carrying that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
