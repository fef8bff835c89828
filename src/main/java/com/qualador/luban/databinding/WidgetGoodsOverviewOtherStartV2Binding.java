/*
 * Binds the widget_goods_overview_other_start_v2 layout, whose root LinearLayout doubles as
 * llOtherHeader. The root and the header field are one view. inflate builds the tree detached,
 * attaches it only on request, and hands it to bind.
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

public final class WidgetGoodsOverviewOtherStartV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOtherHeader;

  private WidgetGoodsOverviewOtherStartV2Binding(@NonNull LinearLayout rootView,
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
  public static WidgetGoodsOverviewOtherStartV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGoodsOverviewOtherStartV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.widget_goods_overview_other_start_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGoodsOverviewOtherStartV2Binding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so bind rejects null explicitly and names the parameter
    // in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the header layout.
    LinearLayout llOtherHeader = (LinearLayout) rootView;

    return new WidgetGoodsOverviewOtherStartV2Binding((LinearLayout) rootView, llOtherHeader);
  }
}
