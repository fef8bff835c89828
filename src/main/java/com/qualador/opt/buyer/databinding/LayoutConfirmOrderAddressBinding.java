/*
 * Holds typed references to the views of the layout_confirm_order_address layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass the result to bind. bind
 * looks up eight descendant views by ID and builds the instance through the private constructor,
 * so every instance comes from bind. A missing view stops construction with a NullPointerException
 * naming the first absent ID. Once built, the references never change because every field is
 * final.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class LayoutConfirmOrderAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose RelativeLayout return type saves callers
   * a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlNormal;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEditAddress;

  @NonNull
  public final TextView tvNamePhone;

  private LayoutConfirmOrderAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llNormal,
      @NonNull RelativeLayout rlEmpty, @NonNull RelativeLayout rlNormal, @NonNull TextView tvAddress,
      @NonNull TextView tvEditAddress, @NonNull TextView tvNamePhone) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llEmpty = llEmpty;
    this.llNormal = llNormal;
    this.rlEmpty = rlEmpty;
    this.rlNormal = rlNormal;
    this.tvAddress = tvAddress;
    this.tvEditAddress = tvEditAddress;
    this.tvNamePhone = tvNamePhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own RelativeLayout
    // root rather than parent, which the cast in bind needs. Parent still supplies layout params,
    // and attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.layout_confirm_order_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmOrderAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup fails and breaks out of
    // this block, id still names the view that was missing.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_normal;
      RelativeLayout rlNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlNormal == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_edit_address;
      TextView tvEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddress == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout; a root of another type throws ClassCastException
      // here, after all lookups have succeeded.
      return new LayoutConfirmOrderAddressBinding((RelativeLayout) rootView, ivArrow, llEmpty,
          llNormal, rlEmpty, rlNormal, tvAddress, tvEditAddress, tvNamePhone);
    }
    // Reached only from a break. Example: if iv_arrow is found but ll_empty is not, id holds
    // R.id.ll_empty and the message ends with that ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
