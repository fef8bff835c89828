/*
 * Wraps the layout_home_action_wrapper_item layout, whose LinearLayout root is the only view
 * referenced. inflate creates it and delegates to bind, which checks the root for null, casts it,
 * and stores it under both rootView and llActionWrapperItem.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutHomeActionWrapperItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActionWrapperItem;

  private LayoutHomeActionWrapperItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActionWrapperItem) {
    this.rootView = rootView;
    this.llActionWrapperItem = llActionWrapperItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeActionWrapperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeActionWrapperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if any, only supplies layout params, and
    // addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_action_wrapper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeActionWrapperItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for a root that is not a LinearLayout.
    LinearLayout llActionWrapperItem = (LinearLayout) rootView;

    return new LayoutHomeActionWrapperItemBinding((LinearLayout) rootView, llActionWrapperItem);
  }
}
