/*
 * Binds the seller_quick_inquiry_item layout, a LinearLayout root holding a RecyclerView and four
 * text views for product name, reference, reference price and sku. inflate creates the tree and
 * passes it to bind. bind takes llRoot from the root by cast and looks the other five views up by
 * id in a fixed order. If any lookup misses, the resource name of that id goes into a
 * NullPointerException; otherwise the binding is built through the private constructor.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SellerQuickInquiryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, since bind assigns the cast root, so llRoot and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvReferencePrice;

  @NonNull
  public final TextView tvSku;

  private SellerQuickInquiryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvProductName, @NonNull TextView tvReference,
      @NonNull TextView tvReferencePrice, @NonNull TextView tvSku) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.recyclerview = recyclerview;
    this.tvProductName = tvProductName;
    this.tvReference = tvReference;
    this.tvReferencePrice = tvReferencePrice;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerQuickInquiryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerQuickInquiryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seller_quick_inquiry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerQuickInquiryItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; `id` then names it in the exception.
    int id;
    missingId: {
      // Taken from the root by cast instead of by an id search, so it can never be reported
      // missing. A root that is not a LinearLayout throws a ClassCastException here, before any
      // lookup.
      LinearLayout ll_root = (LinearLayout) rootView;

      id = R.id.recyclerview;
      // Only the RecyclerView reference is bound; this class sets no adapter or layout manager on
      // it.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tv_reference_price;
      TextView tvReferencePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReferencePrice == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // The root is passed twice, once for rootView and once as ll_root.
      return new SellerQuickInquiryItemBinding((LinearLayout) rootView, ll_root, recyclerview,
          tvProductName, tvReference, tvReferencePrice, tvSku);
    }
    // id still holds the failed lookup; for example, a missing tv_reference means recyclerview and
    // tv_product_name were found and the message names tv_reference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
