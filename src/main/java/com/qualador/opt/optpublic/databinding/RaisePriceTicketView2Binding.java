/*
 * Wraps an inflated raise_price_ticket_view_2 layout, whose root is a LinearLayout, and holds
 * typed references to a coupon container and two text views inside it. Both inflate methods end in
 * bind. Callers can also call bind directly on a view that is already inflated. bind resolves
 * every child before it runs the constructor, so a finished binding never holds a null field.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RaisePriceTicketView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout raisePriceCoupon;

  @NonNull
  public final TextView raisePriceCouponTv;

  @NonNull
  public final TextView ticketDesc;

  private RaisePriceTicketView2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout raisePriceCoupon, @NonNull TextView raisePriceCouponTv,
      @NonNull TextView ticketDesc) {
    this.rootView = rootView;
    this.raisePriceCoupon = raisePriceCoupon;
    this.raisePriceCouponTv = raisePriceCouponTv;
    this.ticketDesc = ticketDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaisePriceTicketView2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params from a container, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaisePriceTicketView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is passed with attach set to false so the inflater builds parent-specific
    // layout params without adding the view. When attachToParent is true, parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.raise_price_ticket_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaisePriceTicketView2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This lookup uses R.id.raisePriceCoupon, so the layout must give the coupon container
      // exactly that id.
      id = R.id.raisePriceCoupon;
      LinearLayout raisePriceCoupon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (raisePriceCoupon == null) {
        break missingId;
      }

      id = R.id.raise_price_coupon_tv;
      TextView raisePriceCouponTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (raisePriceCouponTv == null) {
        break missingId;
      }

      id = R.id.ticket_desc;
      TextView ticketDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new RaisePriceTicketView2Binding((LinearLayout) rootView, raisePriceCoupon,
          raisePriceCouponTv, ticketDesc);
    }
    // id still holds the last id tried, because each step sets id before searching. For example,
    // if only ticket_desc is absent, the message names R.id.ticket_desc in the form
    // package:id/ticket_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
