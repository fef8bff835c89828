/*
 * Wraps the order-list row layout, whose root is itself an OrderListItem, so the binding holds no
 * child views. Callers either inflate the layout here or pass an already inflated root to bind,
 * and getRoot hands back that same root.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.qualador.opt.seller.R;
import com.qualador.opt.seller.order.orderlist.ui.OrderListItem;

public final class ItemOrderListV2Binding implements ViewBinding {
  private final OrderListItem rootView;

  private ItemOrderListV2Binding(OrderListItem rootView) {
    this.rootView = rootView;
  }

  @Override
  public OrderListItem getRoot() {
    return rootView;
  }

  public static ItemOrderListV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOrderListV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; attaching, when
    // asked, is done separately by addView.
    View root = inflater.inflate(R.layout.item_order_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderListV2Binding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOrderListV2Binding((OrderListItem) rootView);
  }
}
