/*
 * Binds the order_detail_goods_activity screen: a RelativeLayout root with two toolbars and a
 * divider, a swipe-refresh list, and a pay area with a button and two price texts. inflate creates
 * the tree and hands it to bind. bind resolves all nine children by id and stores them in public
 * final fields that callers read directly. Every child is required, so a layout missing any one of
 * them yields an exception instead of a binding.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderDetailGoodsActivityBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Toolbar orderDetailToolbar;

  /**
   * Typed only as View, so bind applies no cast and any view class with this id is accepted.
   */
  public final View orderDetailToolbarDivider;

  public final Toolbar orderDetailToolbarTransparent;

  public final LuBanButton payBtn;

  public final RelativeLayout payLayout;

  public final TextView payPriceTv;

  public final TextView priceTypeTv;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private OrderDetailGoodsActivityBinding(RelativeLayout rootView,
      Toolbar orderDetailToolbar, View orderDetailToolbarDivider,
      Toolbar orderDetailToolbarTransparent, LuBanButton payBtn,
      RelativeLayout payLayout, TextView payPriceTv,
      TextView priceTypeTv, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.orderDetailToolbar = orderDetailToolbar;
    this.orderDetailToolbarDivider = orderDetailToolbarDivider;
    this.orderDetailToolbarTransparent = orderDetailToolbarTransparent;
    this.payBtn = payBtn;
    this.payLayout = payLayout;
    this.payPriceTv = payPriceTv;
    this.priceTypeTv = priceTypeTv;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, from order_detail_toolbar to swipe_refresh_layout. The first null
   * jumps past the constructor call with id still holding that lookup's id. For example, if
   * pay_layout and recycler_view were both absent, the message would name only pay_layout, because
   * it is checked first.
   */
  public static OrderDetailGoodsActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.order_detail_toolbar;
      // If a child has this id but is of another class, the cast throws ClassCastException before
      // the null check runs.
      Toolbar orderDetailToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailToolbar == null) {
        break missingId;
      }

      id = R.id.order_detail_toolbar_divider;
      View orderDetailToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailToolbarDivider == null) {
        break missingId;
      }

      id = R.id.order_detail_toolbar_transparent;
      Toolbar orderDetailToolbarTransparent = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailToolbarTransparent == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      LuBanButton payBtn = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      RelativeLayout payLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.pay_price_tv;
      TextView payPriceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payPriceTv == null) {
        break missingId;
      }

      id = R.id.price_type_tv;
      TextView priceTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTypeTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups returned non-null. The root must be a
      // RelativeLayout, or this cast throws.
      return new OrderDetailGoodsActivityBinding((RelativeLayout) rootView, orderDetailToolbar,
          orderDetailToolbarDivider, orderDetailToolbarTransparent, payBtn, payLayout, payPriceTv,
          priceTypeTv, recyclerView, swipeRefreshLayout);
    }
    // getResourceName gives the package:type/entry form, ending for example in id/pay_layout, and
    // that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OrderDetailGoodsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderDetailGoodsActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. Attaching is done separately,
    // so the view given to bind is the layout root whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.order_detail_goods_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
