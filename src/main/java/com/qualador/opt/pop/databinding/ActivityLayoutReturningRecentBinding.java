/*
 * Binds the returning-recent layout to typed fields for two RecyclerViews and a SwipeRefreshLayout
 * under a LinearLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * looks up the three children by id in turn and builds the binding only when all are found;
 * otherwise it throws, naming the first id not found.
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

public final class ActivityLayoutReturningRecentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView filterRcv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityLayoutReturningRecentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView filterRcv, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.filterRcv = filterRcv;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutReturningRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent is allowed here because attachToParent is false, so addView is never
    // reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutReturningRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_layout_returning_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutReturningRecentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The lookups run in the order filter_rcv, recyclerView, swipe_refresh_layout. That order
      // decides which name the error reports when several are absent.
      id = R.id.filter_rcv;
      RecyclerView filterRcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filterRcv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The search is limited to rootView's subtree, so the same id constant used in other layouts
      // cannot match a view outside this one.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityLayoutReturningRecentBinding((LinearLayout) rootView, filterRcv,
          recyclerView, swipeRefreshLayout);
    }
    // Builds the message from the resource name held in id at the moment of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
