/*
 * Wraps the layout_aftersale_detail_delivery_info layout, whose root LinearLayout is the only view
 * it exposes. inflate ends in bind, and bind does no id lookups, so it can fail only on a null
 * view or on one that is not a LinearLayout.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutAftersaleDetailDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlDelivery;

  private LayoutAftersaleDetailDeliveryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlDelivery) {
    this.rootView = rootView;
    this.rlDelivery = rlDelivery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAftersaleDetailDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAftersaleDetailDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.layout_aftersale_detail_delivery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAftersaleDetailDeliveryInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlDelivery is the root view itself, so rlDelivery and getRoot() return the same object. A
    // view that is not a LinearLayout makes this cast throw ClassCastException.
    LinearLayout rlDelivery = (LinearLayout) rootView;

    return new LayoutAftersaleDetailDeliveryInfoBinding((LinearLayout) rootView, rlDelivery);
  }
}
