/*
 * Binds the sale price confirmation layout, whose LinearLayout root holds two required text views
 * for a hint and a price. inflate creates the tree and hands it to bind. bind looks up both
 * children and throws NullPointerException naming the first id it cannot find; it is the only
 * route to the private constructor, so neither field is ever null.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopConfirmSalePriceAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirmSaleHint;

  @NonNull
  public final TextView tvConfirmSalePrice;

  private PopConfirmSalePriceAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirmSaleHint, @NonNull TextView tvConfirmSalePrice) {
    this.rootView = rootView;
    this.tvConfirmSaleHint = tvConfirmSaleHint;
    this.tvConfirmSalePrice = tvConfirmSalePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopConfirmSalePriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopConfirmSalePriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root rather than parent;
    // attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_confirm_sale_price_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopConfirmSalePriceAlertBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one leaves the block and is reported below.
    int id;
    // Example: if only tv_confirm_sale_price is missing, the first check passes, id is left as
    // R.id.tv_confirm_sale_price, and that resource name is reported.
    missingId: {
      id = R.id.tv_confirm_sale_hint;
      TextView tvConfirmSaleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSaleHint == null) {
        break missingId;
      }

      id = R.id.tv_confirm_sale_price;
      TextView tvConfirmSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSalePrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new PopConfirmSalePriceAlertBinding((LinearLayout) rootView, tvConfirmSaleHint,
          tvConfirmSalePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
