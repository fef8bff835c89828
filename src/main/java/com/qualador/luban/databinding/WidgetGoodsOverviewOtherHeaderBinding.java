/*
 * Binds widget_goods_overview_other_header, a FrameLayout root with one required TextView,
 * tv_other_header. The inflate overloads create the layout and hand it to bind, which throws if
 * that TextView is absent and otherwise wraps the root and the TextView.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;

public final class WidgetGoodsOverviewOtherHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOtherHeader;

  private WidgetGoodsOverviewOtherHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvOtherHeader) {
    this.rootView = rootView;
    this.tvOtherHeader = tvOtherHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGoodsOverviewOtherHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGoodsOverviewOtherHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only supplies layout params; the root is added to parent on the
    // next line when attachToParent asks for it.
    View root = inflater.inflate(R.layout.widget_goods_overview_other_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGoodsOverviewOtherHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_other_header;
      TextView tvOtherHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherHeader == null) {
        break missingId;
      }

      // The root cast follows the lookup; a root that is not a FrameLayout gives
      // ClassCastException here.
      return new WidgetGoodsOverviewOtherHeaderBinding((FrameLayout) rootView, tvOtherHeader);
    }
    // Only one lookup exists, so the message always names tv_other_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
