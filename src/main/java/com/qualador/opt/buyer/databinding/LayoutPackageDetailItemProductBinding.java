/*
 * Binds the package product row: a LuBanButton, a plain View and five TextViews, all found under a
 * ConstraintLayout root that is also exposed as rlOrderItem. inflate loads
 * R.layout.layout_package_detail_item_product and passes the root to bind. bind resolves the
 * children in order and either returns a fully populated binding or throws a NullPointerException
 * naming the first missing ID.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPackageDetailItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LuBanButton btnApplyAftersale;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Same instance as rootView; taken by a cast in bind, not found by a lookup.
   */
  @NonNull
  public final ConstraintLayout rlOrderItem;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvSku;

  private LayoutPackageDetailItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull LuBanButton btnApplyAftersale, @NonNull View line,
      @NonNull ConstraintLayout rlOrderItem, @NonNull TextView tvLevel,
      @NonNull TextView tvProductCode, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvSku) {
    this.rootView = rootView;
    this.btnApplyAftersale = btnApplyAftersale;
    this.line = line;
    this.rlOrderItem = rlOrderItem;
    this.tvLevel = tvLevel;
    this.tvProductCode = tvProductCode;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageDetailItemProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageDetailItemProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so that bind gets this layout's root. If attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.layout_package_detail_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackageDetailItemProductBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error path can name the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_apply_aftersale;
      LuBanButton btnApplyAftersale = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyAftersale == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This step performs no lookup and never breaks out of the block. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException here, before tv_level is searched.
      ConstraintLayout rlOrderItem = (ConstraintLayout) rootView;

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_product_code;
      TextView tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      return new LayoutPackageDetailItemProductBinding((ConstraintLayout) rootView,
          btnApplyAftersale, line, rlOrderItem, tvLevel, tvProductCode, tvProductName,
          tvProductPrice, tvSku);
    }
    // Example: with btn_apply_aftersale present but line absent, the block exits at the second
    // check with id set to R.id.line. The message then names line, even if later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
