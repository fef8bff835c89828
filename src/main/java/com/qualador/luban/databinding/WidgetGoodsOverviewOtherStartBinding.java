/*
 * Wraps the widget_goods_overview_other_start layout in a binding whose root LinearLayout is also
 * the header, so rootView and llOtherHeader hold the same object. Both inflate overloads end in
 * bind, which only checks for null and casts.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.luban.R;

public final class WidgetGoodsOverviewOtherStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOtherHeader;

  private WidgetGoodsOverviewOtherStartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOtherHeader) {
    this.rootView = rootView;
    this.llOtherHeader = llOtherHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGoodsOverviewOtherStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGoodsOverviewOtherStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params. The view is added
    // by hand below, so a true attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.widget_goods_overview_other_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGoodsOverviewOtherStartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the header layout.
    LinearLayout llOtherHeader = (LinearLayout) rootView;

    // A root that is not a LinearLayout throws ClassCastException here.
    return new WidgetGoodsOverviewOtherStartBinding((LinearLayout) rootView, llOtherHeader);
  }
}
