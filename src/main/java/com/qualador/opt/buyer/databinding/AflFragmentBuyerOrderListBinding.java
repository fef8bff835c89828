/*
 * Holds the views of afl_fragment_buyer_order_list: a TabLayout and a ViewPager under a
 * LinearLayout root. inflate builds the tree and delegates to bind, which resolves the tab strip
 * first and then the pager, failing with the resource name of whichever is missing first. The
 * binding only gathers references; nothing here connects the tabs to the pager.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualador.opt.buyer.R;
import com.rensalia.tablayout.TabLayout;

public final class AflFragmentBuyerOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlBuyer;

  @NonNull
  public final ViewPager vpBuyer;

  private AflFragmentBuyerOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlBuyer, @NonNull ViewPager vpBuyer) {
    this.rootView = rootView;
    this.tlBuyer = tlBuyer;
    this.vpBuyer = vpBuyer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AflFragmentBuyerOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AflFragmentBuyerOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects; a given parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.afl_fragment_buyer_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AflFragmentBuyerOrderListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tl_buyer;
      // This is com.rensalia.tablayout.TabLayout, not the Material one; a layout using a different
      // TabLayout class fails this cast.
      TabLayout tlBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tlBuyer == null) {
        break missingId;
      }

      id = R.id.vp_buyer;
      // Only reached once tl_buyer was found, so if both views are absent the error names
      // tl_buyer.
      ViewPager vpBuyer = ViewBindings.findChildViewById(rootView, id);
      if (vpBuyer == null) {
        break missingId;
      }

      // The root cast is checked only after both children are found; a non-LinearLayout root
      // throws ClassCastException here.
      return new AflFragmentBuyerOrderListBinding((LinearLayout) rootView, tlBuyer, vpBuyer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
