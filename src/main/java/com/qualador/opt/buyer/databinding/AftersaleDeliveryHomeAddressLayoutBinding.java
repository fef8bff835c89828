/*
 * Wraps the inflated aftersale delivery home-address layout and exposes its child views as final
 * fields. Both inflate overloads end in bind, which resolves every required child by id and then
 * builds the binding through the private constructor, or throws naming the first id it could not
 * find. The root is held twice, privately for getRoot and as shangMenQujianLayout, because that id
 * belongs to the root itself.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.google.android.material.textview.MaterialTextView;

public final class AftersaleDeliveryHomeAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addAdresLayout;

  @NonNull
  public final ImageView canEditFlagImgv;

  @NonNull
  public final TextView deliveryAddAddress;

  @NonNull
  public final LinearLayout pickUpAddressLayout;

  @NonNull
  public final MaterialTextView pickUpAddressTv;

  @NonNull
  public final MaterialTextView receiverInfoTv;

  @NonNull
  public final LinearLayout shangMenQujianLayout;

  private AftersaleDeliveryHomeAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addAdresLayout, @NonNull ImageView canEditFlagImgv,
      @NonNull TextView deliveryAddAddress, @NonNull LinearLayout pickUpAddressLayout,
      @NonNull MaterialTextView pickUpAddressTv, @NonNull MaterialTextView receiverInfoTv,
      @NonNull LinearLayout shangMenQujianLayout) {
    this.rootView = rootView;
    this.addAdresLayout = addAdresLayout;
    this.canEditFlagImgv = canEditFlagImgv;
    this.deliveryAddAddress = deliveryAddAddress;
    this.pickUpAddressLayout = pickUpAddressLayout;
    this.pickUpAddressTv = pickUpAddressTv;
    this.receiverInfoTv = receiverInfoTv;
    this.shangMenQujianLayout = shangMenQujianLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftersaleDeliveryHomeAddressLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftersaleDeliveryHomeAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is done by hand
    // because inflating with attach true would return the parent instead of the layout root that
    // bind needs. If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.aftersale_delivery_home_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftersaleDeliveryHomeAddressLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below. Since id is set
    // before each lookup, it still holds the failing one after the break: with canEditFlagImgv
    // absent, the message ends in the resource name of R.id.canEditFlagImgv.
    missingId: {
      id = R.id.addAdresLayout;
      LinearLayout addAdresLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAdresLayout == null) {
        break missingId;
      }

      id = R.id.canEditFlagImgv;
      ImageView canEditFlagImgv = ViewBindings.findChildViewById(rootView, id);
      if (canEditFlagImgv == null) {
        break missingId;
      }

      id = R.id.delivery_add_address;
      TextView deliveryAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddAddress == null) {
        break missingId;
      }

      id = R.id.pickUpAddressLayout;
      LinearLayout pickUpAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickUpAddressLayout == null) {
        break missingId;
      }

      id = R.id.pickUpAddressTv;
      MaterialTextView pickUpAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (pickUpAddressTv == null) {
        break missingId;
      }

      id = R.id.receiverInfoTv;
      MaterialTextView receiverInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (receiverInfoTv == null) {
        break missingId;
      }

      // This id is the root's own, so the view is taken by casting rather than looked up, and it
      // is the same object as rootView. A root that is not a LinearLayout throws
      // ClassCastException here, and only after all six lookups have succeeded.
      LinearLayout shangMenQujianLayout = (LinearLayout) rootView;

      return new AftersaleDeliveryHomeAddressLayoutBinding((LinearLayout) rootView, addAdresLayout,
          canEditFlagImgv, deliveryAddAddress, pickUpAddressLayout, pickUpAddressTv,
          receiverInfoTv, shangMenQujianLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
