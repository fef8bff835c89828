/*
 * Wraps the item_return_failed_reason layout, a LinearLayoutCompat root with the TextViews
 * tv_unpaid_fee and tv_view_fee, and exposes both as final fields once bind has found them.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

/**
 * Created only by bind through the private constructor, so getRoot and both fields are never null.
 */
public final class ItemReturnFailedReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvUnpaidFee;

  @NonNull
  public final TextView tvViewFee;

  private ItemReturnFailedReasonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvUnpaidFee, @NonNull TextView tvViewFee) {
    this.rootView = rootView;
    this.tvUnpaidFee = tvUnpaidFee;
    this.tvViewFee = tvViewFee;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is created without layout params from any container and is
   * left unattached.
   */
  @NonNull
  public static ItemReturnFailedReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnFailedReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; with true,
    // LayoutInflater would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_return_failed_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnFailedReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_unpaid_fee is checked before tv_view_fee, so when both are missing only tv_unpaid_fee is
    // reported, because the first failure exits the block.
    missingId: {
      id = R.id.tv_unpaid_fee;
      TextView tvUnpaidFee = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpaidFee == null) {
        break missingId;
      }

      id = R.id.tv_view_fee;
      TextView tvViewFee = ViewBindings.findChildViewById(rootView, id);
      if (tvViewFee == null) {
        break missingId;
      }

      // The root has not been cast before this point, so a root that is not a LinearLayoutCompat
      // throws ClassCastException here, after both children were found.
      return new ItemReturnFailedReasonBinding((LinearLayoutCompat) rootView, tvUnpaidFee,
          tvViewFee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
