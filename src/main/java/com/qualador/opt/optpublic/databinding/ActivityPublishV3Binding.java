/*
 * Binds the activity_publish_v3 layout, whose root is a MotionLayout, to fourteen public fields.
 * Both inflate overloads inflate without attaching, optionally add the root to the parent, and
 * then call bind. bind checks each required id in alphabetical order, breaks out at the first one
 * missing and throws with its name. On success it builds the binding with the rv_publish child
 * wrapped in a LayoutPublishBottomV3Binding and motionBase pointing at the root itself.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualador.framelibrary.view.tablayout.SlidingTabLayout;
import com.qualador.opt.optpublic.R;

public final class ActivityPublishV3Binding implements ViewBinding {
  /**
   * The same object as motionBase, since bind fills both from the view it was given.
   */
  private final MotionLayout rootView;

  public final View itemMask;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivExpand;

  public final LinearLayout llExpand;

  public final LinearLayout llMineTitle;

  /**
   * Typed as a plain View, so any view type under the motion id is accepted.
   */
  public final View motion;

  public final MotionLayout motionBase;

  /**
   * A nested binding over the rv_publish view rather than the view itself, so its children are
   * reached through that binding's fields.
   */
  public final LayoutPublishBottomV3Binding rvPublish;

  public final SlidingTabLayout slidingTabLayout;

  public final AppCompatTextView tvExpand;

  public final AppCompatTextView tvSeeMore;

  public final View viewBg;

  public final ViewPager viewPager;

  public final View viewSpacing;

  /**
   * Private, reached only from bind after every lookup has succeeded, so no argument here is null.
   */
  private ActivityPublishV3Binding(MotionLayout rootView, View itemMask,
      AppCompatImageView ivClose, AppCompatImageView ivExpand,
      LinearLayout llExpand, LinearLayout llMineTitle, View motion,
      MotionLayout motionBase, LayoutPublishBottomV3Binding rvPublish,
      SlidingTabLayout slidingTabLayout, AppCompatTextView tvExpand,
      AppCompatTextView tvSeeMore, View viewBg, ViewPager viewPager,
      View viewSpacing) {
    this.rootView = rootView;
    this.itemMask = itemMask;
    this.ivClose = ivClose;
    this.ivExpand = ivExpand;
    this.llExpand = llExpand;
    this.llMineTitle = llMineTitle;
    this.motion = motion;
    this.motionBase = motionBase;
    this.rvPublish = rvPublish;
    this.slidingTabLayout = slidingTabLayout;
    this.tvExpand = tvExpand;
    this.tvSeeMore = tvSeeMore;
    this.viewBg = viewBg;
    this.viewPager = viewPager;
    this.viewSpacing = viewSpacing;
  }

  /**
   * Returns the MotionLayout given to bind, the same object exposed as motionBase.
   */
  @Override
  public MotionLayout getRoot() {
    return rootView;
  }

  public static ActivityPublishV3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's root and not parent;
   * when attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  public static ActivityPublishV3Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPublishV3Binding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Every failed lookup breaks out here with id still naming the view that was not found.
    missingId: {
      // Ids are tried in alphabetical order, so if both item_mask and view_bg are missing,
      // item_mask is the one reported.
      id = R.id.item_mask;
      View itemMask = ViewBindings.findChildViewById(rootView, id);
      if (itemMask == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ll_mine_title;
      LinearLayout llMineTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMineTitle == null) {
        break missingId;
      }

      id = R.id.motion;
      View motion = ViewBindings.findChildViewById(rootView, id);
      if (motion == null) {
        break missingId;
      }

      // motionBase is not looked up, because findChildViewById never matches the root; the cast
      // here also means a root that is not a MotionLayout throws ClassCastException before the
      // remaining lookups run.
      MotionLayout motionBase = (MotionLayout) rootView;

      id = R.id.rv_publish;
      View rvPublish = ViewBindings.findChildViewById(rootView, id);
      if (rvPublish == null) {
        break missingId;
      }
      // Runs only once rv_publish exists; whatever LayoutPublishBottomV3Binding.bind checks inside
      // that view is handled in that call.
      LayoutPublishBottomV3Binding binding_rvPublish = LayoutPublishBottomV3Binding.bind(rvPublish);

      id = R.id.sliding_tab_layout;
      // The layout must use the imported SlidingTabLayout class for this id, or the implicit cast
      // throws ClassCastException.
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      AppCompatTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      AppCompatTextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_spacing;
      View viewSpacing = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacing == null) {
        break missingId;
      }

      return new ActivityPublishV3Binding((MotionLayout) rootView, itemMask, ivClose, ivExpand,
          llExpand, llMineTitle, motion, motionBase, binding_rvPublish, slidingTabLayout, tvExpand,
          tvSeeMore, viewBg, viewPager, viewSpacing);
    }
    // Converts the failing numeric id into its package:type/entry name, such as one ending in
    // id/iv_close, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
