/*
 * View binding for the customer header layout. inflate builds the view tree and hands it to bind.
 * bind finds four required children by id and wraps them together with the root, which getRoot
 * returns. If any child is missing, bind throws instead of returning a partly filled binding.
 */
package com.qualador.traces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.traces.R;

public final class LayoutCustomerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCustomerLocation;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerNameTel;

  @NonNull
  public final TextView tvReceiveAddress;

  private LayoutCustomerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCustomerLocation, @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvCustomerNameTel, @NonNull TextView tvReceiveAddress) {
    this.rootView = rootView;
    this.ivCustomerLocation = ivCustomerLocation;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerNameTel = tvCustomerNameTel;
    this.tvReceiveAddress = tvReceiveAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to build layout params for, and the inflated view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // bind needs that root to cast and search, and attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_customer_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first miss. Because id is set before each
    // search, breaking out leaves id naming the child that was not found.
    missingId: {
      id = R.id.iv_customer_location;
      ImageView ivCustomerLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerLocation == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_name_tel;
      TextView tvCustomerNameTel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNameTel == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new LayoutCustomerHeaderBinding((ConstraintLayout) rootView, ivCustomerLocation,
          tvCustomerAddress, tvCustomerNameTel, tvReceiveAddress);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
