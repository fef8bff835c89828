/*
 * Gives typed access to fragment_pop_product_list: a LinearLayout root holding a RecyclerView, a
 * SwipeRefreshLayout and a TextView. Inflating and binding an existing view both end in bind. bind
 * finds the three children by id and either returns a binding with each field set or throws naming
 * the first id it cannot find.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;

public final class FragmentPopProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlProductList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTotalCount;

  private FragmentPopProductListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlProductList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.rlProductList = rlProductList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pop_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopProductListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in `id`.
    int id;
    // Lookups run rl_product_list, then swipe_refresh_layout, then tv_total_count; if the first
    // two are present and tv_total_count is absent, id still holds R.id.tv_total_count when the
    // block is left, and that name goes into the message.
    missingId: {
      id = R.id.rl_product_list;
      RecyclerView rlProductList = ViewBindings.findChildViewById(rootView, id);
      if (rlProductList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // all children were found.
      return new FragmentPopProductListBinding((LinearLayout) rootView, rlProductList,
          swipeRefreshLayout, tvTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
