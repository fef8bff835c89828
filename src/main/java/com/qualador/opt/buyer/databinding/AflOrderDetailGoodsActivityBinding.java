/*
 * Gives typed access to the eleven views of the afl_order_detail_goods_activity layout, whose root
 * is a RelativeLayout. The inflate overloads inflate that layout and pass the root to bind, which
 * looks up each view by id in alphabetical order of id name and hands the full set to the private
 * constructor. The binding only stores references; it sets no text, adapter, refresh listener or
 * click handler. Callers therefore configure recyclerView, swipeRefreshLayout and payBtn
 * themselves after binding.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.buyer.R;

public final class AflOrderDetailGoodsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView orderDetailCancelProduct3;

  @NonNull
  public final RelativeLayout orderDetailToolbar;

  @NonNull
  public final View orderDetailToolbarDivider;

  @NonNull
  public final RelativeLayout orderDetailToolbarTransparent;

  @NonNull
  public final LuBanButton payBtn;

  @NonNull
  public final RelativeLayout payLayout;

  @NonNull
  public final TextView payPriceTv;

  @NonNull
  public final TextView priceTypeTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private AflOrderDetailGoodsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TextView orderDetailCancelProduct3,
      @NonNull RelativeLayout orderDetailToolbar, @NonNull View orderDetailToolbarDivider,
      @NonNull RelativeLayout orderDetailToolbarTransparent, @NonNull LuBanButton payBtn,
      @NonNull RelativeLayout payLayout, @NonNull TextView payPriceTv,
      @NonNull TextView priceTypeTv, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.back = back;
    this.orderDetailCancelProduct3 = orderDetailCancelProduct3;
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AflOrderDetailGoodsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AflOrderDetailGoodsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; attaching happens
    // below through addView, so the method can return the bound root in both cases.
    View root = inflater.inflate(R.layout.afl_order_detail_goods_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AflOrderDetailGoodsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById returns null for an id that no view below rootView carries. Its generic
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException rather than reaching the missing-view message.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.order_detail_cancel_product3;
      TextView orderDetailCancelProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCancelProduct3 == null) {
        break missingId;
      }

      id = R.id.order_detail_toolbar;
      RelativeLayout orderDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailToolbar == null) {
        break missingId;
      }

      id = R.id.order_detail_toolbar_divider;
      View orderDetailToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailToolbarDivider == null) {
        break missingId;
      }

      id = R.id.order_detail_toolbar_transparent;
      RelativeLayout orderDetailToolbarTransparent = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailToolbarTransparent == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      // pay_btn must be a LuBanButton or a subclass of it for this assignment to succeed.
      LuBanButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      RelativeLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.pay_price_tv;
      TextView payPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (payPriceTv == null) {
        break missingId;
      }

      id = R.id.price_type_tv;
      TextView priceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root itself must be a RelativeLayout or
      // the cast throws.
      return new AflOrderDetailGoodsActivityBinding((RelativeLayout) rootView, back,
          orderDetailCancelProduct3, orderDetailToolbar, orderDetailToolbarDivider,
          orderDetailToolbarTransparent, payBtn, payLayout, payPriceTv, priceTypeTv, recyclerView,
          swipeRefreshLayout);
    }
    // Example: with back and order_detail_cancel_product3 present but order_detail_toolbar
    // missing, id still holds R.id.order_detail_toolbar at the break. The exception names that
    // entry, and no later lookup such as pay_btn or recycler_view is attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
