/*
 * Binds the statistics footer afl_layout_buyer_order_list_afl_statistics_bottom, whose
 * LinearLayout root holds ten required children: three plain views, two LinearLayout groups, an
 * image and four text views. inflate builds or attaches the tree and bind looks up each child by
 * ID in a fixed order, returning a binding with every reference or throwing with the first missing
 * ID. Nothing here sets text or visibility; the binding only exposes the views.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class AflLayoutBuyerOrderListAflStatisticsBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, as are bottomLine and moreDivider, so any widget at these IDs satisfies
   * the lookup, and only View methods are reachable through the field.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivExclamationMark;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llWarn;

  @NonNull
  public final View moreDivider;

  /**
   * Declared as TextView, so the layout may place a TextView or any subclass at osb_operate; any
   * other view type fails the cast in bind.
   */
  @NonNull
  public final TextView osbOperate;

  @NonNull
  public final TextView tvPriceNumber;

  @NonNull
  public final TextView tvPricePrefix;

  @NonNull
  public final TextView tvWarn;

  private AflLayoutBuyerOrderListAflStatisticsBottomBinding(@NonNull LinearLayout rootView,
      @NonNull View anchor, @NonNull View bottomLine, @NonNull ImageView ivExclamationMark,
      @NonNull LinearLayout llMoney, @NonNull LinearLayout llWarn, @NonNull View moreDivider,
      @NonNull TextView osbOperate, @NonNull TextView tvPriceNumber,
      @NonNull TextView tvPricePrefix, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.bottomLine = bottomLine;
    this.ivExclamationMark = ivExclamationMark;
    this.llMoney = llMoney;
    this.llWarn = llWarn;
    this.moreDivider = moreDivider;
    this.osbOperate = osbOperate;
    this.tvPriceNumber = tvPriceNumber;
    this.tvPricePrefix = tvPricePrefix;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AflLayoutBuyerOrderListAflStatisticsBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AflLayoutBuyerOrderListAflStatisticsBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root rather than the parent;
    // attaching, if asked for, is done on the next step.
    View root = inflater.inflate(R.layout.afl_layout_buyer_order_list_afl_statistics_bottom, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AflLayoutBuyerOrderListAflStatisticsBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_exclamation_mark;
      ImageView ivExclamationMark = ViewBindings.findChildViewById(rootView, id);
      if (ivExclamationMark == null) {
        break missingId;
      }

      id = R.id.ll_money;
      // llMoney and llWarn must be LinearLayout or a subclass; another ViewGroup at these IDs
      // throws ClassCastException at the assignment instead of reaching the missing-ID path.
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_warn;
      LinearLayout llWarn = ViewBindings.findChildViewById(rootView, id);
      if (llWarn == null) {
        break missingId;
      }

      id = R.id.more_divider;
      View moreDivider = ViewBindings.findChildViewById(rootView, id);
      if (moreDivider == null) {
        break missingId;
      }

      id = R.id.osb_operate;
      TextView osbOperate = ViewBindings.findChildViewById(rootView, id);
      if (osbOperate == null) {
        break missingId;
      }

      id = R.id.tv_price_number;
      TextView tvPriceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNumber == null) {
        break missingId;
      }

      id = R.id.tv_price_prefix;
      TextView tvPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePrefix == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // All ten lookups succeeded by now; the root cast is checked only here, so a layout whose
      // root is not a LinearLayout fails after every child was found.
      return new AflLayoutBuyerOrderListAflStatisticsBottomBinding((LinearLayout) rootView, anchor,
          bottomLine, ivExclamationMark, llMoney, llWarn, moreDivider, osbOperate, tvPriceNumber,
          tvPricePrefix, tvWarn);
    }
    // Example: with anchor and bottom_line present but iv_exclamation_mark absent, the third
    // assignment left id at R.id.iv_exclamation_mark, so the message ends in
    // :id/iv_exclamation_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
