/*
 * Binds the fragment_home_list layout, whose root is a LinearLayout, to four typed child views: a
 * filter state bar, the NestedScrollView around it, and two RecyclerViews. inflate builds the tree
 * and delegates to bind, which must find all four children before the private constructor runs.
 * Otherwise bind throws, so no instance ever has a null field.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar;

public final class FragmentHomeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterGroupStateBar filterStateBar;

  @NonNull
  public final NestedScrollView flFilterState;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Reachable only through bind, which has already null-checked each argument.
   */
  private FragmentHomeListBinding(@NonNull LinearLayout rootView,
      @NonNull FilterGroupStateBar filterStateBar, @NonNull NestedScrollView flFilterState,
      @NonNull RecyclerView rvCoupon, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.filterStateBar = filterStateBar;
    this.flFilterState = flFilterState;
    this.rvCoupon = rvCoupon;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params; if attachToParent is true it must be non-null, because the
   * root is attached with parent.addView after inflation.
   */
  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by id.
    int id;
    // Lookups run in field order; when several ids are missing, filter_state_bar is reported
    // before fl_filter_state, and so on down the list.
    missingId: {
      id = R.id.filter_state_bar;
      FilterGroupStateBar filterStateBar = ViewBindings.findChildViewById(rootView, id);
      if (filterStateBar == null) {
        break missingId;
      }

      id = R.id.fl_filter_state;
      NestedScrollView flFilterState = ViewBindings.findChildViewById(rootView, id);
      if (flFilterState == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is handed a root of
      // another type.
      return new FragmentHomeListBinding((LinearLayout) rootView, filterStateBar, flFilterState,
          rvCoupon, rvList);
    }
    // id still holds the id of the failed lookup, which is turned here into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
