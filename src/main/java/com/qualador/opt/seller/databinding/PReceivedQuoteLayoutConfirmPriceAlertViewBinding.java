/*
 * Binds the p_received_quote_layout_confirm_price_alert_view layout, a LinearLayout holding three
 * text views. inflate builds the tree and passes it to bind, which finds tv_buyer_quote,
 * tv_product_name and tv_sku_name in that order and either returns a binding holding all three or
 * throws a NullPointerException naming the first id missing.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PReceivedQuoteLayoutConfirmPriceAlertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup casts to TextView, so any TextView subclass under tv_buyer_quote works.
   */
  @NonNull
  public final TextView tvBuyerQuote;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSkuName;

  private PReceivedQuoteLayoutConfirmPriceAlertViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBuyerQuote, @NonNull TextView tvProductName,
      @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.tvBuyerQuote = tvBuyerQuote;
    this.tvProductName = tvProductName;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PReceivedQuoteLayoutConfirmPriceAlertViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PReceivedQuoteLayoutConfirmPriceAlertViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the flag is applied below by addView.
    View root = inflater.inflate(R.layout.p_received_quote_layout_confirm_price_alert_view, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PReceivedQuoteLayoutConfirmPriceAlertViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // tv_product_name and tv_sku_name are also used by OptReturnItemSkulevelBinding, but each
    // lookup searches only under the root given here, so the two layouts do not interfere.
    missingId: {
      id = R.id.tv_buyer_quote;
      TextView tvBuyerQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerQuote == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // succeed.
      return new PReceivedQuoteLayoutConfirmPriceAlertViewBinding((LinearLayout) rootView,
          tvBuyerQuote, tvProductName, tvSkuName);
    }
    // Example: with tv_buyer_quote absent, the later two ids are never searched and the message
    // names <package>:id/tv_buyer_quote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
