/*
 * Binds widget_goods_overview, a FrameLayout root containing a LinearLayout, a RecyclerView and a
 * TextView looked up by ID. The inflate overloads produce the tree and pass it to bind, which
 * requires all three children, throws naming the first one missing, and casts the root to
 * FrameLayout.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;

public final class WidgetGoodsOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llGoodsCodeMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGoodCodesCount;

  private WidgetGoodsOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llGoodsCodeMore, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvGoodCodesCount) {
    this.rootView = rootView;
    this.llGoodsCodeMore = llGoodsCodeMore;
    this.recyclerView = recyclerView;
    this.tvGoodCodesCount = tvGoodCodesCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGoodsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGoodsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_goods_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGoodsOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_goods_code_more;
      LinearLayout llGoodsCodeMore = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsCodeMore == null) {
        break missingId;
      }

      // recycler_view is also an ID in quality_report_view_v3; the search stays below this
      // rootView, so only this layout's RecyclerView can match.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_good_codes_count;
      TextView tvGoodCodesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCodesCount == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all three children were found.
      return new WidgetGoodsOverviewBinding((FrameLayout) rootView, llGoodsCodeMore, recyclerView,
          tvGoodCodesCount);
    }
    // id holds the last value stored before the break, which is the first of the three lookups
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
