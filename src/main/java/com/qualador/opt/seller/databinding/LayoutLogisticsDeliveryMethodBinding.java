/*
 * Wraps a FrameLayout root and its single tab layout child. inflate builds the tree and hands it
 * to bind, which fetches the tab layout by id and returns the binding, or throws naming the id
 * when it is absent.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.widget.LuBanTabLayout;
import com.qualador.opt.seller.R;

/**
 * View binding for layout {@code layout_logistics_delivery_method.xml}.
 */
public final class LayoutLogisticsDeliveryMethodBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LuBanTabLayout tabLayout;

  private LayoutLogisticsDeliveryMethodBinding(FrameLayout rootView,
      LuBanTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutLogisticsDeliveryMethodBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLogisticsDeliveryMethodBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_logistics_delivery_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLogisticsDeliveryMethodBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_layout;
      // The found view is cast to LuBanTabLayout on assignment, so a view of another class under
      // this id throws ClassCastException rather than taking the missing-id branch.
      LuBanTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new LayoutLogisticsDeliveryMethodBinding((FrameLayout) rootView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
