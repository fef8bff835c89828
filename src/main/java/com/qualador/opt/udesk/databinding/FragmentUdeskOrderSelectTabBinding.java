/*
 * Binds the fragment_udesk_order_select_tab layout: a LinearLayout root holding a SlidingTabLayout
 * and a ViewPager. Both inflate overloads end in bind. bind returns an instance only when both
 * children are found by id, and otherwise throws NullPointerException naming the missing one.
 */
package com.qualador.opt.udesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualador.framelibrary.view.tablayout.SlidingTabLayout;
import com.qualador.opt.udesk.R;

public final class FragmentUdeskOrderSelectTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final ViewPager viewPagerTab;

  private FragmentUdeskOrderSelectTabBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tab, @NonNull ViewPager viewPagerTab) {
    this.rootView = rootView;
    this.tab = tab;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUdeskOrderSelectTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUdeskOrderSelectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own view for bind. Adding it to
    // parent afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_udesk_order_select_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUdeskOrderSelectTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // tab is looked up first, so if both views are missing the message names tab. If only
    // view_pager_tab is missing, id holds that id at the break.
    missingId: {
      id = R.id.tab;
      SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.view_pager_tab;
      ViewPager viewPagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentUdeskOrderSelectTabBinding((LinearLayout) rootView, tab, viewPagerTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
