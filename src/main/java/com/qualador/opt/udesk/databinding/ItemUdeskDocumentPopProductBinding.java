/*
 * Binds the item_udesk_document_pop_product layout to typed fields: a LinearLayoutCompat root
 * holding two ImageViews, the ll_price_area container and five TextViews. Inflation through either
 * inflate overload flows into bind, which resolves all eight children by id in a fixed order. Only
 * a full set reaches the private constructor, so a returned binding never has a null field. A
 * missing child ends in a NullPointerException naming the first id that failed.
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

public final class ItemUdeskDocumentPopProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivNeedConfirm;

  /**
   * A nested container bound alongside the leaf views; tv_price is resolved separately, so both
   * the group and its text are reachable.
   */
  @NonNull
  public final LinearLayoutCompat llPriceArea;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductNo;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvSkuProperty;

  @NonNull
  public final TextView tvStatus;

  /**
   * Parameter order mirrors the fields and bind's argument list. Since five parameters are
   * TextViews, a mismatch would compile yet wire the wrong views.
   */
  private ItemUdeskDocumentPopProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCopy, @NonNull ImageView ivNeedConfirm,
      @NonNull LinearLayoutCompat llPriceArea, @NonNull TextView tvPrice,
      @NonNull TextView tvProductNo, @NonNull TextView tvSkuName, @NonNull TextView tvSkuProperty,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivNeedConfirm = ivNeedConfirm;
    this.llPriceArea = llPriceArea;
    this.tvPrice = tvPrice;
    this.tvProductNo = tvProductNo;
    this.tvSkuName = tvSkuName;
    this.tvSkuProperty = tvSkuProperty;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUdeskDocumentPopProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent, no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUdeskDocumentPopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root itself. The optional addView
    // below then attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_udesk_document_pop_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUdeskDocumentPopProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks proceed top to bottom; if both iv_copy and tv_status are missing, id stops at
      // iv_copy.
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_need_confirm;
      ImageView ivNeedConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedConfirm == null) {
        break missingId;
      }

      id = R.id.ll_price_area;
      // The generic lookup casts to the assigned type, so a non-LinearLayoutCompat view with this
      // id throws ClassCastException here.
      LinearLayoutCompat llPriceArea = ViewBindings.findChildViewById(rootView, id);
      if (llPriceArea == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      id = R.id.tv_sku_property;
      TextView tvSkuProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuProperty == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a LinearLayoutCompat
      // throws ClassCastException at this cast.
      return new ItemUdeskDocumentPopProductBinding((LinearLayoutCompat) rootView, ivCopy,
          ivNeedConfirm, llPriceArea, tvPrice, tvProductNo, tvSkuName, tvSkuProperty, tvStatus);
    }
    // id still holds the first failed id, turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
