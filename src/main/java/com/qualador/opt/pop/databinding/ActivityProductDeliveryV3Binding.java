/*
 * Binds the delivery page layout whose root is a RelativeLayout and which contains, among nine
 * typed child views, a SlidingTabLayout and a PjtViewPager. Both inflate overloads end in bind.
 * bind checks each id in turn and throws naming the first missing one, so every field of a
 * returned instance is non-null.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.framelibrary.view.tablayout.SlidingTabLayout;
import com.qualador.opt.optpublic.widget.PjtViewPager;
import com.qualador.opt.pop.R;

/**
 * 交货页面布局
 */
public final class ActivityProductDeliveryV3Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to RelativeLayout, and does so only
   * after all lookups succeed.
   */
  private final RelativeLayout rootView;

  public final ImageView ivDelivery;

  public final ImageView ivLogisticRebate;

  public final LinearLayoutCompat llContent;

  public final LinearLayout llLogisticRebate;

  public final SlidingTabLayout slidingTabLayout;

  public final FrameLayout toolBar;

  public final TextView tvLogisticRebateThis;

  public final TextView tvLogisticRebateTv;

  public final PjtViewPager viewPager;

  /**
   * Private, so every instance comes from bind and holds only views that passed its null checks.
   */
  private ActivityProductDeliveryV3Binding(RelativeLayout rootView,
      ImageView ivDelivery, ImageView ivLogisticRebate,
      LinearLayoutCompat llContent, LinearLayout llLogisticRebate,
      SlidingTabLayout slidingTabLayout, FrameLayout toolBar,
      TextView tvLogisticRebateThis, TextView tvLogisticRebateTv,
      PjtViewPager viewPager) {
    this.rootView = rootView;
    this.ivDelivery = ivDelivery;
    this.ivLogisticRebate = ivLogisticRebate;
    this.llContent = llContent;
    this.llLogisticRebate = llLogisticRebate;
    this.slidingTabLayout = slidingTabLayout;
    this.toolBar = toolBar;
    this.tvLogisticRebateThis = tvLogisticRebateThis;
    this.tvLogisticRebateTv = tvLogisticRebateTv;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityProductDeliveryV3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so that the inflated root, not parent, is returned and
   * handed to bind. The root is added to parent only when attachToParent is true, and parent must
   * be non-null in that case.
   */
  public static ActivityProductDeliveryV3Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_delivery_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing and works on any already inflated tree. id is set before each lookup, so a
   * break leaves it on the missing view. For example, if ll_content is absent the message names
   * id/ll_content and the ids after it are not checked.
   */
  public static ActivityProductDeliveryV3Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delivery;
      ImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.iv_logistic_rebate;
      ImageView ivLogisticRebate = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticRebate == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // The generic lookup casts to LinearLayoutCompat, so a view with this id but of another
      // class throws ClassCastException here.
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_logistic_rebate;
      LinearLayout llLogisticRebate = ViewBindings.findChildViewById(rootView, id);
      if (llLogisticRebate == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      FrameLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_logistic_rebate_this;
      TextView tvLogisticRebateThis = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticRebateThis == null) {
        break missingId;
      }

      id = R.id.tv_logistic_rebate_tv;
      TextView tvLogisticRebateTv = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticRebateTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      PjtViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityProductDeliveryV3Binding((RelativeLayout) rootView, ivDelivery,
          ivLogisticRebate, llContent, llLogisticRebate, slidingTabLayout, toolBar,
          tvLogisticRebateThis, tvLogisticRebateTv, viewPager);
    }
    // Reached only through a break. getResourceName supplies the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
