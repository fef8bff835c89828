/*
 * Binds the order_detail_price_area_layout layout, a LinearLayout root with one RecyclerView
 * exposed as rvPriceArea. inflate creates the view and calls bind, which returns a new holder each
 * time. Callers can also bind a view they inflated elsewhere.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderDetailPriceAreaLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvPriceArea;

  private OrderDetailPriceAreaLayoutBinding(LinearLayout rootView,
      RecyclerView rvPriceArea) {
    this.rootView = rootView;
    this.rvPriceArea = rvPriceArea;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rv_price_area is the only required view. If ViewBindings.findChildViewById returns null, the method throws
   * NullPointerException naming the resource.
   */
  public static OrderDetailPriceAreaLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_price_area;
      RecyclerView rvPriceArea = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPriceArea == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a root of any other type throws ClassCastException
      // here.
      return new OrderDetailPriceAreaLayoutBinding((LinearLayout) rootView, rvPriceArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OrderDetailPriceAreaLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderDetailPriceAreaLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because with true the inflater would
    // return parent instead of the layout root. addView below does the attaching.
    View root = inflater.inflate(R.layout.order_detail_price_area_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
