/*
 * Binds the opt_return_item_status layout, a RelativeLayout holding a status_line view and two
 * text views. inflate creates the tree and defers to bind, which resolves each child by id in a
 * fixed order and either builds the binding or throws a NullPointerException that names the first
 * id it could not find.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptReturnItemStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget class under status_line satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View statusLine;

  @NonNull
  public final TextView tvProductNo;

  @NonNull
  public final TextView tvStatus;

  private OptReturnItemStatusBinding(@NonNull RelativeLayout rootView, @NonNull View statusLine,
      @NonNull TextView tvProductNo, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.statusLine = statusLine;
    this.tvProductNo = tvProductNo;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptReturnItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptReturnItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; passing parent only shapes the layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.opt_return_item_status, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptReturnItemStatusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order status_line, tv_product_no, tv_status, so a layout missing several
    // of these reports only the earliest.
    missingId: {
      id = R.id.status_line;
      View statusLine = ViewBindings.findChildViewById(rootView, id);
      if (statusLine == null) {
        break missingId;
      }

      id = R.id.tv_product_no;
      TextView tvProductNo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new OptReturnItemStatusBinding((RelativeLayout) rootView, statusLine, tvProductNo,
          tvStatus);
    }
    // The String reuses the label's name, which compiles because labels and variables live in
    // separate namespaces; getResourceName turns the int id into its readable package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
