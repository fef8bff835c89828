/*
 * Binds the returning-detail layout, a LinearLayout root holding a ViewPager and a TabLayout, so
 * callers get both as typed fields. inflate builds the tree and passes the root to bind, which
 * finds each child by id in turn before the private constructor stores them.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.qualador.opt.pop.R;
import com.rensalia.tablayout.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLayoutReturningDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager productViewPager;

  @NonNull
  public final TabLayout slidingTabLayout;

  private ActivityLayoutReturningDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager productViewPager, @NonNull TabLayout slidingTabLayout) {
    this.rootView = rootView;
    this.productViewPager = productViewPager;
    this.slidingTabLayout = slidingTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutReturningDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutReturningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's LinearLayout root rather
    // than parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_layout_returning_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutReturningDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The pager is checked first, so if both children are absent the error names
      // product_view_pager.
      id = R.id.product_view_pager;
      ViewPager productViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (productViewPager == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout;
      TabLayout slidingTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLayoutReturningDetailBinding((LinearLayout) rootView, productViewPager,
          slidingTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
