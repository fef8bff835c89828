/*
 * Wraps the layout_home_action_wrapper layout, a bare LinearLayout root with no bound children.
 * inflate builds the root and calls bind, which rejects null, casts the root, and stores it under
 * both rootView and llActionWrapper.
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

public final class LayoutHomeActionWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActionWrapper;

  private LayoutHomeActionWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActionWrapper) {
    this.rootView = rootView;
    this.llActionWrapper = llActionWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeActionWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeActionWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards means a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_home_action_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeActionWrapperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a LinearLayout makes this cast throw ClassCastException; there is no id
    // lookup that could fail.
    LinearLayout llActionWrapper = (LinearLayout) rootView;

    return new LayoutHomeActionWrapperBinding((LinearLayout) rootView, llActionWrapper);
  }
}
