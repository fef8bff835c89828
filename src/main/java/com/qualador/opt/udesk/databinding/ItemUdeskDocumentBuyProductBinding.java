/*
 * Binds the item_udesk_document_buy_product layout to typed fields: a LinearLayoutCompat root
 * holding one copy ImageView and five TextViews. Both inflate overloads end in bind, and callers
 * that already hold an inflated root can call bind directly. bind resolves every child id before
 * the private constructor runs, so a returned instance has all six child fields set; otherwise
 * bind throws.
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

public final class ItemUdeskDocumentBuyProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCopy;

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

  private ItemUdeskDocumentBuyProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCopy, @NonNull TextView tvPrice, @NonNull TextView tvProductNo,
      @NonNull TextView tvSkuName, @NonNull TextView tvSkuProperty, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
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
  public static ItemUdeskDocumentBuyProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUdeskDocumentBuyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while forcing attachToRoot to false lets the inflater size the root's layout
    // params for parent without adding it. The add happens below only on request, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_udesk_document_buy_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUdeskDocumentBuyProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this fixed order. If tv_price and tv_status are both absent, id stops at
      // tv_price and only that name is reported.
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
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

      // This cast throws ClassCastException if the root is not a LinearLayoutCompat, even when
      // every child was found.
      return new ItemUdeskDocumentBuyProductBinding((LinearLayoutCompat) rootView, ivCopy, tvPrice,
          tvProductNo, tvSkuName, tvSkuProperty, tvStatus);
    }
    // getResourceName maps the numeric id back to its full resource name, so the message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
