/*
 * Holds the views of layout_buyer_order_list_statistics: the LinearLayout root, two plain Views,
 * the abnormal-handling SleLinearLayout and its SleTextButton, and four TextViews for the abnormal
 * tip and the cancelled, more and total product text. inflate and bind follow one path: the layout
 * is inflated, optionally added to a parent, then passed to bind. bind checks the eight child ids
 * in alphabetical order before the constructor runs. Because all fields are final and non-null
 * once a binding exists, callers can use any of them without null checks.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleLinearLayout;

public final class LayoutBuyerOrderListStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final SleTextButton handleAbnormalBtn;

  @NonNull
  public final SleLinearLayout handleAbnormalLayout;

  @NonNull
  public final View moreDivider;

  @NonNull
  public final TextView tvAbnormalTip;

  @NonNull
  public final TextView tvCancelledProduct;

  @NonNull
  public final TextView tvMoreProduct;

  @NonNull
  public final TextView tvTotalProduct;

  private LayoutBuyerOrderListStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull SleTextButton handleAbnormalBtn,
      @NonNull SleLinearLayout handleAbnormalLayout, @NonNull View moreDivider,
      @NonNull TextView tvAbnormalTip, @NonNull TextView tvCancelledProduct,
      @NonNull TextView tvMoreProduct, @NonNull TextView tvTotalProduct) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.handleAbnormalBtn = handleAbnormalBtn;
    this.handleAbnormalLayout = handleAbnormalLayout;
    this.moreDivider = moreDivider;
    this.tvAbnormalTip = tvAbnormalTip;
    this.tvCancelledProduct = tvCancelledProduct;
    this.tvMoreProduct = tvMoreProduct;
    this.tvTotalProduct = tvTotalProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyerOrderListStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerOrderListStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns this layout's root. When attachToParent is true,
    // the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_buyer_order_list_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerOrderListStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing child can be reported by name.
    int id;
    // The labeled block is a single exit for failed lookups: any null breaks out with id left at
    // the failing id. With eight lookups, a layout missing both more_divider and tv_total_product
    // reports only more_divider, because it is checked fourth.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.handle_abnormal_btn;
      SleTextButton handleAbnormalBtn = ViewBindings.findChildViewById(rootView, id);
      if (handleAbnormalBtn == null) {
        break missingId;
      }

      id = R.id.handle_abnormal_layout;
      SleLinearLayout handleAbnormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (handleAbnormalLayout == null) {
        break missingId;
      }

      id = R.id.more_divider;
      View moreDivider = ViewBindings.findChildViewById(rootView, id);
      if (moreDivider == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_tip;
      TextView tvAbnormalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalTip == null) {
        break missingId;
      }

      id = R.id.tv_cancelled_product;
      TextView tvCancelledProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelledProduct == null) {
        break missingId;
      }

      id = R.id.tv_more_product;
      TextView tvMoreProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreProduct == null) {
        break missingId;
      }

      id = R.id.tv_total_product;
      TextView tvTotalProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProduct == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child is found. A root of another type
      // therefore fails with ClassCastException rather than the missing-view message.
      return new LayoutBuyerOrderListStatisticsBinding((LinearLayout) rootView, bottomLine,
          handleAbnormalBtn, handleAbnormalLayout, moreDivider, tvAbnormalTip, tvCancelledProduct,
          tvMoreProduct, tvTotalProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
