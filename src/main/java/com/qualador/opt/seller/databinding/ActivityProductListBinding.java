/*
 * Wraps the inflated activity_product_list layout so callers reach its ten child views through
 * typed final fields instead of repeated id lookups. Both inflate overloads end in bind: the
 * one-argument form passes no parent, and the three-argument form inflates the layout, attaches it
 * if asked, and hands the root to bind. bind looks up every required id under the root in a fixed
 * order. Only when all of them are found does it call the private constructor, so every instance
 * holds a full set of non-null views. The first id that is not found stops the lookup and becomes
 * a NullPointerException naming that resource.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualador.framelibrary.view.tablayout.SlidingTabLayout;
import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar;
import com.qualador.opt.seller.R;

public final class ActivityProductListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's
   * LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterGroupStateBar filterStateBar;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llUnsetAddress;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView topTipTv;

  @NonNull
  public final FrameLayout topTipView;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvUnsetAddress;

  @NonNull
  public final ViewPager viewPager;

  private ActivityProductListBinding(@NonNull LinearLayout rootView,
      @NonNull FilterGroupStateBar filterStateBar, @NonNull ImageView ivCoupon,
      @NonNull LinearLayout llCoupon, @NonNull LinearLayout llUnsetAddress,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull TextView topTipTv,
      @NonNull FrameLayout topTipView, @NonNull TextView tvCoupon, @NonNull TextView tvUnsetAddress,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.filterStateBar = filterStateBar;
    this.ivCoupon = ivCoupon;
    this.llCoupon = llCoupon;
    this.llUnsetAddress = llUnsetAddress;
    this.slidingTabLayout = slidingTabLayout;
    this.topTipTv = topTipTv;
    this.topTipView = topTipView;
    this.tvCoupon = tvCoupon;
    this.tvUnsetAddress = tvUnsetAddress;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach path calls addView on
   * it.
   */
  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still lets it build layout
    // params for the root from the layout's own attributes, and any attaching is done separately
    // just below.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, which the error message then names.
    int id;
    missingId: {
      id = R.id.filter_state_bar;
      // findChildViewById searches the descendants of rootView and yields null when none carries
      // the id. Because the checks run in this order, a layout that has filter_state_bar but lacks
      // iv_coupon leaves id at R.id.iv_coupon and skips every later lookup.
      FilterGroupStateBar filterStateBar = ViewBindings.findChildViewById(rootView, id);
      if (filterStateBar == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_unset_address;
      LinearLayout llUnsetAddress = ViewBindings.findChildViewById(rootView, id);
      if (llUnsetAddress == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.top_tip_tv;
      TextView topTipTv = ViewBindings.findChildViewById(rootView, id);
      if (topTipTv == null) {
        break missingId;
      }

      id = R.id.top_tip_view;
      FrameLayout topTipView = ViewBindings.findChildViewById(rootView, id);
      if (topTipView == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_unset_address;
      TextView tvUnsetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsetAddress == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast assumes the layout's root element is
      // a LinearLayout and throws ClassCastException otherwise.
      return new ActivityProductListBinding((LinearLayout) rootView, filterStateBar, ivCoupon,
          llCoupon, llUnsetAddress, slidingTabLayout, topTipTv, topTipView, tvCoupon,
          tvUnsetAddress, viewPager);
    }
    // getResourceName returns the package:type/entry form, so a missing iv_coupon gives a message
    // ending in id/iv_coupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
