/*
 * Holds direct references to the views of the accepted-quote card layout. Callers either use
 * inflate, which builds the view tree from the layout resource and passes it to bind, or call bind
 * on a tree that is already inflated. bind resolves the one required TextView and pairs it with
 * the CardView root, or throws if that child is absent.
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

public final class PReceivedQuoteLayoutReceivedQuoteAcceptedItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvClinchPrice;

  private PReceivedQuoteLayoutReceivedQuoteAcceptedItemBinding(@NonNull CardView rootView,
      @NonNull TextView tvClinchPrice) {
    this.rootView = rootView;
    this.tvClinchPrice = tvClinchPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PReceivedQuoteLayoutReceivedQuoteAcceptedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PReceivedQuoteLayoutReceivedQuoteAcceptedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root takes its layout params from it, but attaching happens only
    // through the addView below. A null parent with attachToParent true therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.p_received_quote_layout_received_quote_accepted_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PReceivedQuoteLayoutReceivedQuoteAcceptedItemBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_clinch_price;
      TextView tvClinchPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClinchPrice == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here.
      return new PReceivedQuoteLayoutReceivedQuoteAcceptedItemBinding((CardView) rootView,
          tvClinchPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
