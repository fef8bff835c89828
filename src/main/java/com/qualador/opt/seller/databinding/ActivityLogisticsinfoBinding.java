/*
 * Gives typed access to six child views of the activity_logisticsinfo layout and to its
 * LinearLayout root. The inflate overloads inflate the layout and hand the root to bind. bind
 * looks the ids up in field order and constructs the instance only when all six are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.framelibrary.view.tablayout.SlidingTabLayout;
import com.qualador.opt.optpublic.widget.PjtViewPager;
import com.qualador.opt.seller.R;

public final class ActivityLogisticsinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayoutCompat, unlike the root's LinearLayout, so the view under ll_content must be
   * a LinearLayoutCompat or the assignment in bind throws.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayout llProvince;

  /**
   * The views under sliding_tab_layout and view_pager must be of the declared SlidingTabLayout and
   * PjtViewPager classes or their subclasses, or bind throws a ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView tvLogisticRebateTv;

  @NonNull
  public final TextView tvSelectProvince;

  @NonNull
  public final PjtViewPager viewPager;

  private ActivityLogisticsinfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayout llProvince,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull TextView tvLogisticRebateTv,
      @NonNull TextView tvSelectProvince, @NonNull PjtViewPager viewPager) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llProvince = llProvince;
    this.slidingTabLayout = slidingTabLayout;
    this.tvLogisticRebateTv = tvLogisticRebateTv;
    this.tvSelectProvince = tvSelectProvince;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root, so its layout_ attributes have
    // no effect until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_logisticsinfo, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsinfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in field order; if both ll_province and view_pager are absent, ll_province is
      // reported.
      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_province;
      LinearLayout llProvince = ViewBindings.findChildViewById(rootView, id);
      if (llProvince == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_logistic_rebate_tv;
      TextView tvLogisticRebateTv = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticRebateTv == null) {
        break missingId;
      }

      id = R.id.tv_select_province;
      TextView tvSelectProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProvince == null) {
        break missingId;
      }

      id = R.id.view_pager;
      PjtViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only with all six views non-null; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new ActivityLogisticsinfoBinding((LinearLayout) rootView, llContent, llProvince,
          slidingTabLayout, tvLogisticRebateTv, tvSelectProvince, viewPager);
    }
    // id still holds the lookup that broke out, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
