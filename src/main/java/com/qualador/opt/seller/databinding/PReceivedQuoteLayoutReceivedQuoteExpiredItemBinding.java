/*
 * Binds the expired-quote card: a CardView root with one TextView for the fail reason and one for
 * the failure price. inflate builds the view tree from the layout resource and hands it to bind.
 * bind resolves both children in that order and throws NullPointerException naming the first one
 * that is missing.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PReceivedQuoteLayoutReceivedQuoteExpiredItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvExpiredFailReason;

  @NonNull
  public final TextView tvFailurePrice;

  private PReceivedQuoteLayoutReceivedQuoteExpiredItemBinding(@NonNull CardView rootView,
      @NonNull TextView tvExpiredFailReason, @NonNull TextView tvFailurePrice) {
    this.rootView = rootView;
    this.tvExpiredFailReason = tvExpiredFailReason;
    this.tvFailurePrice = tvFailurePrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PReceivedQuoteLayoutReceivedQuoteExpiredItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PReceivedQuoteLayoutReceivedQuoteExpiredItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without attaching
    // it. The explicit addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.p_received_quote_layout_received_quote_expired_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PReceivedQuoteLayoutReceivedQuoteExpiredItemBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_expired_fail_reason;
      TextView tvExpiredFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredFailReason == null) {
        break missingId;
      }

      // Reached only when the reason TextView was found. If the price view is missing, id now
      // names tv_failure_price in the exception message.
      id = R.id.tv_failure_price;
      TextView tvFailurePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFailurePrice == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new PReceivedQuoteLayoutReceivedQuoteExpiredItemBinding((CardView) rootView,
          tvExpiredFailReason, tvFailurePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
