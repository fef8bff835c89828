/*
 * Holds typed references to the views of a pickup-address layout with a LinearLayout root. inflate
 * creates the view tree, optionally adds it to a parent and passes it to bind, which can also wrap
 * a root the caller already inflated. bind looks up five children in a fixed order and stops at
 * the first missing one, throwing with its resource name; the sixth field is the root itself.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

/**
 * View binding for layout {@code layout_logistics_address.xml}.
 */
public final class LayoutLogisticsAddressBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView canEditFlagImgv;

  public final LinearLayout pickUpAddressLayout;

  public final TextView pickUpAddressTitle;

  public final TextView pickUpAddressTv;

  public final TextView receiverInfoTv;

  /**
   * Not a separate child: bind sets it to the root LinearLayout, so it is the same object getRoot
   * returns.
   */
  public final LinearLayout shangMenQujianLayout;

  private LayoutLogisticsAddressBinding(LinearLayout rootView,
      ImageView canEditFlagImgv, LinearLayout pickUpAddressLayout,
      TextView pickUpAddressTitle, TextView pickUpAddressTv,
      TextView receiverInfoTv, LinearLayout shangMenQujianLayout) {
    this.rootView = rootView;
    this.canEditFlagImgv = canEditFlagImgv;
    this.pickUpAddressLayout = pickUpAddressLayout;
    this.pickUpAddressTitle = pickUpAddressTitle;
    this.pickUpAddressTv = pickUpAddressTv;
    this.receiverInfoTv = receiverInfoTv;
    this.shangMenQujianLayout = shangMenQujianLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutLogisticsAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLogisticsAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params; the view is
    // added afterwards only on request, and a parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_logistics_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLogisticsAddressBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are absent the message names the
      // first: with canEditFlagImgv and receiverInfoTv both missing, only canEditFlagImgv is
      // reported.
      id = R.id.canEditFlagImgv;
      ImageView canEditFlagImgv = ViewBindings.findChildViewById(rootView, id);
      if (canEditFlagImgv == null) {
        break missingId;
      }

      id = R.id.pickUpAddressLayout;
      LinearLayout pickUpAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickUpAddressLayout == null) {
        break missingId;
      }

      id = R.id.pickUpAddressTitle;
      TextView pickUpAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickUpAddressTitle == null) {
        break missingId;
      }

      id = R.id.pickUpAddressTv;
      TextView pickUpAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (pickUpAddressTv == null) {
        break missingId;
      }

      id = R.id.receiverInfoTv;
      TextView receiverInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (receiverInfoTv == null) {
        break missingId;
      }

      // Taken after all lookups succeed; no id is set because the root needs no search and cannot
      // be missing.
      LinearLayout shangMenQujianLayout = (LinearLayout) rootView;

      return new LayoutLogisticsAddressBinding((LinearLayout) rootView, canEditFlagImgv,
          pickUpAddressLayout, pickUpAddressTitle, pickUpAddressTv, receiverInfoTv,
          shangMenQujianLayout);
    }
    // getResourceName gives the full name in package:type/entry form, which concat appends to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
