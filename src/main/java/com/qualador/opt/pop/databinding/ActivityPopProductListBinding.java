/*
 * Binds the views of the activity_pop_product_list layout to typed public fields, so callers reach
 * the filter bar, state radio buttons, tab strip, pager and coupon and activity views without
 * repeated lookups. Both inflate methods end in bind, and a caller can also pass an already
 * inflated root to bind directly. bind resolves all twelve child views before the constructor
 * runs, so a binding object exists only when every view was found. Otherwise bind throws a
 * NullPointerException that names the first absent ID.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.qualador.framelibrary.view.tablayout.SlidingTabLayout;
import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar;
import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPopProductListBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which the ViewBinding interface requires; it is the same
   * view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterGroupStateBar filterStateBar;

  @NonNull
  public final FrameLayout flActivity;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final RadioButton rbStateAll;

  @NonNull
  public final RadioButton rbStateAuditFail;

  @NonNull
  public final RadioButton rbStateAuditing;

  @NonNull
  public final RadioGroup rgState;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final LinearLayout topAddCoupon;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvTopAddCoupon;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private ActivityPopProductListBinding(@NonNull LinearLayout rootView,
      @NonNull FilterGroupStateBar filterStateBar, @NonNull FrameLayout flActivity,
      @NonNull ImageView ivCoupon, @NonNull RadioButton rbStateAll,
      @NonNull RadioButton rbStateAuditFail, @NonNull RadioButton rbStateAuditing,
      @NonNull RadioGroup rgState, @NonNull SlidingTabLayout slidingTabLayout,
      @NonNull LinearLayout topAddCoupon, @NonNull TextView tvActivity,
      @NonNull TextView tvTopAddCoupon, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.filterStateBar = filterStateBar;
    this.flActivity = flActivity;
    this.ivCoupon = ivCoupon;
    this.rbStateAll = rbStateAll;
    this.rbStateAuditFail = rbStateAuditFail;
    this.rbStateAuditing = rbStateAuditing;
    this.rgState = rgState;
    this.slidingTabLayout = slidingTabLayout;
    this.topAddCoupon = topAddCoupon;
    this.tvActivity = tvActivity;
    this.tvTopAddCoupon = tvTopAddCoupon;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and the
    // view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand below, so the view returned here is
    // always the layout root and not the parent; parent is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_pop_product_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopProductListBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the return and falls through to the error path, with
    // id still holding the lookup that failed. For example, if fl_activity is absent, id equals
    // R.id.fl_activity when control leaves the block.
    missingId: {
      id = R.id.filter_state_bar;
      FilterGroupStateBar filterStateBar = ViewBindings.findChildViewById(rootView, id);
      if (filterStateBar == null) {
        break missingId;
      }

      id = R.id.fl_activity;
      FrameLayout flActivity = ViewBindings.findChildViewById(rootView, id);
      if (flActivity == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.rb_state_all;
      RadioButton rbStateAll = ViewBindings.findChildViewById(rootView, id);
      if (rbStateAll == null) {
        break missingId;
      }

      id = R.id.rb_state_audit_fail;
      RadioButton rbStateAuditFail = ViewBindings.findChildViewById(rootView, id);
      if (rbStateAuditFail == null) {
        break missingId;
      }

      id = R.id.rb_state_auditing;
      RadioButton rbStateAuditing = ViewBindings.findChildViewById(rootView, id);
      if (rbStateAuditing == null) {
        break missingId;
      }

      id = R.id.rg_state;
      RadioGroup rgState = ViewBindings.findChildViewById(rootView, id);
      if (rgState == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.top_add_coupon;
      LinearLayout topAddCoupon = ViewBindings.findChildViewById(rootView, id);
      if (topAddCoupon == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_top_add_coupon;
      TextView tvTopAddCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAddCoupon == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityPopProductListBinding((LinearLayout) rootView, filterStateBar, flActivity,
          ivCoupon, rbStateAll, rbStateAuditFail, rbStateAuditing, rgState, slidingTabLayout,
          topAddCoupon, tvActivity, tvTopAddCoupon, viewPager);
    }
    // getResourceName returns the package:type/entry form, so the message names the view by its
    // XML ID rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
