/*
 * Binds the activity_order_package_list layout, a LinearLayout root holding a ViewPager and a
 * TabLayout, to two public final fields. inflate builds the tree and calls bind. bind looks up the
 * pager first, then the tab, and either constructs the binding with both non-null or throws naming
 * the first one not found.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualador.opt.buyer.R;
import com.rensalia.tablayout.TabLayout;

public final class ActivityOrderPackageListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ViewPager orderPackageListPager;

  public final TabLayout orderPackageListTab;

  private ActivityOrderPackageListBinding(LinearLayout rootView, ViewPager orderPackageListPager,
      TabLayout orderPackageListTab) {
    this.rootView = rootView;
    this.orderPackageListPager = orderPackageListPager;
    this.orderPackageListTab = orderPackageListTab;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrderPackageListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The inflater is told not to attach, so it
   * returns the layout root that bind expects.
   */
  public static ActivityOrderPackageListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOrderPackageListBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // A failed lookup breaks out to the throw, and id still holds the ID just searched for.
    missingId: {
      id = R.id.order_package_list_pager;
      ViewPager orderPackageListPager = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageListPager == null) {
        break missingId;
      }

      // If the pager is missing, id stays at R.id.order_package_list_pager, and this lookup never
      // runs.
      id = R.id.order_package_list_tab;
      TabLayout orderPackageListTab = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageListTab == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityOrderPackageListBinding((LinearLayout) rootView, orderPackageListPager,
          orderPackageListTab);
    }
    // Resolves the stored id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
