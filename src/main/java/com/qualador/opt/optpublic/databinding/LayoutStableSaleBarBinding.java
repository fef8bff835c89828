/*
 * Binds the stable sale bar layout: a LinearLayout root with an image, a plain View and four text
 * views. The inflate overloads feed bind, which looks up each child by id in a fixed order. It
 * throws a NullPointerException naming the first missing id. llStableBarBg is never looked up; it
 * is the root itself, so it and getRoot refer to the same LinearLayout.
 */
package com.qualador.opt.optpublic.databinding;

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

import com.qualador.opt.optpublic.R;

public final class LayoutStableSaleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStableSale;

  /**
   * Typed as a plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View lineStableSale;

  /**
   * Same instance as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final LinearLayout llStableBarBg;

  @NonNull
  public final TextView tvSellImmediatelyText;

  @NonNull
  public final TextView tvSellWarnText;

  @NonNull
  public final TextView tvStableSalePrice;

  @NonNull
  public final TextView tvYuanEndFix;

  private LayoutStableSaleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStableSale, @NonNull View lineStableSale,
      @NonNull LinearLayout llStableBarBg, @NonNull TextView tvSellImmediatelyText,
      @NonNull TextView tvSellWarnText, @NonNull TextView tvStableSalePrice,
      @NonNull TextView tvYuanEndFix) {
    this.rootView = rootView;
    this.ivStableSale = ivStableSale;
    this.lineStableSale = lineStableSale;
    this.llStableBarBg = llStableBarBg;
    this.tvSellImmediatelyText = tvSellImmediatelyText;
    this.tvSellWarnText = tvSellWarnText;
    this.tvStableSalePrice = tvStableSalePrice;
    this.tvYuanEndFix = tvYuanEndFix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStableSaleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStableSaleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stable_sale_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStableSaleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is updated before every lookup, so a break hands over the id that failed. For example,
    // with iv_stable_sale, line_stable_sale and tv_sell_immediately_text present but
    // tv_sell_warn_text absent, id ends at R.id.tv_sell_warn_text and the last two views are never
    // searched.
    missingId: {
      id = R.id.iv_stable_sale;
      ImageView ivStableSale = ViewBindings.findChildViewById(rootView, id);
      if (ivStableSale == null) {
        break missingId;
      }

      id = R.id.line_stable_sale;
      View lineStableSale = ViewBindings.findChildViewById(rootView, id);
      if (lineStableSale == null) {
        break missingId;
      }

      // Sits between lookups but sets no id and can't break. A root that is not a LinearLayout
      // throws ClassCastException here, before the remaining lookups run.
      LinearLayout llStableBarBg = (LinearLayout) rootView;

      id = R.id.tv_sell_immediately_text;
      TextView tvSellImmediatelyText = ViewBindings.findChildViewById(rootView, id);
      if (tvSellImmediatelyText == null) {
        break missingId;
      }

      id = R.id.tv_sell_warn_text;
      TextView tvSellWarnText = ViewBindings.findChildViewById(rootView, id);
      if (tvSellWarnText == null) {
        break missingId;
      }

      id = R.id.tv_stable_sale_price;
      TextView tvStableSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStableSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_yuan_end_fix;
      TextView tvYuanEndFix = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanEndFix == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llStableBarBg.
      return new LayoutStableSaleBarBinding((LinearLayout) rootView, ivStableSale, lineStableSale,
          llStableBarBg, tvSellImmediatelyText, tvSellWarnText, tvStableSalePrice, tvYuanEndFix);
    }
    // Reached only by break; the message uses the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
