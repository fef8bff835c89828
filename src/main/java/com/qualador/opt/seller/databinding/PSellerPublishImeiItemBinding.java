/*
 * Binds one IMEI entry row: a RelativeLayout root with an EditText for the value, two ImageViews
 * and a TextView. inflate builds the row from its layout resource and forwards it to bind. bind
 * resolves edt_imei, iv_clear, iv_scan and tv_delete in that order and constructs the holder only
 * if all four exist. A missing child ends the lookups and raises NullPointerException naming it.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PSellerPublishImeiItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only editable view in the row.
   */
  @NonNull
  public final EditText edtImei;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvDelete;

  private PSellerPublishImeiItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtImei, @NonNull ImageView ivClear, @NonNull ImageView ivScan,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.edtImei = edtImei;
    this.ivClear = ivClear;
    this.ivScan = ivScan;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PSellerPublishImeiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PSellerPublishImeiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the row parent's layout params without
    // adding it. The explicit addView attaches it only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.p_seller_publish_imei_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PSellerPublishImeiItemBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // If iv_scan is absent, id is R.id.iv_scan when the break fires, and tv_delete is never looked
    // up.
    missingId: {
      id = R.id.edt_imei;
      EditText edtImei = ViewBindings.findChildViewById(rootView, id);
      if (edtImei == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. The two ImageViews are passed in lookup order, so
      // their positions must not be swapped.
      return new PSellerPublishImeiItemBinding((RelativeLayout) rootView, edtImei, ivClear, ivScan,
          tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
