/*
 * Binds the fragment_udesk_ticket_select_tab layout, whose LinearLayout root holds a
 * SlidingTabLayout under id tab and a ViewPager under view_pager_tab. Callers inflate through
 * either overload or pass an existing view to bind. bind checks both children and returns an
 * instance only when both exist; otherwise it throws NullPointerException with the missing
 * resource name.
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

public final class FragmentUdeskTicketSelectTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final ViewPager viewPagerTab;

  private FragmentUdeskTicketSelectTabBinding(@NonNull LinearLayout rootView,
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
  public static FragmentUdeskTicketSelectTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUdeskTicketSelectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the root is added
    // afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_udesk_ticket_select_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUdeskTicketSelectTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run tab first, then view_pager_tab; the break leaves id at the first one that is
    // absent.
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

      // The cast throws ClassCastException here if the root is not a LinearLayout.
      return new FragmentUdeskTicketSelectTabBinding((LinearLayout) rootView, tab, viewPagerTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
