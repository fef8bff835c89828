/*
 * Wraps the divider layout, which has no children bound by ID, so the binding holds only its
 * ConstraintLayout root and exposes it through getRoot.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutPackageDetailItemDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutPackageDetailItemDividerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageDetailItemDividerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageDetailItemDividerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind gets this layout's root. A true attachToParent with
    // a null parent throws NullPointerException on the next call.
    View root = inflater.inflate(R.layout.layout_package_detail_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackageDetailItemDividerBinding bind(@NonNull View rootView) {
    // The parameter is marked @NonNull, but a null root passed from Java is still rejected here
    // with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new LayoutPackageDetailItemDividerBinding((ConstraintLayout) rootView);
  }
}
