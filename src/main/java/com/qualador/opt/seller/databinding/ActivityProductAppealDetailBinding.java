/*
 * Binds the activity_product_appeal_detail layout to its two required children, a RecyclerView and
 * a SwipeRefreshLayout. inflate creates the tree and hands the root to bind. bind resolves the two
 * ids in order and throws a NullPointerException naming the first one it does not find.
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

public final class ActivityProductAppealDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAppealDetail;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityProductAppealDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAppealDetail, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rvAppealDetail = rvAppealDetail;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductAppealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductAppealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_product_appeal_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductAppealDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rv_appeal_detail;
      RecyclerView rvAppealDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvAppealDetail == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only with both children non-null; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityProductAppealDetailBinding((LinearLayout) rootView, rvAppealDetail,
          swipeRefreshLayout);
    }
    // If rv_appeal_detail is absent, the swipe_refresh_layout lookup never runs, so only the first
    // absent id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
