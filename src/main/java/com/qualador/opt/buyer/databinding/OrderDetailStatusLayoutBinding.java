/*
 * Binds the order_detail_status_layout section: a RelativeLayout root with a status name and icon,
 * an order-number row, a time tip, a top tip message, several texts and two plain marker views.
 * inflate builds the tree and passes it to bind, which resolves all thirteen children by id in a
 * fixed order. The resulting holder keeps each child in a public final field. Any missing child
 * stops the binding with an exception that names it.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderDetailStatusLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Held as a plain View: bind applies no cast, so any view class with id msg_anchor is accepted.
   */
  public final View msgAnchor;

  /**
   * Typed as TextView even though its id ends in btn. The cast in bind needs the layout view to be
   * a TextView or a subclass of it.
   */
  public final TextView orderDerailDelayPayBtn;

  public final TextView orderDetailCancelProduct;

  public final TextView orderDetailNo;

  public final RelativeLayout orderDetailNoLayout;

  public final TextView orderDetailStatusName;

  public final RelativeLayout orderDetailStatusNameRl;

  /**
   * Typed as LinearLayout, so the layout's order_detail_time_tip view must be one. Its message
   * text is a separate field.
   */
  public final LinearLayout orderDetailTimeTip;

  public final TextView orderDetailTimeTipMsg;

  /**
   * Like msgAnchor, this is kept as an uncast View.
   */
  public final View orderDetailTopPlaceholder;

  public final TextView orderDetailTopTipMsg;

  public final TextView orderDetailViewMoreInfo;

  public final ImageView statusNameIcon;

  private OrderDetailStatusLayoutBinding(RelativeLayout rootView, View msgAnchor,
      TextView orderDerailDelayPayBtn, TextView orderDetailCancelProduct,
      TextView orderDetailNo, RelativeLayout orderDetailNoLayout,
      TextView orderDetailStatusName,
      RelativeLayout orderDetailStatusNameRl, LinearLayout orderDetailTimeTip,
      TextView orderDetailTimeTipMsg, View orderDetailTopPlaceholder,
      TextView orderDetailTopTipMsg, TextView orderDetailViewMoreInfo,
      ImageView statusNameIcon) {
    this.rootView = rootView;
    this.msgAnchor = msgAnchor;
    this.orderDerailDelayPayBtn = orderDerailDelayPayBtn;
    this.orderDetailCancelProduct = orderDetailCancelProduct;
    this.orderDetailNo = orderDetailNo;
    this.orderDetailNoLayout = orderDetailNoLayout;
    this.orderDetailStatusName = orderDetailStatusName;
    this.orderDetailStatusNameRl = orderDetailStatusNameRl;
    this.orderDetailTimeTip = orderDetailTimeTip;
    this.orderDetailTimeTipMsg = orderDetailTimeTipMsg;
    this.orderDetailTopPlaceholder = orderDetailTopPlaceholder;
    this.orderDetailTopTipMsg = orderDetailTopTipMsg;
    this.orderDetailViewMoreInfo = orderDetailViewMoreInfo;
    this.statusNameIcon = statusNameIcon;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The thirteen lookups follow field order, with msg_anchor first and status_name_icon last. A
   * failed lookup breaks out with id still set. So a layout lacking both order_detail_no and
   * status_name_icon throws naming only order_detail_no.
   */
  public static OrderDetailStatusLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.msg_anchor;
      View msgAnchor = ViewBindings.findChildViewById(rootView, id);
      if (msgAnchor == null) {
        break missingId;
      }

      id = R.id.order_derail_delay_pay_btn;
      // If a view with this id exists but is not a TextView, the cast throws ClassCastException
      // before the null check can run.
      TextView orderDerailDelayPayBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDerailDelayPayBtn == null) {
        break missingId;
      }

      id = R.id.order_detail_cancel_product;
      TextView orderDetailCancelProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCancelProduct == null) {
        break missingId;
      }

      id = R.id.order_detail_no;
      TextView orderDetailNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailNo == null) {
        break missingId;
      }

      id = R.id.order_detail_no_layout;
      RelativeLayout orderDetailNoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailNoLayout == null) {
        break missingId;
      }

      id = R.id.order_detail_status_name;
      TextView orderDetailStatusName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailStatusName == null) {
        break missingId;
      }

      id = R.id.order_detail_status_name_rl;
      RelativeLayout orderDetailStatusNameRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailStatusNameRl == null) {
        break missingId;
      }

      id = R.id.order_detail_time_tip;
      LinearLayout orderDetailTimeTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTimeTip == null) {
        break missingId;
      }

      id = R.id.order_detail_time_tip_msg;
      TextView orderDetailTimeTipMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTimeTipMsg == null) {
        break missingId;
      }

      id = R.id.order_detail_top_placeholder;
      View orderDetailTopPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTopPlaceholder == null) {
        break missingId;
      }

      id = R.id.order_detail_top_tip_msg;
      TextView orderDetailTopTipMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTopTipMsg == null) {
        break missingId;
      }

      id = R.id.order_detail_view_more_info;
      TextView orderDetailViewMoreInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailViewMoreInfo == null) {
        break missingId;
      }

      id = R.id.status_name_icon;
      ImageView statusNameIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusNameIcon == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root must be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new OrderDetailStatusLayoutBinding((RelativeLayout) rootView, msgAnchor,
          orderDerailDelayPayBtn, orderDetailCancelProduct, orderDetailNo, orderDetailNoLayout,
          orderDetailStatusName, orderDetailStatusNameRl, orderDetailTimeTip, orderDetailTimeTipMsg,
          orderDetailTopPlaceholder, orderDetailTopTipMsg, orderDetailViewMoreInfo, statusNameIcon);
    }
    // getResourceName turns the failing id into its package:id/entry name, ending for example in
    // id/status_name_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OrderDetailStatusLayoutBinding inflate(LayoutInflater inflater) {
    // A null parent means the root is built without parent layout params. Callers that add it
    // later supply their own.
    return inflate(inflater, null, false);
  }

  public static OrderDetailStatusLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's RelativeLayout and not parent.
    // addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.order_detail_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
