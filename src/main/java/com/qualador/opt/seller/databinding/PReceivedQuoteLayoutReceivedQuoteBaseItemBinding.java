/*
 * Wraps the base received-quote item, whose LinearLayout root holds four TextViews. inflate builds
 * the tree from its layout resource and hands it to bind, which resolves the children in a fixed
 * order: product name, product number, SKU name, status. The holder is built only after all four
 * are found, so every public field is non-null once an instance exists.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PReceivedQuoteLayoutReceivedQuoteBaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNo;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, after every child has been checked.
   */
  private PReceivedQuoteLayoutReceivedQuoteBaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProductName, @NonNull TextView tvProductNo,
      @NonNull TextView tvSkuName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvProductName = tvProductName;
    this.tvProductNo = tvProductNo;
    this.tvSkuName = tvSkuName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PReceivedQuoteLayoutReceivedQuoteBaseItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PReceivedQuoteLayoutReceivedQuoteBaseItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take its layout params from parent.
    // Attaching happens only when requested, through addView, and then parent must be non-null.
    View root = inflater.inflate(R.layout.p_received_quote_layout_received_quote_base_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PReceivedQuoteLayoutReceivedQuoteBaseItemBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // A break from any check leaves id holding the resource that was not found, so the code after
    // the block can name it. The return inside the block is reached only when no check broke out.
    // For example, if tv_product_no is absent, id is R.id.tv_product_no at the throw and
    // tv_sku_name is never looked up.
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

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new PReceivedQuoteLayoutReceivedQuoteBaseItemBinding((LinearLayout) rootView,
          tvProductName, tvProductNo, tvSkuName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
