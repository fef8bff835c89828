/*
 * Holds typed references for fragment_bidding_search: a LinearLayoutCompat root, plus a TabLayout
 * and a ViewPager found beneath it. The container field is not looked up by id; bind takes it from
 * the root itself, so container and getRoot return the same object. Both inflate overloads end in
 * bind, which throws naming the first child id it cannot find.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualador.opt.pop.R;
import com.rensalia.tablayout.TabLayout;

public final class FragmentBiddingSearchBinding implements ViewBinding {
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TabLayout slidingTabLayout;

  @NonNull
  public final ViewPager unconformedProductsVp;

  private FragmentBiddingSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull TabLayout slidingTabLayout,
      @NonNull ViewPager unconformedProductsVp) {
    this.rootView = rootView;
    this.container = container;
    this.slidingTabLayout = slidingTabLayout;
    this.unconformedProductsVp = unconformedProductsVp;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiddingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiddingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bidding_search, parent, false);
    // With attachToParent true and a null parent, this addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiddingSearchBinding bind(@NonNull View rootView) {
    // Because this cast comes before the lookups, a root of the wrong type fails with
    // ClassCastException before any child is searched, not with the missing-id error.
    LinearLayoutCompat container = (LinearLayoutCompat) rootView;

    // The first missing view breaks out of the block, leaving its id in `id`.
    int id;
    // The tab layout is checked before the pager; if both are missing, the message names only
    // sliding_tab_layout, because the first failure leaves the block.
    missingId: {
      id = R.id.sliding_tab_layout;
      TabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.unconformed_products_vp;
      ViewPager unconformedProductsVp = ViewBindings.findChildViewById(rootView, id);
      if (unconformedProductsVp == null) {
        break missingId;
      }

      return new FragmentBiddingSearchBinding((LinearLayoutCompat) rootView, container,
          slidingTabLayout, unconformedProductsVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
