/*
 * Binds a product info layout: a LinearLayout root containing llInspectionProductInfo and the
 * TextViews tvImei, tvLevel, tvProductName and tvSkuName. The inflate overloads load the layout
 * and pass its root to bind. bind finds the five children in a fixed order and stops at the first
 * missing one, so a binding exists only when all of them are present.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutInspectionProductInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant found by ID. bind's lookup never matches the root itself, so the root and this
   * container are distinct views.
   */
  @NonNull
  public final LinearLayout llInspectionProductInfo;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSkuName;

  private LayoutInspectionProductInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInspectionProductInfo, @NonNull TextView tvImei,
      @NonNull TextView tvLevel, @NonNull TextView tvProductName, @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.llInspectionProductInfo = llInspectionProductInfo;
    this.tvImei = tvImei;
    this.tvLevel = tvLevel;
    this.tvProductName = tvProductName;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInspectionProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInspectionProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_inspection_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInspectionProductInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_inspection_product_info;
      // Searched first. If it is missing, no TextView lookups run and the error names
      // ll_inspection_product_info.
      LinearLayout llInspectionProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInspectionProductInfo == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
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

      return new LayoutInspectionProductInfoBinding((LinearLayout) rootView,
          llInspectionProductInfo, tvImei, tvLevel, tvProductName, tvSkuName);
    }
    // Example: with the container, tvImei and tvLevel found but tv_product_name absent, id was
    // last set to R.id.tv_product_name. getResourceName then gives a name ending in
    // id/tv_product_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
