/*
 * Binds the raise_price_ticket_view layout, a LinearLayout root with a coupon container and two
 * text views, to typed final fields. The inflate overloads create the view tree and then hand it
 * to bind. bind, which can also be used on its own, either returns a binding with every field
 * filled or throws, naming the first child it could not find.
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

public final class RaisePriceTicketViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout raisePriceCoupon;

  @NonNull
  public final TextView raisePriceCouponTv;

  @NonNull
  public final TextView ticketDesc;

  private RaisePriceTicketViewBinding(@NonNull LinearLayout rootView,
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
  public static RaisePriceTicketViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent, no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaisePriceTicketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false for attach yields layout params suited to parent.
    // The add is done by hand below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.raise_price_ticket_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaisePriceTicketViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run in a fixed order: coupon container, coupon text, description. If several are
      // absent, only the first in this order is reported.
      id = R.id.raise_price_coupon;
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

      // rootView is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RaisePriceTicketViewBinding((LinearLayout) rootView, raisePriceCoupon,
          raisePriceCouponTv, ticketDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
