/*
 * Wraps the take-delivery-code layout, a ConstraintLayout root with two required TextViews, so
 * callers get typed access without repeated id lookups. inflate creates the layout and delegates
 * to bind. bind looks up both children in order and throws with the first missing id's resource
 * name, so a constructed binding always has both views set.
 */
package com.qualador.traces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.traces.R;

public final class LayoutTraceTitleItemTakeDeliveryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView takeDeliveryCodeDesc;

  @NonNull
  public final TextView takeDeliveryCodeTv;

  private LayoutTraceTitleItemTakeDeliveryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView takeDeliveryCodeDesc, @NonNull TextView takeDeliveryCodeTv) {
    this.rootView = rootView;
    this.takeDeliveryCodeDesc = takeDeliveryCodeDesc;
    this.takeDeliveryCodeTv = takeDeliveryCodeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTraceTitleItemTakeDeliveryCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTraceTitleItemTakeDeliveryCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so that bind receives the new root; passing the
    // parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.layout_trace_title_item_take_delivery_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTraceTitleItemTakeDeliveryCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.take_delivery_code_desc;
      TextView takeDeliveryCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (takeDeliveryCodeDesc == null) {
        break missingId;
      }

      id = R.id.take_delivery_code_tv;
      TextView takeDeliveryCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (takeDeliveryCodeTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast fails with ClassCastException if the view
      // passed to bind is not a ConstraintLayout.
      return new LayoutTraceTitleItemTakeDeliveryCodeBinding((ConstraintLayout) rootView,
          takeDeliveryCodeDesc, takeDeliveryCodeTv);
    }
    // If only take_delivery_code_tv is missing, id holds R.id.take_delivery_code_tv here and its
    // full name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
