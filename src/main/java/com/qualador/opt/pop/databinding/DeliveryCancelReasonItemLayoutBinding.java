/*
 * Binds the delivery_cancel_reason_item_layout tree: a LinearLayout root with one TextView found
 * by the id delivery_cancel_reason_name. inflate builds the tree, and bind resolves the TextView,
 * returning a binding or throwing NullPointerException with the id name when it is absent.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;

public final class DeliveryCancelReasonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryCancelReasonName;

  private DeliveryCancelReasonItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryCancelReasonName) {
    this.rootView = rootView;
    this.deliveryCancelReasonName = deliveryCancelReasonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryCancelReasonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without parent-derived layout params, so callers attach
    // getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryCancelReasonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. The parent, if any, only shapes layout params, and addView below
    // performs the attach.
    View root = inflater.inflate(R.layout.delivery_cancel_reason_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryCancelReasonItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delivery_cancel_reason_name;
      TextView deliveryCancelReasonName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCancelReasonName == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a non-LinearLayout root passes the id check and then
      // fails with ClassCastException.
      return new DeliveryCancelReasonItemLayoutBinding((LinearLayout) rootView,
          deliveryCancelReasonName);
    }
    // id can only be delivery_cancel_reason_name here, the one id assigned before a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
