/*
 * Binds activity_goods_view, whose FrameLayout root holds an indicator frame, a TabLayout named
 * imageType, an indicator TextView and a GoodsViewPager. The one-argument inflate delegates with
 * no parent. The three-argument form inflates, optionally attaches, then calls bind, which finds
 * the four children in order and stops at the first absent one.
 */
package com.qualador.luban.goodspreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.goodspreview.GoodsViewPager;
import com.qualador.luban.goodspreview.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityGoodsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flIndicator;

  @NonNull
  public final TabLayout imageType;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final GoodsViewPager vpGoods;

  private ActivityGoodsViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flIndicator, @NonNull TabLayout imageType, @NonNull TextView tvIndicator,
      @NonNull GoodsViewPager vpGoods) {
    this.rootView = rootView;
    this.flIndicator = flIndicator;
    this.imageType = imageType;
    this.tvIndicator = tvIndicator;
    this.vpGoods = vpGoods;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view is added below only on request. With attachToParent set
    // to true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_goods_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsViewBinding bind(@NonNull View rootView) {
    // "id" holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labeled block lets any null lookup jump straight to the error path while id still names
    // that lookup. If only vp_goods is absent, three views are found and the message names
    // vp_goods.
    missingId: {
      id = R.id.fl_indicator;
      FrameLayout flIndicator = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flIndicator == null) {
        break missingId;
      }

      id = R.id.image_type;
      TabLayout imageType = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.vp_goods;
      // The cast requires vp_goods to be declared as this GoodsViewPager type. A different class
      // fails with ClassCastException rather than the missing-view error.
      GoodsViewPager vpGoods = (GoodsViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpGoods == null) {
        break missingId;
      }

      return new ActivityGoodsViewBinding((FrameLayout) rootView, flIndicator, imageType,
          tvIndicator, vpGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
