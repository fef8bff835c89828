/*
 * Binds a layout whose ConstraintLayout root holds three TextViews and a plain View. It is used
 * either on its own through inflate or as an included block through bind, as
 * PopPDeliveryActivityBindProductImeiBinding does. bind looks up all four children inside the root
 * it is given, so when used for an included block it sees only that block's subtree. The instance
 * is built only after every lookup succeeds.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopPDeliveryLayoutProductInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNo;

  @NonNull
  public final TextView tvProductSku;

  /**
   * This child is typed as a plain View, so callers can change things like visibility or
   * background but nothing text-specific.
   */
  @NonNull
  public final View viewDashLine;

  private PopPDeliveryLayoutProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProductName, @NonNull TextView tvProductNo, @NonNull TextView tvProductSku,
      @NonNull View viewDashLine) {
    this.rootView = rootView;
    this.tvProductName = tvProductName;
    this.tvProductNo = tvProductNo;
    this.tvProductSku = tvProductSku;
    this.viewDashLine = viewDashLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPDeliveryLayoutProductInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static PopPDeliveryLayoutProductInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_p_delivery_layout_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPDeliveryLayoutProductInfoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out and reports the id that was not found.
    int id;
    // Lookups stop at the first miss. If tv_product_name and tv_product_no exist but
    // tv_product_sku does not, the message names tv_product_sku and view_dash_line is never
    // checked.
    missingId: {
      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_no;
      TextView tvProductNo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNo == null) {
        break missingId;
      }

      id = R.id.tv_product_sku;
      TextView tvProductSku = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSku == null) {
        break missingId;
      }

      id = R.id.view_dash_line;
      View viewDashLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLine == null) {
        break missingId;
      }

      // When called from the activity binding, rootView is the included view, so that view must be
      // a ConstraintLayout or this cast throws ClassCastException.
      return new PopPDeliveryLayoutProductInfoBinding((ConstraintLayout) rootView, tvProductName,
          tvProductNo, tvProductSku, viewDashLine);
    }
    // Builds the message from the resource name of the id that failed. The caller sees this
    // NullPointerException even when the lookup was made on behalf of an outer binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
