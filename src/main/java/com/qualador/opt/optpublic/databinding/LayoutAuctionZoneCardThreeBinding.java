/*
 * Wraps an inflated auction zone card whose root is a FrameLayout holding three text views, and
 * exposes those views as typed fields. Both inflate overloads end in bind. bind casts the root,
 * looks up each required child by id, and only then calls the private constructor, so no instance
 * exists with a missing view.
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

public final class LayoutAuctionZoneCardThreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView: bind passes the cast root for both arguments, so it is
   * the card's root frame, not a child.
   */
  @NonNull
  public final FrameLayout flAuctionZoneCardThree;

  @NonNull
  public final TextView tvAuctionZoneCardThreeDescription;

  @NonNull
  public final TextView tvAuctionZoneCardThreeName;

  @NonNull
  public final TextView tvAuctionZoneCardThreeStatus;

  private LayoutAuctionZoneCardThreeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAuctionZoneCardThree,
      @NonNull TextView tvAuctionZoneCardThreeDescription, @NonNull TextView tvAuctionZoneCardThreeName,
      @NonNull TextView tvAuctionZoneCardThreeStatus) {
    this.rootView = rootView;
    this.flAuctionZoneCardThree = flAuctionZoneCardThree;
    this.tvAuctionZoneCardThreeDescription = tvAuctionZoneCardThreeDescription;
    this.tvAuctionZoneCardThreeName = tvAuctionZoneCardThreeName;
    this.tvAuctionZoneCardThreeStatus = tvAuctionZoneCardThreeStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuctionZoneCardThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the card
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuctionZoneCardThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. That way it returns the card root rather than the
    // parent, and bind always gets the card itself.
    View root = inflater.inflate(R.layout.layout_auction_zone_card_three, parent, false);
    // If this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuctionZoneCardThreeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing view is reported.
      FrameLayout flAuctionZoneCardThree = (FrameLayout) rootView;
      // Lookups run in the order description, name, status, and the first absent one sets id. For
      // example, with name and status both gone, the error names the name id.
      id = R.id.tv_auction_zone_card_three_description;
      TextView tvAuctionZoneCardThreeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionZoneCardThreeDescription == null) {
        break missingId;
      }

      id = R.id.tv_auction_zone_card_three_name;
      TextView tvAuctionZoneCardThreeName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionZoneCardThreeName == null) {
        break missingId;
      }

      id = R.id.tv_auction_zone_card_three_status;
      TextView tvAuctionZoneCardThreeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionZoneCardThreeStatus == null) {
        break missingId;
      }

      return new LayoutAuctionZoneCardThreeBinding((FrameLayout) rootView, flAuctionZoneCardThree,
          tvAuctionZoneCardThreeDescription, tvAuctionZoneCardThreeName,
          tvAuctionZoneCardThreeStatus);
    }
    // Only a break reaches this line. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
