/*
 * Wraps an inflated auction zone card variant with a countdown. Its root is a FrameLayout holding
 * four text views, which it exposes as typed fields. Both inflate overloads hand the detached root
 * to bind. bind checks that every required child exists before calling the private constructor, so
 * each public field is non-null on any instance. The root frame is kept both privately as rootView
 * and publicly under its own field name.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAuctionZoneCardThreeTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same instance as rootView, because bind passes the cast root twice. Changing its
   * layout params or visibility changes the whole card.
   */
  @NonNull
  public final FrameLayout flAuctionZoneCardThreeTime;

  @NonNull
  public final TextView tvAuctionZoneCardThreeCountdownTime;

  @NonNull
  public final TextView tvAuctionZoneCardThreeTimeDescription;

  @NonNull
  public final TextView tvAuctionZoneCardThreeTimeName;

  @NonNull
  public final TextView tvAuctionZoneCardThreeTimeStatus;

  private LayoutAuctionZoneCardThreeTimeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAuctionZoneCardThreeTime,
      @NonNull TextView tvAuctionZoneCardThreeCountdownTime,
      @NonNull TextView tvAuctionZoneCardThreeTimeDescription,
      @NonNull TextView tvAuctionZoneCardThreeTimeName, @NonNull TextView tvAuctionZoneCardThreeTimeStatus) {
    this.rootView = rootView;
    this.flAuctionZoneCardThreeTime = flAuctionZoneCardThreeTime;
    this.tvAuctionZoneCardThreeCountdownTime = tvAuctionZoneCardThreeCountdownTime;
    this.tvAuctionZoneCardThreeTimeDescription = tvAuctionZoneCardThreeTimeDescription;
    this.tvAuctionZoneCardThreeTimeName = tvAuctionZoneCardThreeTimeName;
    this.tvAuctionZoneCardThreeTimeStatus = tvAuctionZoneCardThreeTimeStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuctionZoneCardThreeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuctionZoneCardThreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent. The returned view is still the card root, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_auction_zone_card_three_time, parent, false);
    // Attaching is a separate step so the caller decides when the card joins the parent. A null
    // parent with true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuctionZoneCardThreeTimeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // The cast happens before any lookup. A root of another type fails with ClassCastException,
      // not with the missing-view error.
      FrameLayout flAuctionZoneCardThreeTime = (FrameLayout) rootView;
      // Children are checked in the order countdown, description, name, status. The first absent
      // one leaves its id set and breaks out. For example, if description and status are both
      // absent, the message names description.
      id = R.id.tv_auction_zone_card_three_countdown_time;
      TextView tvAuctionZoneCardThreeCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionZoneCardThreeCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_auction_zone_card_three_time_description;
      TextView tvAuctionZoneCardThreeTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionZoneCardThreeTimeDescription == null) {
        break missingId;
      }

      id = R.id.tv_auction_zone_card_three_time_name;
      TextView tvAuctionZoneCardThreeTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionZoneCardThreeTimeName == null) {
        break missingId;
      }

      id = R.id.tv_auction_zone_card_three_time_status;
      TextView tvAuctionZoneCardThreeTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionZoneCardThreeTimeStatus == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned views.
      return new LayoutAuctionZoneCardThreeTimeBinding((FrameLayout) rootView,
          flAuctionZoneCardThreeTime, tvAuctionZoneCardThreeCountdownTime,
          tvAuctionZoneCardThreeTimeDescription, tvAuctionZoneCardThreeTimeName,
          tvAuctionZoneCardThreeTimeStatus);
    }
    // id still holds the id of the view that failed. getResourceName yields its package:type/entry
    // form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
