/*
 * Binds the order_detail_status_flow layout, whose root is an SleLinearLayout. inflate creates the
 * tree and hands it to bind, which checks each required child and builds a holder with public
 * final references. Callers reach the root through getRoot, typed as SleLinearLayout, and the two
 * lists through priceRcv and statusFlowRcv.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.buyer.R;
import com.freddy.silhouette.widget.layout.SleFrameLayout;
import com.freddy.silhouette.widget.layout.SleLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderDetailStatusFlowBinding implements ViewBinding {
  private final SleLinearLayout rootView;

  public final RecyclerView priceRcv;

  public final RecyclerView statusFlowRcv;

  public final SleFrameLayout statusFlowSfl;

  private OrderDetailStatusFlowBinding(SleLinearLayout rootView,
      RecyclerView priceRcv, RecyclerView statusFlowRcv,
      SleFrameLayout statusFlowSfl) {
    this.rootView = rootView;
    this.priceRcv = priceRcv;
    this.statusFlowRcv = statusFlowRcv;
    this.statusFlowSfl = statusFlowSfl;
  }

  @Override
  public SleLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Three required views: two RecyclerViews and an SleFrameLayout. A null from ViewBindings.findChildViewById for any of
   * them throws NullPointerException naming that id.
   */
  public static OrderDetailStatusFlowBinding bind(View rootView) {
    int id;
    missingId: {
      // price_rcv is checked first. When it and status_flow_rcv are both missing, the message
      // names price_rcv.
      id = R.id.price_rcv;
      RecyclerView priceRcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (priceRcv == null) {
        break missingId;
      }

      id = R.id.status_flow_rcv;
      RecyclerView statusFlowRcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (statusFlowRcv == null) {
        break missingId;
      }

      id = R.id.status_flow_sfl;
      SleFrameLayout statusFlowSfl = (SleFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusFlowSfl == null) {
        break missingId;
      }

      // The root is cast to SleLinearLayout. A root of another class fails with ClassCastException
      // rather than with the missing-view exception.
      return new OrderDetailStatusFlowBinding((SleLinearLayout) rootView, priceRcv, statusFlowRcv,
          statusFlowSfl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OrderDetailStatusFlowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderDetailStatusFlowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.order_detail_status_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
