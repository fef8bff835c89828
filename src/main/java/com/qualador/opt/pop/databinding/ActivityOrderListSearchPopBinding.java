/*
 * Binds the order-list search layout, exposing a RecyclerView and a SwipeRefreshLayout under a
 * LinearLayout root as typed fields. inflate creates the tree, and bind checks for both children
 * before the private constructor keeps them.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOrderListSearchPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlProductList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityOrderListSearchPopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlProductList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rlProductList = rlProductList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListSearchPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListSearchPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false for the inflater whatever the caller asks, so root is always the layout root
    // and the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_order_list_search_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListSearchPopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each step records the id before searching, so a break carries the failing id out of the
      // block. An absent rl_product_list is reported before swipe_refresh_layout is tried.
      id = R.id.rl_product_list;
      RecyclerView rlProductList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlProductList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Only reached when both lookups returned views, so the constructor never receives null.
      return new ActivityOrderListSearchPopBinding((LinearLayout) rootView, rlProductList,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so a layout lacking one of the two ids is reported
    // by name at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
