/*
 * Wraps the views of the activity_home layout in one object, so callers reach them through typed
 * final fields instead of repeated lookups. Both inflate methods end in bind, and callers that
 * already hold an inflated root can call bind directly. bind looks up each required child by id in
 * a fixed order, then either builds the binding or throws naming the first id it could not find.
 * The root must be a FrameLayout, and rlRoot is that same root object rather than a separate
 * child.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.home.main.view.OptBottomNavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same FrameLayout object that rlRoot refers
   * to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OptBottomNavigationView bottomNavigationView;

  @NonNull
  public final RelativeLayout flBottom;

  @NonNull
  public final FrameLayout flHomeSortContainer;

  @NonNull
  public final FrameLayout flHomeSortContainer2;

  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityHomeBinding(@NonNull FrameLayout rootView,
      @NonNull OptBottomNavigationView bottomNavigationView, @NonNull RelativeLayout flBottom,
      @NonNull FrameLayout flHomeSortContainer, @NonNull FrameLayout flHomeSortContainer2,
      @NonNull FrameLayout rlRoot, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.flBottom = flBottom;
    this.flHomeSortContainer = flHomeSortContainer;
    this.flHomeSortContainer2 = flHomeSortContainer2;
    this.rlRoot = rlRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so the parent only supplies layout
    // params during inflation; a null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_navigation_view;
      OptBottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      RelativeLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_home_sort_container;
      FrameLayout flHomeSortContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHomeSortContainer == null) {
        break missingId;
      }

      id = R.id.fl_home_sort_container2;
      FrameLayout flHomeSortContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (flHomeSortContainer2 == null) {
        break missingId;
      }

      // No search is needed because rlRoot is the root view itself; this cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout rlRoot = (FrameLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHomeBinding((FrameLayout) rootView, bottomNavigationView, flBottom,
          flHomeSortContainer, flHomeSortContainer2, rlRoot, viewPager);
    }
    // Reached only through a break, when id holds the first missing view: if fl_bottom is absent,
    // the message names fl_bottom even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
