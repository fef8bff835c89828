/*
 * Binds the product_price_item_view2 layout, whose root is a LinearLayout, to typed fields.
 * inflate builds the view tree and passes its root to bind. bind finds a FrameLayout and two
 * TextViews below the root and exposes the root both through getRoot and as priceItemViewRoot. A
 * missing child stops binding with a NullPointerException naming the resource.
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

public final class ProductPriceItemView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPremiumRate;

  @NonNull
  public final TextView moneyDescTv;

  @NonNull
  public final TextView moneyNumTv;

  @NonNull
  public final LinearLayout priceItemViewRoot;

  private ProductPriceItemView2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPremiumRate, @NonNull TextView moneyDescTv,
      @NonNull TextView moneyNumTv, @NonNull LinearLayout priceItemViewRoot) {
    this.rootView = rootView;
    this.flPremiumRate = flPremiumRate;
    this.moneyDescTv = moneyDescTv;
    this.moneyNumTv = moneyNumTv;
    this.priceItemViewRoot = priceItemViewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPriceItemView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPriceItemView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching happens through addView. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_price_item_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPriceItemView2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fl_premium_rate;
      FrameLayout flPremiumRate = ViewBindings.findChildViewById(rootView, id);
      if (flPremiumRate == null) {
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

      // priceItemViewRoot is the root view, not a child, so it comes from a cast rather than a
      // lookup. This needs the layout's root to be a LinearLayout, or a ClassCastException
      // follows.
      LinearLayout priceItemViewRoot = (LinearLayout) rootView;

      return new ProductPriceItemView2Binding((LinearLayout) rootView, flPremiumRate, moneyDescTv,
          moneyNumTv, priceItemViewRoot);
    }
    // id still holds the lookup that failed. If money_num_tv is missing, for example, the message
    // reports R.id.money_num_tv, because both earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
