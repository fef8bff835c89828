/*
 * Wraps layout_my_order_package_item_v2, a FrameLayout root containing one PackageCardView found
 * by ID. inflate hands the inflated root to bind. bind throws a NullPointerException naming
 * package_card_view if that view is absent, and otherwise returns the binding.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.component.packageview.PackageCardView;
import com.qualador.opt.buyer.R;

public final class LayoutMyOrderPackageItemV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PackageCardView packageCardView;

  private LayoutMyOrderPackageItemV2Binding(@NonNull FrameLayout rootView,
      @NonNull PackageCardView packageCardView) {
    this.rootView = rootView;
    this.packageCardView = packageCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyOrderPackageItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyOrderPackageItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the FrameLayout root that bind
    // casts. addView attaches it afterwards only when asked.
    View root = inflater.inflate(R.layout.layout_my_order_package_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyOrderPackageItemV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.package_card_view;
      PackageCardView packageCardView = ViewBindings.findChildViewById(rootView, id);
      if (packageCardView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new LayoutMyOrderPackageItemV2Binding((FrameLayout) rootView, packageCardView);
    }
    // Reached only when package_card_view was not found; id still holds its ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
