/*
 * Gives typed access to the three children of the layout_batch_bid_header layout: a group-select
 * check box and product and SKU name texts. inflate builds the tree, optionally attaches it, and
 * hands it to bind. bind must find all three ids below a LinearLayout root, or else it throws.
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

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBatchBidHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbGroupSelect;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSkuName;

  /**
   * Only bind calls this, after confirming none of the three views is null.
   */
  private LayoutBatchBidHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbGroupSelect, @NonNull TextView tvProductName,
      @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.cbGroupSelect = cbGroupSelect;
    this.tvProductName = tvProductName;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatchBidHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatchBidHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_batch_bid_header, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatchBidHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so with cb_group_select present and both name texts missing,
      // the exception names tv_product_name.
      id = R.id.cb_group_select;
      CheckBox cbGroupSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbGroupSelect == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, after all three children are found.
      return new LayoutBatchBidHeaderBinding((LinearLayout) rootView, cbGroupSelect, tvProductName,
          tvSkuName);
    }
    // Resolves whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
