/*
 * Binds the product_price_item_view layout, whose root is a FlowLayout from the nex3z library, to
 * typed fields. inflate turns the layout resource into views and passes the root to bind. bind
 * collects a FrameLayout, a LinearLayout and three TextViews by id below the root, then hands them
 * to the private constructor. The root is exposed both through getRoot and as priceItemViewRoot.
 * Any absent child ends binding with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.nex3z.flowlayout.FlowLayout;

public final class ProductPriceItemViewBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  @NonNull
  public final FrameLayout flPremiumRate;

  @NonNull
  public final LinearLayout llCanSetHighPrice;

  @NonNull
  public final TextView moneyDescTv;

  @NonNull
  public final TextView moneyNumTv;

  /**
   * This is the same object as rootView, because bind passes the one cast root for both
   * parameters.
   */
  @NonNull
  public final FlowLayout priceItemViewRoot;

  @NonNull
  public final TextView tvCanSetHigherPrice;

  private ProductPriceItemViewBinding(@NonNull FlowLayout rootView,
      @NonNull FrameLayout flPremiumRate, @NonNull LinearLayout llCanSetHighPrice,
      @NonNull TextView moneyDescTv, @NonNull TextView moneyNumTv,
      @NonNull FlowLayout priceItemViewRoot, @NonNull TextView tvCanSetHigherPrice) {
    this.rootView = rootView;
    this.flPremiumRate = flPremiumRate;
    this.llCanSetHighPrice = llCanSetHighPrice;
    this.moneyDescTv = moneyDescTv;
    this.moneyNumTv = moneyNumTv;
    this.priceItemViewRoot = priceItemViewRoot;
    this.tvCanSetHigherPrice = tvCanSetHigherPrice;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPriceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPriceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added through
    // parent.addView rather than by the inflater.
    View root = inflater.inflate(R.layout.product_price_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPriceItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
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

      // The root is cast in the middle of the lookups, so a root that is not a FlowLayout fails
      // with ClassCastException even when every earlier child was found. tv_can_set_higher_price
      // is still checked after the cast.
      FlowLayout priceItemViewRoot = (FlowLayout) rootView;

      id = R.id.tv_can_set_higher_price;
      TextView tvCanSetHigherPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCanSetHigherPrice == null) {
        break missingId;
      }

      return new ProductPriceItemViewBinding((FlowLayout) rootView, flPremiumRate,
          llCanSetHighPrice, moneyDescTv, moneyNumTv, priceItemViewRoot, tvCanSetHigherPrice);
    }
    // The first lookup that returned null decides the message. If only tv_can_set_higher_price is
    // absent, all four earlier lookups pass, the cast succeeds, and that id is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
