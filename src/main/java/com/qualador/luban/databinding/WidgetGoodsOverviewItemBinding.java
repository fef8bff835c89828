/*
 * Binds widget_goods_overview_item, a FrameLayout root with six children: two ImageViews, a
 * LinearLayout and three TextViews. bind searches them in the order iv_selected, ll_goods_item,
 * tag_jdx, tv_name, tv_price, tv_tag. It stops at the first absent ID and throws; otherwise it
 * builds the binding. The inflate overloads create the layout and delegate to bind.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;

public final class WidgetGoodsOverviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llGoodsItem;

  @NonNull
  public final ImageView tagJdx;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  /**
   * Stores the root and the six children unchanged; nothing here re-checks them.
   */
  private WidgetGoodsOverviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSelected, @NonNull LinearLayout llGoodsItem, @NonNull ImageView tagJdx,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llGoodsItem = llGoodsItem;
    this.tagJdx = tagJdx;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGoodsOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGoodsOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the item's FrameLayout and never parent.
    View root = inflater.inflate(R.layout.widget_goods_overview_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGoodsOverviewItemBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to that lookup's ID, so a missing tv_price leaves id equal to
    // R.id.tv_price when the block is left.
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ll_goods_item;
      LinearLayout llGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsItem == null) {
        break missingId;
      }

      id = R.id.tag_jdx;
      ImageView tagJdx = ViewBindings.findChildViewById(rootView, id);
      if (tagJdx == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a FrameLayout, even though all six
      // children were found.
      return new WidgetGoodsOverviewItemBinding((FrameLayout) rootView, ivSelected, llGoodsItem,
          tagJdx, tvName, tvPrice, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
