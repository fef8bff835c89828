/*
 * Binds a CheckBox and two TextViews from the delivery_type_item layout under a LinearLayout root.
 * inflate delegates to bind, which throws naming the first missing ID among checkbox,
 * delivery_type_desc and delivery_type_title, checked in that order.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class DeliveryTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView deliveryTypeDesc;

  @NonNull
  public final TextView deliveryTypeTitle;

  /**
   * deliveryTypeDesc and deliveryTypeTitle share the TextView type, so swapping them in a call
   * would compile but bind each field to the other view.
   */
  private DeliveryTypeItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView deliveryTypeDesc, @NonNull TextView deliveryTypeTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.deliveryTypeDesc = deliveryTypeDesc;
    this.deliveryTypeTitle = deliveryTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added with
   * parent.addView rather than by LayoutInflater.
   */
  @NonNull
  public static DeliveryTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryTypeItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Requires a CheckBox or a subclass under this ID, or the assignment throws
      // ClassCastException.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.delivery_type_desc;
      TextView deliveryTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeDesc == null) {
        break missingId;
      }

      id = R.id.delivery_type_title;
      TextView deliveryTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeTitle == null) {
        break missingId;
      }

      return new DeliveryTypeItemBinding((LinearLayout) rootView, checkbox, deliveryTypeDesc,
          deliveryTypeTitle);
    }
    // Converts the failed ID to its full resource name and throws it as a NullPointerException, so
    // the failure surfaces at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
