/*
 * Binds the return header layout: a ConstraintLayout with a status text, product number and IMEI
 * texts, two copy icons and two Flow helpers. inflate creates it and calls bind, which finds the
 * seven children in a fixed order before building the object. LayoutItemPopReturningBinding.bind
 * also calls this bind on its header_status view, so a child absent here makes that outer bind
 * throw with this layout's ID.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPopReturnHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Flow helper, looked up by ID like the visible children; bind throws if it
   * is absent, even though it is not a drawn widget.
   */
  @NonNull
  public final Flow imeiFlow;

  @NonNull
  public final ImageView ivCopyImei;

  @NonNull
  public final ImageView ivCopyProduct;

  @NonNull
  public final Flow productFlow;

  @NonNull
  public final TextView tvHeaderStatus;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvProductNo;

  private LayoutPopReturnHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Flow imeiFlow,
      @NonNull ImageView ivCopyImei, @NonNull ImageView ivCopyProduct, @NonNull Flow productFlow,
      @NonNull TextView tvHeaderStatus, @NonNull TextView tvImei, @NonNull TextView tvProductNo) {
    this.rootView = rootView;
    this.imeiFlow = imeiFlow;
    this.ivCopyImei = ivCopyImei;
    this.ivCopyProduct = ivCopyProduct;
    this.productFlow = productFlow;
    this.tvHeaderStatus = tvHeaderStatus;
    this.tvImei = tvImei;
    this.tvProductNo = tvProductNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopReturnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopReturnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_return_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopReturnHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.imei_flow;
      Flow imeiFlow = ViewBindings.findChildViewById(rootView, id);
      if (imeiFlow == null) {
        break missingId;
      }

      id = R.id.iv_copy_imei;
      ImageView ivCopyImei = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyImei == null) {
        break missingId;
      }

      id = R.id.iv_copy_product;
      ImageView ivCopyProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyProduct == null) {
        break missingId;
      }

      id = R.id.product_flow;
      Flow productFlow = ViewBindings.findChildViewById(rootView, id);
      if (productFlow == null) {
        break missingId;
      }

      id = R.id.tv_header_status;
      TextView tvHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderStatus == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_product_no;
      TextView tvProductNo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNo == null) {
        break missingId;
      }

      return new LayoutPopReturnHeaderBinding((ConstraintLayout) rootView, imeiFlow, ivCopyImei,
          ivCopyProduct, productFlow, tvHeaderStatus, tvImei, tvProductNo);
    }
    // Reached only through a break; turns the last stored ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
