/*
 * Wraps the activity_daipai_precise_filter layout, exposing its TabLayout and ViewPager children
 * under a LinearLayout root. Both inflate methods end in bind, which resolves tab_layout and then
 * viewpager and constructs the binding only if both exist. The tabs are not connected to the pager
 * here.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualador.opt.seller.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDaipaiPreciseFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Bound as found; this class attaches no adapter to it.
   */
  @NonNull
  public final ViewPager viewpager;

  private ActivityDaipaiPreciseFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaipaiPreciseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaipaiPreciseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent but not attached by the inflater; addView below does that
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_daipai_precise_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaipaiPreciseFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If tab_layout is missing, viewpager is never searched and the message names tab_layout. If
    // only viewpager is missing, the message names viewpager.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityDaipaiPreciseFilterBinding((LinearLayout) rootView, tabLayout, viewpager);
    }
    // getResourceName turns the id recorded before the break into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
