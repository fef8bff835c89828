/*
 * Binds the item_order_detail_floor_price resource to a TagFlowLayout and a title TextView under a
 * LinearLayout root. inflate builds the tree and hands its root to bind. bind returns a binding
 * only when both ids are found, otherwise it throws NullPointerException naming the first missing
 * one.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemOrderDetailFloorPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView tvBatchPriceTitle;

  private ItemOrderDetailFloorPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flowLayout, @NonNull TextView tvBatchPriceTitle) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.tvBatchPriceTitle = tvBatchPriceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailFloorPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailFloorPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root suitable layout params without adding it.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_detail_floor_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailFloorPriceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Only two lookups: flow_layout is checked first, so it is the one reported if both views are
    // missing.
    missingId: {
      id = R.id.flow_layout;
      // The view under flow_layout must be a TagFlowLayout, or the cast on this assignment throws
      // ClassCastException.
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.tv_batch_price_title;
      TextView tvBatchPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchPriceTitle == null) {
        break missingId;
      }

      return new ItemOrderDetailFloorPriceBinding((LinearLayout) rootView, flowLayout,
          tvBatchPriceTitle);
    }
    // Example: flow_layout found but tv_batch_price_title absent leaves id at
    // R.id.tv_batch_price_title, which becomes the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
