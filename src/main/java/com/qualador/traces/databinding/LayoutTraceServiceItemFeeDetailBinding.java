/*
 * Maps the views of layout_trace_service_item_fee_detail to typed fields: an image view and three
 * text views under a RelativeLayout root. Both inflate overloads inflate the layout and finish in
 * bind. bind looks up the four children in a fixed order and returns a binding only when all are
 * present, otherwise it throws with the first missing id. Fields are final and assigned once in
 * the private constructor, which only bind calls.
 */
package com.qualador.traces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.traces.R;

public final class LayoutTraceServiceItemFeeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivFeeNameSign;

  @NonNull
  public final TextView tvFeeName;

  @NonNull
  public final TextView tvFeeOriginalPrice;

  @NonNull
  public final TextView tvFeePrice;

  private LayoutTraceServiceItemFeeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivFeeNameSign, @NonNull TextView tvFeeName,
      @NonNull TextView tvFeeOriginalPrice, @NonNull TextView tvFeePrice) {
    this.rootView = rootView;
    this.ivFeeNameSign = ivFeeNameSign;
    this.tvFeeName = tvFeeName;
    this.tvFeeOriginalPrice = tvFeeOriginalPrice;
    this.tvFeePrice = tvFeePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static LayoutTraceServiceItemFeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTraceServiceItemFeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so a non-null parent only shapes layout params. The root
    // is attached afterwards only when attachToParent is true, which also requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_trace_service_item_fee_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTraceServiceItemFeeDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_fee_name_sign;
      // The lookup result is cast to AppCompatImageView on assignment. A view with this id of
      // another type throws a ClassCastException rather than breaking out.
      AppCompatImageView ivFeeNameSign = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeNameSign == null) {
        break missingId;
      }

      id = R.id.tv_fee_name;
      TextView tvFeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeName == null) {
        break missingId;
      }

      id = R.id.tv_fee_original_price;
      TextView tvFeeOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_fee_price;
      TextView tvFeePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFeePrice == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException, even though
      // all four children were found.
      return new LayoutTraceServiceItemFeeDetailBinding((RelativeLayout) rootView, ivFeeNameSign,
          tvFeeName, tvFeeOriginalPrice, tvFeePrice);
    }
    // For example, if tv_fee_original_price is the only missing child, the first two checks pass
    // and id holds R.id.tv_fee_original_price here, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
