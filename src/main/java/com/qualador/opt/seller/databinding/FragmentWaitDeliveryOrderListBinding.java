/*
 * Holds typed references to the views of the fragment_wait_delivery_order_list layout: a
 * LinearLayout root with an order RecyclerView, a StateLayout, a SwipeRefreshLayout and seven
 * TextViews. Callers get an instance in one of two ways. inflate builds the view tree and hands
 * its root to bind. bind can also be called directly on a tree that was inflated elsewhere. bind
 * resolves every required child by id before the private constructor runs, so a built instance
 * never holds a null view.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;
import com.drake.statelayout.StateLayout;

/**
 * Instances cannot change after construction: every view field is final and is set once by the
 * constructor.
 */
public final class FragmentWaitDeliveryOrderListBinding implements ViewBinding {
  /**
   * Kept private, so the root is reached only through getRoot, which returns it typed as a
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final RecyclerView rlOrderList;

  public final StateLayout stateLayout;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvTips;

  public final TextView tvTotalCount;

  public final TextView tvWaitDelivery;

  public final TextView tvWaitDeliveryCount;

  public final TextView tvWaitReceive;

  public final TextView tvWaitReceiveCount;

  private FragmentWaitDeliveryOrderListBinding(LinearLayout rootView, RecyclerView rlOrderList,
      StateLayout stateLayout, SwipeRefreshLayout swipeRefreshLayout, TextView tvTips,
      TextView tvTotalCount, TextView tvWaitDelivery, TextView tvWaitDeliveryCount,
      TextView tvWaitReceive, TextView tvWaitReceiveCount) {
    this.rootView = rootView;
    this.rlOrderList = rlOrderList;
    this.stateLayout = stateLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTips = tvTips;
    this.tvTotalCount = tvTotalCount;
    this.tvWaitDelivery = tvWaitDelivery;
    this.tvWaitDeliveryCount = tvWaitDeliveryCount;
    this.tvWaitReceive = tvWaitReceive;
    this.tvWaitReceiveCount = tvWaitReceiveCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container. This is the same as calling inflate(inflater, null, false).
   */
  public static FragmentWaitDeliveryOrderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWaitDeliveryOrderListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false so the inflater returns the layout root itself rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.fragment_wait_delivery_order_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWaitDeliveryOrderListBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below. Reaching
    // the return means all nine children were found.
    missingId: {
      id = R.id.rl_order_list;
      RecyclerView rlOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderList == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_wait_delivery;
      TextView tvWaitDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitDelivery == null) {
        break missingId;
      }

      id = R.id.tv_wait_delivery_count;
      TextView tvWaitDeliveryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitDeliveryCount == null) {
        break missingId;
      }

      id = R.id.tv_wait_receive;
      TextView tvWaitReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitReceive == null) {
        break missingId;
      }

      id = R.id.tv_wait_receive_count;
      TextView tvWaitReceiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitReceiveCount == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, and it throws ClassCastException if the
      // root of the given tree is not a LinearLayout.
      return new FragmentWaitDeliveryOrderListBinding((LinearLayout) rootView, rlOrderList,
          stateLayout, swipeRefreshLayout, tvTips, tvTotalCount, tvWaitDelivery,
          tvWaitDeliveryCount, tvWaitReceive, tvWaitReceiveCount);
    }
    // id still holds the id of the first view not found, because lookups run in order and stop at
    // the first miss. For example, if tv_tips is absent, the three earlier lookups succeed and the
    // message names tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
