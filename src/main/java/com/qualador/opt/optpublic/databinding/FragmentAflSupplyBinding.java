/*
 * Gives typed, final references to the views of the fragment_afl_supply layout. inflate builds the
 * view tree from that layout and passes its root to bind, which looks up six child views by ID and
 * builds the binding only after every one is found. Callers then read the public fields or
 * getRoot, and nothing is reassigned after construction.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the fragment_afl_supply layout, which may be bound to a View within
 * a layout that has it included, or be used for a layout XML file itself.
 */
public final class FragmentAflSupplyBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to LinearLayout, so a
   * root of another type fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final AppBarLayout appBar;

  public final CoordinatorLayout pClTitle;

  public final FilterGroupStateBar pFilterStateBar;

  public final RecyclerView pRecycler;

  public final ImageView pRlTitle;

  public final SwipeRefreshLayout pSwipeRefresh;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * children is null.
   */
  private FragmentAflSupplyBinding(LinearLayout rootView, AppBarLayout appBar,
      CoordinatorLayout pClTitle, FilterGroupStateBar pFilterStateBar, RecyclerView pRecycler,
      ImageView pRlTitle, SwipeRefreshLayout pSwipeRefresh) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pClTitle = pClTitle;
    this.pFilterStateBar = pFilterStateBar;
    this.pRecycler = pRecycler;
    this.pRlTitle = pRlTitle;
    this.pSwipeRefresh = pSwipeRefresh;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAflSupplyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but is told not to attach, so it returns the inflated layout root
   * rather than parent while still taking layout params from parent; attaching is then done by
   * hand, so with attachToParent true parent must be non-null.
   */
  public static FragmentAflSupplyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_afl_supply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAflSupplyBinding bind(View rootView) {
    // When a child is missing, id still holds the ID that was looked up last.
    int id;
    // A null lookup breaks out of this labelled block past the return, so checking stops at the
    // first missing view: if p_recycler is absent, the three before it are found, id ends as
    // R.id.p_recycler and the error names that resource.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.p_cl_title;
      CoordinatorLayout pClTitle = ViewBindings.findChildViewById(rootView, id);
      if (pClTitle == null) {
        break missingId;
      }

      id = R.id.p_filter_state_bar;
      FilterGroupStateBar pFilterStateBar = ViewBindings.findChildViewById(rootView, id);
      if (pFilterStateBar == null) {
        break missingId;
      }

      id = R.id.p_recycler;
      RecyclerView pRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pRecycler == null) {
        break missingId;
      }

      id = R.id.p_rl_title;
      ImageView pRlTitle = ViewBindings.findChildViewById(rootView, id);
      if (pRlTitle == null) {
        break missingId;
      }

      id = R.id.p_swipe_refresh;
      SwipeRefreshLayout pSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pSwipeRefresh == null) {
        break missingId;
      }

      return new FragmentAflSupplyBinding((LinearLayout) rootView, appBar, pClTitle,
          pFilterStateBar, pRecycler, pRlTitle, pSwipeRefresh);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
