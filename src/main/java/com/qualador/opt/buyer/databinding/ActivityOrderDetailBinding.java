/*
 * Gives typed, non-null references to the views of the activity_order_detail layout so callers
 * don't look each one up. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required child by ID, wraps the filter subtree in its own binding object, and
 * passes everything to the private constructor. A bind that returns has set every field; a bind
 * that fails throws before any object exists. The layout root must be a LinearLayout, because bind
 * casts it to that type.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.buyer.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which narrows the interface's View return type to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final LinearLayout llPriceArea;

  public final LinearLayout llSubtract;

  public final View orderDetailBottomDivider;

  public final LinearLayout orderDetailBottomPriceWrapper;

  public final TextView orderDetailCheckDeliveryBtn;

  public final RecyclerView orderDetailContentList;

  public final LinearLayout orderDetailOperateWrapper;

  public final LuBanButton orderDetailPayMoney;

  public final SwipeRefreshLayout orderDetailRefresh;

  public final ImageView orderDetailTalkWhite;

  public final Toolbar orderDetailToolbar;

  public final View orderDetailToolbarDivider;

  public final Toolbar orderDetailToolbarTransparent;

  /**
   * Unlike the other fields, this holds a binding object rather than a view; it wraps the subtree
   * found under order_detail_top_filter_layout.
   */
  public final OrderPackageCategoryLevelFilterLayout2Binding orderDetailTopFilterLayout;

  public final TextView orderDetailUpdateConsigneeBtn;

  public final TextView tvPaymentTips;

  public final TextView tvSeeDetail;

  public final AppCompatTextView tvTitleTotal;

  public final TextView tvTotalCount;

  public final AppCompatTextView tvTotalPrices;

  public final TextView tvTotalSubtract;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor only stores them.
   */
  private ActivityOrderDetailBinding(LinearLayout rootView, LinearLayout llPriceArea,
      LinearLayout llSubtract, View orderDetailBottomDivider,
      LinearLayout orderDetailBottomPriceWrapper, TextView orderDetailCheckDeliveryBtn,
      RecyclerView orderDetailContentList, LinearLayout orderDetailOperateWrapper,
      LuBanButton orderDetailPayMoney, SwipeRefreshLayout orderDetailRefresh,
      ImageView orderDetailTalkWhite, Toolbar orderDetailToolbar, View orderDetailToolbarDivider,
      Toolbar orderDetailToolbarTransparent,
      OrderPackageCategoryLevelFilterLayout2Binding orderDetailTopFilterLayout,
      TextView orderDetailUpdateConsigneeBtn, TextView tvPaymentTips, TextView tvSeeDetail,
      AppCompatTextView tvTitleTotal, TextView tvTotalCount, AppCompatTextView tvTotalPrices,
      TextView tvTotalSubtract) {
    this.rootView = rootView;
    this.llPriceArea = llPriceArea;
    this.llSubtract = llSubtract;
    this.orderDetailBottomDivider = orderDetailBottomDivider;
    this.orderDetailBottomPriceWrapper = orderDetailBottomPriceWrapper;
    this.orderDetailCheckDeliveryBtn = orderDetailCheckDeliveryBtn;
    this.orderDetailContentList = orderDetailContentList;
    this.orderDetailOperateWrapper = orderDetailOperateWrapper;
    this.orderDetailPayMoney = orderDetailPayMoney;
    this.orderDetailRefresh = orderDetailRefresh;
    this.orderDetailTalkWhite = orderDetailTalkWhite;
    this.orderDetailToolbar = orderDetailToolbar;
    this.orderDetailToolbarDivider = orderDetailToolbarDivider;
    this.orderDetailToolbarTransparent = orderDetailToolbarTransparent;
    this.orderDetailTopFilterLayout = orderDetailTopFilterLayout;
    this.orderDetailUpdateConsigneeBtn = orderDetailUpdateConsigneeBtn;
    this.tvPaymentTips = tvPaymentTips;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTitleTotal = tvTitleTotal;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrices = tvTotalPrices;
    this.tvTotalSubtract = tvTotalSubtract;
  }

  /**
   * Returns the same LinearLayout that bind received, so a caller that inflated through this class
   * attaches or displays the tree through this method.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must place getRoot() somewhere
   * itself.
   */
  public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The parent still supplies layout
    // params for the root, and the inflater returns the layout root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child is reported only after the tree has
    // already joined the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches this layout, not only one built by inflate. A root that is
   * not a LinearLayout passes every lookup and then fails with ClassCastException at the
   * constructor call.
   */
  public static ActivityOrderDetailBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // The labeled block lets each failed lookup reach the throw below with a single break. id is
    // assigned before each lookup so that, after the break, it still names the view that was not
    // found.
    missingId: {
      id = R.id.ll_price_area;
      // findChildViewById searches below rootView and casts the result to the declared type. A
      // view of another class under this ID therefore fails with ClassCastException instead of the
      // missing-view error.
      LinearLayout llPriceArea = ViewBindings.findChildViewById(rootView, id);
      if (llPriceArea == null) {
        break missingId;
      }

      // Lookups run in alphabetical ID order, so when several views are missing, the
      // alphabetically first one is reported. Example: ll_price_area is found but ll_subtract is
      // not; id stays at R.id.ll_subtract, and the message ends with that view's full name, such
      // as package:id/ll_subtract.
      id = R.id.ll_subtract;
      LinearLayout llSubtract = ViewBindings.findChildViewById(rootView, id);
      if (llSubtract == null) {
        break missingId;
      }

      id = R.id.order_detail_bottom_divider;
      View orderDetailBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBottomDivider == null) {
        break missingId;
      }

      id = R.id.order_detail_bottom_price_wrapper;
      LinearLayout orderDetailBottomPriceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBottomPriceWrapper == null) {
        break missingId;
      }

      id = R.id.order_detail_check_delivery_btn;
      TextView orderDetailCheckDeliveryBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCheckDeliveryBtn == null) {
        break missingId;
      }

      id = R.id.order_detail_content_list;
      RecyclerView orderDetailContentList = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailContentList == null) {
        break missingId;
      }

      id = R.id.order_detail_operate_wrapper;
      LinearLayout orderDetailOperateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailOperateWrapper == null) {
        break missingId;
      }

      id = R.id.order_detail_pay_money;
      LuBanButton orderDetailPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPayMoney == null) {
        break missingId;
      }

      id = R.id.order_detail_refresh;
      SwipeRefreshLayout orderDetailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailRefresh == null) {
        break missingId;
      }

      id = R.id.order_detail_talk_white;
      ImageView orderDetailTalkWhite = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTalkWhite == null) {
        break missingId;
      }

      id = R.id.order_detail_toolbar;
      Toolbar orderDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailToolbar == null) {
        break missingId;
      }

      id = R.id.order_detail_toolbar_divider;
      View orderDetailToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailToolbarDivider == null) {
        break missingId;
      }

      id = R.id.order_detail_toolbar_transparent;
      Toolbar orderDetailToolbarTransparent = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailToolbarTransparent == null) {
        break missingId;
      }

      id = R.id.order_detail_top_filter_layout;
      // Fetched as a plain View because only its subtree matters here; the next line wraps it.
      View orderDetailTopFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTopFilterLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown while binding this subtree
      // leaves this method at once, and the views after it are never checked.
      OrderPackageCategoryLevelFilterLayout2Binding binding_orderDetailTopFilterLayout = OrderPackageCategoryLevelFilterLayout2Binding.bind(orderDetailTopFilterLayout);

      id = R.id.order_detail_update_consignee_btn;
      TextView orderDetailUpdateConsigneeBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailUpdateConsigneeBtn == null) {
        break missingId;
      }

      id = R.id.tv_payment_tips;
      TextView tvPaymentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTips == null) {
        break missingId;
      }

      id = R.id.tv_see_detail;
      TextView tvSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_title_total;
      AppCompatTextView tvTitleTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_prices;
      AppCompatTextView tvTotalPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrices == null) {
        break missingId;
      }

      id = R.id.tv_total_subtract;
      TextView tvTotalSubtract = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSubtract == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, llPriceArea, llSubtract,
          orderDetailBottomDivider, orderDetailBottomPriceWrapper, orderDetailCheckDeliveryBtn,
          orderDetailContentList, orderDetailOperateWrapper, orderDetailPayMoney,
          orderDetailRefresh, orderDetailTalkWhite, orderDetailToolbar, orderDetailToolbarDivider,
          orderDetailToolbarTransparent, binding_orderDetailTopFilterLayout,
          orderDetailUpdateConsigneeBtn, tvPaymentTips, tvSeeDetail, tvTitleTotal, tvTotalCount,
          tvTotalPrices, tvTotalSubtract);
    }
    // id still holds the first lookup that returned null; getResourceName expands it to
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required ID fails here at bind time, rather than later when a field
    // would be dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
