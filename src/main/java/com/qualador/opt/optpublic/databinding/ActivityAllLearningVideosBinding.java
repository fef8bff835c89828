/*
 * Binds R.layout.activity_all_learning_videos, keeping its LinearLayout root plus an ImageView, a
 * tab strip and a ViewPager. The static inflate overloads all lead into bind. bind resolves every
 * child by ID once and returns a holder with final fields, or throws naming the first ID it could
 * not find.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.qualador.opt.optpublic.R;
import com.rensalia.tablayout.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.activity_all_learning_videos. The tab strip is com.rensalia.tablayout.TabLayout,
 * not the Material one used by ActivityCategorySelectionBinding, and the cast in bind depends on
 * that.
 */
public final class ActivityAllLearningVideosBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and typed as LinearLayout, because bind casts the root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialog;

  @NonNull
  public final TabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewpager;

  private ActivityAllLearningVideosBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialog, @NonNull TabLayout slidingTabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivDialog = ivDialog;
    this.slidingTabLayout = slidingTabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllLearningVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllLearningVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflation only borrows the parent's layout params. The
    // optional attach happens next and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_learning_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllLearningVideosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups run in field order: iv_dialog, sliding_tab_layout, viewpager. If iv_dialog is found
    // but sliding_tab_layout is not, id still holds R.id.sliding_tab_layout, viewpager is never
    // searched, and the exception names sliding_tab_layout.
    missingId: {
      id = R.id.iv_dialog;
      ImageView ivDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialog == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout;
      TabLayout slidingTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityAllLearningVideosBinding((LinearLayout) rootView, ivDialog,
          slidingTabLayout, viewpager);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
