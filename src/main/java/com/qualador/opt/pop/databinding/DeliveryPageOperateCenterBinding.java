/*
 * Wraps the delivery_page_operate_center layout, a LinearLayout root with two LinearLayouts and
 * three TextViews below it, in one object with typed fields. Both inflate overloads build the tree
 * and then call bind, which can also be used on an existing view. bind looks up every child by id
 * and either returns a binding with all fields set or throws.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;

public final class DeliveryPageOperateCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressInfoLl;

  @NonNull
  public final LinearLayout addressPlaceholder;

  @NonNull
  public final TextView tvAddresss;

  @NonNull
  public final TextView tvCopyInfo;

  @NonNull
  public final TextView tvNamePhone;

  private DeliveryPageOperateCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressInfoLl, @NonNull LinearLayout addressPlaceholder,
      @NonNull TextView tvAddresss, @NonNull TextView tvCopyInfo, @NonNull TextView tvNamePhone) {
    this.rootView = rootView;
    this.addressInfoLl = addressInfoLl;
    this.addressPlaceholder = addressPlaceholder;
    this.tvAddresss = tvAddresss;
    this.tvCopyInfo = tvCopyInfo;
    this.tvNamePhone = tvNamePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryPageOperateCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container type to build the root's layout params from,
    // so the root comes back unattached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryPageOperateCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params of its type; attaching is
    // left to addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.delivery_page_operate_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryPageOperateCenterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in `id`.
    int id;
    // Views are checked in this order; if only tv_copy_info is missing, id still holds
    // R.id.tv_copy_info and the message reads "Missing required view with ID:
    // <package>:id/tv_copy_info".
    missingId: {
      id = R.id.address_info_ll;
      LinearLayout addressInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoLl == null) {
        break missingId;
      }

      id = R.id.address_placeholder;
      LinearLayout addressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (addressPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_addresss;
      TextView tvAddresss = ViewBindings.findChildViewById(rootView, id);
      if (tvAddresss == null) {
        break missingId;
      }

      id = R.id.tv_copy_info;
      TextView tvCopyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyInfo == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout throws ClassCastException here,
      // even though every child was found.
      return new DeliveryPageOperateCenterBinding((LinearLayout) rootView, addressInfoLl,
          addressPlaceholder, tvAddresss, tvCopyInfo, tvNamePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
