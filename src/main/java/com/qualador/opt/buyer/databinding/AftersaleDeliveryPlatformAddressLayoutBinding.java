/*
 * Wraps the inflated aftersale platform receiving-address layout and exposes its six text views
 * and its LinearLayout root as final fields. Both inflate overloads hand the new root to bind.
 * bind looks up each required child by id and builds the binding through the private constructor
 * only when all are present; otherwise it throws naming the first absent id.
 * platformReceiverAddressLayout refers to the root itself, not to a child.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.google.android.material.textview.MaterialTextView;

public final class AftersaleDeliveryPlatformAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView copyPlatformAdressTv;

  @NonNull
  public final MaterialTextView platforReceiverAddressTitleTv;

  @NonNull
  public final MaterialTextView platformCenterTv;

  @NonNull
  public final LinearLayout platformReceiverAddressLayout;

  @NonNull
  public final MaterialTextView platformReceiverAddressTv;

  @NonNull
  public final MaterialTextView platformReceiverTv;

  @NonNull
  public final TextView receiveAddressTip;

  private AftersaleDeliveryPlatformAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView copyPlatformAdressTv,
      @NonNull MaterialTextView platforReceiverAddressTitleTv,
      @NonNull MaterialTextView platformCenterTv,
      @NonNull LinearLayout platformReceiverAddressLayout,
      @NonNull MaterialTextView platformReceiverAddressTv,
      @NonNull MaterialTextView platformReceiverTv, @NonNull TextView receiveAddressTip) {
    this.rootView = rootView;
    this.copyPlatformAdressTv = copyPlatformAdressTv;
    this.platforReceiverAddressTitleTv = platforReceiverAddressTitleTv;
    this.platformCenterTv = platformCenterTv;
    this.platformReceiverAddressLayout = platformReceiverAddressLayout;
    this.platformReceiverAddressTv = platformReceiverAddressTv;
    this.platformReceiverTv = platformReceiverTv;
    this.receiveAddressTip = receiveAddressTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftersaleDeliveryPlatformAddressLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftersaleDeliveryPlatformAddressLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off during inflation so bind receives the layout root rather than the
    // parent. The parent, when given, only supplies layout params, and the view is added afterward
    // if asked. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.aftersale_delivery_platform_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftersaleDeliveryPlatformAddressLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break leaves id on the child that was not found and the
    // throw below reports exactly that one. For example, a missing platformCenterTv yields a
    // message ending in the resource name of R.id.platformCenterTv.
    missingId: {
      id = R.id.copyPlatformAdressTv;
      MaterialTextView copyPlatformAdressTv = ViewBindings.findChildViewById(rootView, id);
      if (copyPlatformAdressTv == null) {
        break missingId;
      }

      id = R.id.platfor_receiver_address_title_tv;
      MaterialTextView platforReceiverAddressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (platforReceiverAddressTitleTv == null) {
        break missingId;
      }

      id = R.id.platformCenterTv;
      MaterialTextView platformCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (platformCenterTv == null) {
        break missingId;
      }

      // Same object as rootView, obtained by cast because this id is the root's own. It runs after
      // three lookups, so a root that is not a LinearLayout throws ClassCastException here only if
      // those three children were found.
      LinearLayout platformReceiverAddressLayout = (LinearLayout) rootView;

      id = R.id.platformReceiverAddressTv;
      MaterialTextView platformReceiverAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (platformReceiverAddressTv == null) {
        break missingId;
      }

      id = R.id.platformReceiverTv;
      MaterialTextView platformReceiverTv = ViewBindings.findChildViewById(rootView, id);
      if (platformReceiverTv == null) {
        break missingId;
      }

      id = R.id.receive_address_tip;
      TextView receiveAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddressTip == null) {
        break missingId;
      }

      // rootView is cast again here for the private field, and this second cast cannot fail
      // because the one above already succeeded.
      return new AftersaleDeliveryPlatformAddressLayoutBinding((LinearLayout) rootView,
          copyPlatformAdressTv, platforReceiverAddressTitleTv, platformCenterTv,
          platformReceiverAddressLayout, platformReceiverAddressTv, platformReceiverTv,
          receiveAddressTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
