/*
 * Holds typed references to the views of the money_in_product_cell layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and hand its root to bind, which looks
 * up each required child by id and builds the instance through the private constructor. bind can
 * also wrap a tree inflated elsewhere. All fields are final and set once.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoneyInProductCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPremiumRate;

  @NonNull
  public final LinearLayout llCanSetHighPrice;

  /**
   * Refers to the root itself, the same object getRoot returns, because bind casts rootView
   * instead of searching for it by id.
   */
  @NonNull
  public final LinearLayout moneyCellLl;

  @NonNull
  public final TextView moneyDescTv;

  @NonNull
  public final TextView moneyNumTv;

  @NonNull
  public final TextView tvCanSetHigherPrice;

  private MoneyInProductCellBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPremiumRate, @NonNull LinearLayout llCanSetHighPrice,
      @NonNull LinearLayout moneyCellLl, @NonNull TextView moneyDescTv,
      @NonNull TextView moneyNumTv, @NonNull TextView tvCanSetHigherPrice) {
    this.rootView = rootView;
    this.flPremiumRate = flPremiumRate;
    this.llCanSetHighPrice = llCanSetHighPrice;
    this.moneyCellLl = moneyCellLl;
    this.moneyDescTv = moneyDescTv;
    this.moneyNumTv = moneyNumTv;
    this.tvCanSetHigherPrice = tvCanSetHigherPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyInProductCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyInProductCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params. Attaching is done
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.money_in_product_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyInProductCellBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found, and the
    // views after it are not searched.
    missingId: {
      id = R.id.fl_premium_rate;
      FrameLayout flPremiumRate = ViewBindings.findChildViewById(rootView, id);
      if (flPremiumRate == null) {
        break missingId;
      }

      id = R.id.ll_can_set_high_price;
      LinearLayout llCanSetHighPrice = ViewBindings.findChildViewById(rootView, id);
      if (llCanSetHighPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout moneyCellLl = (LinearLayout) rootView;

      id = R.id.money_desc_tv;
      TextView moneyDescTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyDescTv == null) {
        break missingId;
      }

      id = R.id.money_num_tv;
      TextView moneyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyNumTv == null) {
        break missingId;
      }

      id = R.id.tv_can_set_higher_price;
      TextView tvCanSetHigherPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCanSetHigherPrice == null) {
        break missingId;
      }

      return new MoneyInProductCellBinding((LinearLayout) rootView, flPremiumRate,
          llCanSetHighPrice, moneyCellLl, moneyDescTv, moneyNumTv, tvCanSetHigherPrice);
    }
    // Only a break reaches here. getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
