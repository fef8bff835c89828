/*
 * Wraps the take_delivery_code_item layout, a LinearLayout root with two TextViews, and exposes
 * both as typed fields. inflate builds the tree and calls bind on its root; bind finds each
 * TextView by id in turn and returns an object only when both exist, otherwise throwing an error
 * that names the first id not found.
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

/**
 * Inflate and bind entry TakeDeliveryCodeItemBinding from resource layout file R.layout.take_delivery_code_item
 */
@SuppressWarnings("unused")
public final class TakeDeliveryCodeItemBinding implements ViewBinding {
  /**
   * Returned from getRoot; bind casts the given view to LinearLayout only after both text views
   * are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView takeDeliveryCodeDesc;

  @NonNull
  public final TextView takeDeliveryCodeTv;

  /**
   * Only bind calls this, after both lookups pass, so the fields are never null.
   */
  private TakeDeliveryCodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView takeDeliveryCodeDesc, @NonNull TextView takeDeliveryCodeTv) {
    this.rootView = rootView;
    this.takeDeliveryCodeDesc = takeDeliveryCodeDesc;
    this.takeDeliveryCodeTv = takeDeliveryCodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakeDeliveryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakeDeliveryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout parameters but leaves adding to the check below; with
    // attachToParent true a null parent cannot be added to.
    View root = inflater.inflate(R.layout.take_delivery_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakeDeliveryCodeItemBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup, so a break leaves it equal to the id that failed.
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

      // A root of a type other than LinearLayout throws a ClassCastException here, after both
      // children are found.
      return new TakeDeliveryCodeItemBinding((LinearLayout) rootView, takeDeliveryCodeDesc,
          takeDeliveryCodeTv);
    }
    // With take_delivery_code_desc present but take_delivery_code_tv absent, the message names
    // id/take_delivery_code_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
