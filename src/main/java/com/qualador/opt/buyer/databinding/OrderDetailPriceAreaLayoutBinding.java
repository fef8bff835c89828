package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.buyer.R;

import t2.a_2;
import t2.b_2;

public final class OrderDetailPriceAreaLayoutBinding implements a_2 {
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
   * rv_price_area is the only required view. If b_2.a returns null, the method throws
   * NullPointerException naming the resource.
   */
  public static OrderDetailPriceAreaLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_price_area;
      RecyclerView rvPriceArea = (RecyclerView) b_2.a(rootView, id);
      if (rvPriceArea == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new OrderDetailPriceAreaLayoutBinding((LinearLayout) rootView, rvPriceArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OrderDetailPriceAreaLayoutBinding inflate(LayoutInflater inflater) {
    // The parent is null, so attachToParent must stay false here.
    return inflate(inflater, null, false);
  }

  public static OrderDetailPriceAreaLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_detail_price_area_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
