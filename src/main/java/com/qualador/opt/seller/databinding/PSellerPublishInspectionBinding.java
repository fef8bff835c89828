/*
 * Wraps a layout whose root is itself a RecyclerView and that needs no child lookups. inflate
 * builds the view from its layout resource and passes it to bind. bind casts the root and stores
 * that same object twice, as the root and as recyclerview.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;

public final class PSellerPublishInspectionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private PSellerPublishInspectionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PSellerPublishInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PSellerPublishInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p_seller_publish_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PSellerPublishInspectionBinding bind(@NonNull View rootView) {
    // Casting null to RecyclerView succeeds, so without this check bind would return a holder with
    // null fields despite the NonNull annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // getRoot() and recyclerview return the same instance. A root that is not a RecyclerView
    // throws ClassCastException here.
    RecyclerView recyclerview = (RecyclerView) rootView;

    return new PSellerPublishInspectionBinding((RecyclerView) rootView, recyclerview);
  }
}
