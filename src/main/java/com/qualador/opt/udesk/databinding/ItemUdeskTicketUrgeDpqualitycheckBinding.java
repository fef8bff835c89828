/*
 * Binds the item_udesk_ticket_urge_dpqualitycheck layout to typed fields: a LinearLayoutCompat
 * root holding one ImageView and three TextViews. Either inflate overload inflates the layout and
 * hands its root to bind. Those paths and a direct bind call on an existing view all end in the
 * same lookup and the same checks.
 */
package com.qualador.opt.udesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.opt.udesk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUdeskTicketUrgeDpqualitycheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvProductNo;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances only come from bind, which has already checked that every view passed
   * here was found.
   */
  private ItemUdeskTicketUrgeDpqualitycheckBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCopy, @NonNull TextView tvProductNo, @NonNull TextView tvSkuName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.tvProductNo = tvProductNo;
    this.tvSkuName = tvSkuName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUdeskTicketUrgeDpqualitycheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUdeskTicketUrgeDpqualitycheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. False keeps it from
    // attaching, so root is the inflated view itself and not the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_udesk_ticket_urge_dpqualitycheck, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUdeskTicketUrgeDpqualitycheckBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // The ids are looked up in a fixed order. The first one that is absent breaks out of the block
    // with id still holding it, skipping the return.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tv_product_no;
      TextView tvProductNo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNo == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemUdeskTicketUrgeDpqualitycheckBinding((LinearLayoutCompat) rootView, ivCopy,
          tvProductNo, tvSkuName, tvStatus);
    }
    // Turns the failing int id into its resource name, in the form package:id/tv_status when
    // tv_status was the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
