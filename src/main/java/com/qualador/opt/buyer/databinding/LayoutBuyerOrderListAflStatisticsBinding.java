/*
 * Exposes the eight child views of the layout_buyer_order_list_afl_statistics layout: two plain
 * View lines, a SleTextButton and a SleLinearLayout for abnormal handling, and four TextViews for
 * the abnormal tip and for total, more and cancelled products. Inflating goes through bind. bind
 * resolves each id once in field order and either returns an instance with every reference set or
 * throws, naming the first absent id. The root is cast to LinearLayout, and since every field is
 * final, the bound references never change for the life of the instance.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBuyerOrderListAflStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget with id bottom_line satisfies bind; type-specific methods
   * need a cast by the caller.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final SleTextButton handleAbnormalBtn;

  /**
   * handleAbnormalLayout and handleAbnormalBtn are looked up independently by id, so bind does not
   * require the button to sit inside this layout.
   */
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

  /**
   * Private; only bind calls it, with references already checked for null.
   */
  private LayoutBuyerOrderListAflStatisticsBinding(@NonNull LinearLayout rootView,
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
  public static LayoutBuyerOrderListAflStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerOrderListAflStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used for LayoutParams only; attaching happens in the branch below.
    View root = inflater.inflate(R.layout.layout_buyer_order_list_afl_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerOrderListAflStatisticsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // bottom_line is checked first, so a root missing it and later ids reports only bottom_line;
      // later absences surface one at a time as each earlier one is restored.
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

      // Reached after all eight checks pass; a root that is not a LinearLayout then throws
      // ClassCastException instead of the missing-view message.
      return new LayoutBuyerOrderListAflStatisticsBinding((LinearLayout) rootView, bottomLine,
          handleAbnormalBtn, handleAbnormalLayout, moreDivider, tvAbnormalTip, tvCancelledProduct,
          tvMoreProduct, tvTotalProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
