/*
 * Gives typed access to the sixteen views of the afl_order_detail_top layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * resolves every view by id in alphabetical order of id name and either constructs the instance
 * from the complete set or throws for the first id it cannot find. Each view is exposed as a final
 * public field, and getRoot returns the root. Nothing here sets text, visibility or listeners on
 * the views.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.qualador.opt.optpublic.widget.WithCopyTextView;

public final class AflOrderDetailTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aflOrderDetailStatusName;

  @NonNull
  public final RelativeLayout afterSalesRuleRl;

  @NonNull
  public final TextView deliveryDescTv;

  @NonNull
  public final TextView deliveryTypeTv;

  @NonNull
  public final ImageView iconAfterSales;

  @NonNull
  public final LinearLayout llZiti;

  /**
   * Declared as a plain View, so bind accepts any view class under msg_anchor.
   */
  @NonNull
  public final View msgAnchor;

  @NonNull
  public final TextView orderDetailCancelProduct;

  /**
   * Declared as WithCopyTextView from the optpublic widget package, so the view under
   * order_detail_recycler_order_no must be that class or a subclass.
   */
  @NonNull
  public final WithCopyTextView orderDetailRecyclerOrderNo;

  @NonNull
  public final RelativeLayout orderDetailStatusNameRl;

  @NonNull
  public final LinearLayout orderDetailTimeTip;

  @NonNull
  public final TextView orderDetailTimeTipMsg;

  @NonNull
  public final RelativeLayout orderDetailTopPlaceholder;

  @NonNull
  public final TextView orderDetailViewMoreInfo;

  @NonNull
  public final RelativeLayout rlOrderStatus;

  @NonNull
  public final TextView textAfterSalesRule;

  private AflOrderDetailTopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aflOrderDetailStatusName, @NonNull RelativeLayout afterSalesRuleRl,
      @NonNull TextView deliveryDescTv, @NonNull TextView deliveryTypeTv,
      @NonNull ImageView iconAfterSales, @NonNull LinearLayout llZiti, @NonNull View msgAnchor,
      @NonNull TextView orderDetailCancelProduct,
      @NonNull WithCopyTextView orderDetailRecyclerOrderNo,
      @NonNull RelativeLayout orderDetailStatusNameRl, @NonNull LinearLayout orderDetailTimeTip,
      @NonNull TextView orderDetailTimeTipMsg, @NonNull RelativeLayout orderDetailTopPlaceholder,
      @NonNull TextView orderDetailViewMoreInfo, @NonNull RelativeLayout rlOrderStatus,
      @NonNull TextView textAfterSalesRule) {
    this.rootView = rootView;
    this.aflOrderDetailStatusName = aflOrderDetailStatusName;
    this.afterSalesRuleRl = afterSalesRuleRl;
    this.deliveryDescTv = deliveryDescTv;
    this.deliveryTypeTv = deliveryTypeTv;
    this.iconAfterSales = iconAfterSales;
    this.llZiti = llZiti;
    this.msgAnchor = msgAnchor;
    this.orderDetailCancelProduct = orderDetailCancelProduct;
    this.orderDetailRecyclerOrderNo = orderDetailRecyclerOrderNo;
    this.orderDetailStatusNameRl = orderDetailStatusNameRl;
    this.orderDetailTimeTip = orderDetailTimeTip;
    this.orderDetailTimeTipMsg = orderDetailTimeTipMsg;
    this.orderDetailTopPlaceholder = orderDetailTopPlaceholder;
    this.orderDetailViewMoreInfo = orderDetailViewMoreInfo;
    this.rlOrderStatus = rlOrderStatus;
    this.textAfterSalesRule = textAfterSalesRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AflOrderDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AflOrderDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the false flag keeps the inflated root as the
    // return value so bind receives it, and attaching happens below.
    View root = inflater.inflate(R.layout.afl_order_detail_top, parent, false);
    // A null parent with attachToParent true fails here on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AflOrderDetailTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.afl_order_detail_status_name;
      // findChildViewById returns null when no view below rootView has this id. The result is cast
      // to the declared type on assignment, so a view of another class throws ClassCastException
      // and never reaches the missing-view message.
      TextView aflOrderDetailStatusName = ViewBindings.findChildViewById(rootView, id);
      if (aflOrderDetailStatusName == null) {
        break missingId;
      }

      id = R.id.after_sales_rule_rl;
      RelativeLayout afterSalesRuleRl = ViewBindings.findChildViewById(rootView, id);
      if (afterSalesRuleRl == null) {
        break missingId;
      }

      id = R.id.delivery_desc_tv;
      TextView deliveryDescTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDescTv == null) {
        break missingId;
      }

      id = R.id.delivery_type_tv;
      TextView deliveryTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeTv == null) {
        break missingId;
      }

      id = R.id.icon_after_sales;
      ImageView iconAfterSales = ViewBindings.findChildViewById(rootView, id);
      if (iconAfterSales == null) {
        break missingId;
      }

      id = R.id.ll_ziti;
      LinearLayout llZiti = ViewBindings.findChildViewById(rootView, id);
      if (llZiti == null) {
        break missingId;
      }

      id = R.id.msg_anchor;
      // msgAnchor needs no subclass, so this lookup fails only when the id is absent.
      View msgAnchor = ViewBindings.findChildViewById(rootView, id);
      if (msgAnchor == null) {
        break missingId;
      }

      id = R.id.order_detail_cancel_product;
      TextView orderDetailCancelProduct = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCancelProduct == null) {
        break missingId;
      }

      id = R.id.order_detail_recycler_order_no;
      // A plain TextView under this id is not enough; the cast to WithCopyTextView fails.
      WithCopyTextView orderDetailRecyclerOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailRecyclerOrderNo == null) {
        break missingId;
      }

      id = R.id.order_detail_status_name_rl;
      RelativeLayout orderDetailStatusNameRl = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailStatusNameRl == null) {
        break missingId;
      }

      id = R.id.order_detail_time_tip;
      LinearLayout orderDetailTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTimeTip == null) {
        break missingId;
      }

      id = R.id.order_detail_time_tip_msg;
      TextView orderDetailTimeTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTimeTipMsg == null) {
        break missingId;
      }

      id = R.id.order_detail_top_placeholder;
      RelativeLayout orderDetailTopPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTopPlaceholder == null) {
        break missingId;
      }

      id = R.id.order_detail_view_more_info;
      TextView orderDetailViewMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailViewMoreInfo == null) {
        break missingId;
      }

      id = R.id.rl_order_status;
      RelativeLayout rlOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderStatus == null) {
        break missingId;
      }

      id = R.id.text_after_sales_rule;
      TextView textAfterSalesRule = ViewBindings.findChildViewById(rootView, id);
      if (textAfterSalesRule == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root must be a RelativeLayout or this
      // cast throws.
      return new AflOrderDetailTopBinding((RelativeLayout) rootView, aflOrderDetailStatusName,
          afterSalesRuleRl, deliveryDescTv, deliveryTypeTv, iconAfterSales, llZiti, msgAnchor,
          orderDetailCancelProduct, orderDetailRecyclerOrderNo, orderDetailStatusNameRl,
          orderDetailTimeTip, orderDetailTimeTipMsg, orderDetailTopPlaceholder,
          orderDetailViewMoreInfo, rlOrderStatus, textAfterSalesRule);
    }
    // id holds the value set just before the failing lookup. Example: with the first six views
    // present but msg_anchor absent, the break happens with id equal to R.id.msg_anchor.
    // getResourceName then gives its package:id/msg_anchor name for the message, and the nine
    // later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
