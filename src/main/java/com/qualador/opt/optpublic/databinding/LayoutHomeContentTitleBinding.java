/*
 * Holds typed references to the views of the layout_home_content_title layout, whose root is a
 * MotionLayout. Callers can inflate the layout through either inflate overload or hand an existing
 * root to bind. Both routes end in bind, which resolves each required child by id and stops at the
 * first one that is absent. The root itself fills both getRoot and clStatusTitleBar, so those two
 * always refer to the same MotionLayout instance.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.home.main.recyclerhome.view.AppStatusBarView;

public final class LayoutHomeContentTitleBinding implements ViewBinding {
  /**
   * Same object as clStatusTitleBar; it is kept private and exposed through getRoot, as the
   * ViewBinding interface requires.
   */
  private final MotionLayout rootView;

  public final AppStatusBarView appStatusBar;

  public final MotionLayout clStatusTitleBar;

  public final FrameLayout flScan;

  public final AppCompatImageView ivAppLicense;

  public final AppCompatImageView ivAppName;

  public final AppCompatImageView ivScan;

  public final AppCompatTextView tvSearchBar;

  private LayoutHomeContentTitleBinding(MotionLayout rootView,
      AppStatusBarView appStatusBar, MotionLayout clStatusTitleBar,
      FrameLayout flScan, AppCompatImageView ivAppLicense,
      AppCompatImageView ivAppName, AppCompatImageView ivScan,
      AppCompatTextView tvSearchBar) {
    this.rootView = rootView;
    this.appStatusBar = appStatusBar;
    this.clStatusTitleBar = clStatusTitleBar;
    this.flScan = flScan;
    this.ivAppLicense = ivAppLicense;
    this.ivAppName = ivAppName;
    this.ivScan = ivScan;
    this.tvSearchBar = tvSearchBar;
  }

  @Override
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the inflater has no container to build the root's layout params from, and
   * nothing is attached.
   */
  public static LayoutHomeContentTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutHomeContentTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params can be resolved from it.
    // Attaching is always deferred to the addView call below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_content_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeContentTitleBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_status_bar;
      AppStatusBarView appStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (appStatusBar == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast and reused as the title bar field. A root that is
      // not a MotionLayout therefore ends in a ClassCastException rather than the missing-view
      // error.
      MotionLayout clStatusTitleBar = (MotionLayout) rootView;

      id = R.id.fl_scan;
      FrameLayout flScan = ViewBindings.findChildViewById(rootView, id);
      if (flScan == null) {
        break missingId;
      }

      id = R.id.iv_app_license;
      AppCompatImageView ivAppLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLicense == null) {
        break missingId;
      }

      id = R.id.iv_app_name;
      AppCompatImageView ivAppName = ViewBindings.findChildViewById(rootView, id);
      if (ivAppName == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_search_bar;
      AppCompatTextView tvSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBar == null) {
        break missingId;
      }

      return new LayoutHomeContentTitleBinding((MotionLayout) rootView, appStatusBar,
          clStatusTitleBar, flScan, ivAppLicense, ivAppName, ivScan, tvSearchBar);
    }
    // Turns the numeric id into its full resource name, such as package:id/fl_scan when flScan was
    // the first lookup to return null, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
