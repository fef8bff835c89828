/*
 * Wraps the view tree of the fragment_pop_returing_product layout in an object whose fields reach
 * its two RecyclerViews and its SwipeRefreshLayout without repeated lookups. Callers either
 * inflate the layout through inflate, which ends in bind, or hand an existing root view to bind
 * directly. Any binding that bind returns has every field set, because the constructor is private
 * and bind calls it only after all three lookups succeed; a missing child makes bind throw
 * instead.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPopReturingProductBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the view it is given to LinearLayout, so a
   * root of any other type fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final RecyclerView filterRcv;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentPopReturingProductBinding(LinearLayout rootView,
      RecyclerView filterRcv, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.filterRcv = filterRcv;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPopReturingProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPopReturingProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true it would return parent
    // instead of the new root, while parent still supplies layout params; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_pop_returing_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPopReturingProductBinding bind(View rootView) {
    // Required child views are looked up in order; the first missing one is reported by id.
    int id;
    missingId: {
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

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentPopReturingProductBinding((LinearLayout) rootView, filterRcv, recyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
