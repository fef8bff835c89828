/*
 * Exposes the views of the layout_order_detail_statistic03 layout as typed fields. The inflate
 * overloads build the tree from the layout resource and pass its root to bind. bind looks up every
 * required descendant by id, in declaration order, and hands the complete set to the private
 * constructor. If a lookup returns null, bind throws naming the first absent id, so a constructed
 * binding never holds a null field. The root LinearLayout doubles as the flStatistic03 field.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOrderDetailStatistic03Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as FrameLayout, unlike the LinearLayout containers, so the view with this id in
   * the layout must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout flPremiumRate;

  /**
   * This is the root itself, cast in bind rather than searched for, and the same object as getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout flStatistic03;

  @NonNull
  public final ImageView ivPlatformPriceHelp;

  @NonNull
  public final LinearLayout llPriceContent;

  @NonNull
  public final LinearLayout llPriceExpect;

  @NonNull
  public final LinearLayout llPriceFinal;

  @NonNull
  public final LinearLayout llStatistic03;

  @NonNull
  public final TextView tvCancelCount;

  @NonNull
  public final TextView tvCompletedCount;

  @NonNull
  public final TextView tvInspectionCount;

  @NonNull
  public final TextView tvPriceExpect;

  @NonNull
  public final TextView tvPriceExpectDesc;

  @NonNull
  public final TextView tvPriceFinal;

  @NonNull
  public final TextView tvPriceFinalDesc;

  @NonNull
  public final TextView tvReceiveCount;

  @NonNull
  public final TextView tvTradingCount;

  /**
   * This is typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * This is invoked only by bind after all lookups have succeeded; it assigns the references and
   * performs no checks of its own.
   */
  private LayoutOrderDetailStatistic03Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPremiumRate, @NonNull LinearLayout flStatistic03,
      @NonNull ImageView ivPlatformPriceHelp, @NonNull LinearLayout llPriceContent,
      @NonNull LinearLayout llPriceExpect, @NonNull LinearLayout llPriceFinal,
      @NonNull LinearLayout llStatistic03, @NonNull TextView tvCancelCount,
      @NonNull TextView tvCompletedCount, @NonNull TextView tvInspectionCount,
      @NonNull TextView tvPriceExpect, @NonNull TextView tvPriceExpectDesc,
      @NonNull TextView tvPriceFinal, @NonNull TextView tvPriceFinalDesc,
      @NonNull TextView tvReceiveCount, @NonNull TextView tvTradingCount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flPremiumRate = flPremiumRate;
    this.flStatistic03 = flStatistic03;
    this.ivPlatformPriceHelp = ivPlatformPriceHelp;
    this.llPriceContent = llPriceContent;
    this.llPriceExpect = llPriceExpect;
    this.llPriceFinal = llPriceFinal;
    this.llStatistic03 = llStatistic03;
    this.tvCancelCount = tvCancelCount;
    this.tvCompletedCount = tvCompletedCount;
    this.tvInspectionCount = tvInspectionCount;
    this.tvPriceExpect = tvPriceExpect;
    this.tvPriceExpectDesc = tvPriceExpectDesc;
    this.tvPriceFinal = tvPriceFinal;
    this.tvPriceFinalDesc = tvPriceFinalDesc;
    this.tvReceiveCount = tvReceiveCount;
    this.tvTradingCount = tvTradingCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailStatistic03Binding inflate(@NonNull LayoutInflater inflater) {
    // This has no parent and does not attach; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailStatistic03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root instead of parent; parent
    // still supplies layout params when given.
    View root = inflater.inflate(R.layout.layout_order_detail_statistic03, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true, since addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailStatistic03Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null from any lookup breaks out of this block with id still set to that lookup's id; the
    // code after the block reports it. For example, if fl_premium_rate is found but
    // iv_platform_price_help is missing, id is R.id.iv_platform_price_help at the break and no
    // further lookups run.
    missingId: {
      id = R.id.fl_premium_rate;
      // The generic findChildViewById result is cast on assignment, so a view with the right id
      // but another class throws ClassCastException here instead of breaking out.
      FrameLayout flPremiumRate = ViewBindings.findChildViewById(rootView, id);
      if (flPremiumRate == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root is taken by casting; this
      // is done between lookups but cannot break, so it does not affect which id is reported.
      LinearLayout flStatistic03 = (LinearLayout) rootView;

      id = R.id.iv_platform_price_help;
      ImageView ivPlatformPriceHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformPriceHelp == null) {
        break missingId;
      }

      id = R.id.ll_price_content;
      LinearLayout llPriceContent = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContent == null) {
        break missingId;
      }

      id = R.id.ll_price_expect;
      LinearLayout llPriceExpect = ViewBindings.findChildViewById(rootView, id);
      if (llPriceExpect == null) {
        break missingId;
      }

      id = R.id.ll_price_final;
      LinearLayout llPriceFinal = ViewBindings.findChildViewById(rootView, id);
      if (llPriceFinal == null) {
        break missingId;
      }

      id = R.id.ll_statistic03;
      LinearLayout llStatistic03 = ViewBindings.findChildViewById(rootView, id);
      if (llStatistic03 == null) {
        break missingId;
      }

      id = R.id.tv_cancel_count;
      TextView tvCancelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCount == null) {
        break missingId;
      }

      id = R.id.tv_completed_count;
      TextView tvCompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedCount == null) {
        break missingId;
      }

      id = R.id.tv_inspection_count;
      TextView tvInspectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionCount == null) {
        break missingId;
      }

      id = R.id.tv_price_expect;
      TextView tvPriceExpect = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceExpect == null) {
        break missingId;
      }

      id = R.id.tv_price_expect_desc;
      TextView tvPriceExpectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceExpectDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_final;
      TextView tvPriceFinal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFinal == null) {
        break missingId;
      }

      id = R.id.tv_price_final_desc;
      TextView tvPriceFinalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFinalDesc == null) {
        break missingId;
      }

      id = R.id.tv_receive_count;
      TextView tvReceiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCount == null) {
        break missingId;
      }

      id = R.id.tv_trading_count;
      TextView tvTradingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingCount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutOrderDetailStatistic03Binding((LinearLayout) rootView, flPremiumRate,
          flStatistic03, ivPlatformPriceHelp, llPriceContent, llPriceExpect, llPriceFinal,
          llStatistic03, tvCancelCount, tvCompletedCount, tvInspectionCount, tvPriceExpect,
          tvPriceExpectDesc, tvPriceFinal, tvPriceFinalDesc, tvReceiveCount, tvTradingCount,
          viewLine);
    }
    // This is reached only after a break; the id left from the failed lookup is turned into a
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
