/*
 * Binds the activity_order_list_search_v2 layout. inflate creates the tree, and bind collects the
 * empty-state LinearLayout, the RecyclerView and the SwipeRefreshLayout from its root before
 * building the binding. llListSearchContent is not searched for: it is the root view itself.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class ActivityOrderListSearchV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llListSearchContent;

  @NonNull
  public final RecyclerView rlOrderList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityOrderListSearchV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llListSearchContent,
      @NonNull RecyclerView rlOrderList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llListSearchContent = llListSearchContent;
    this.rlOrderList = rlOrderList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListSearchV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; attaching, when asked
    // for, happens separately below.
    View root = inflater.inflate(R.layout.activity_order_list_search_v2, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListSearchV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // No lookup and no failure path here: the root is reused, so llListSearchContent and
      // getRoot() return the same object, and the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout llListSearchContent = (LinearLayout) rootView;

      id = R.id.rl_order_list;
      RecyclerView rlOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityOrderListSearchV2Binding((LinearLayout) rootView, llEmpty,
          llListSearchContent, rlOrderList, swipeRefreshLayout);
    }
    // id names the first child absent in lookup order (ll_empty, then rl_order_list, then
    // swipe_refresh_layout); children after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
