/*
 * Binds the price_detail_flaot_menu_price layout. inflate builds its LinearLayout root, and bind
 * looks up the extra_tv and fee_tv TextViews under it, stopping at the first missing id and
 * throwing a NullPointerException that names it. Both children are stored as public final fields
 * next to the root returned by getRoot.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PriceDetailFlaotMenuPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView extraTv;

  @NonNull
  public final TextView feeTv;

  private PriceDetailFlaotMenuPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView extraTv, @NonNull TextView feeTv) {
    this.rootView = rootView;
    this.extraTv = extraTv;
    this.feeTv = feeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDetailFlaotMenuPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDetailFlaotMenuPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_detail_flaot_menu_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * extra_tv is checked before fee_tv, so when both are missing only extra_tv is reported.
   */
  @NonNull
  public static PriceDetailFlaotMenuPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.extra_tv;
      TextView extraTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraTv == null) {
        break missingId;
      }

      id = R.id.fee_tv;
      TextView feeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feeTv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after both lookups succeed. A root of another class
      // throws ClassCastException here.
      return new PriceDetailFlaotMenuPriceBinding((LinearLayout) rootView, extraTv, feeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
