/*
 * Binds item_bill_list_param, a layout whose root is a TextView. That root is also the only bound
 * view, so bind needs no lookups.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ItemBillListParamBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView.
   */
  @NonNull
  public final TextView tvBillParam;

  private ItemBillListParamBinding(@NonNull TextView rootView, @NonNull TextView tvBillParam) {
    this.rootView = rootView;
    this.tvBillParam = tvBillParam;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillListParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillListParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_bill_list_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillListParamBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with message rootView on null input; a non-TextView root instead
    // fails the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new ItemBillListParamBinding((TextView) rootView, (TextView) rootView);
  }
}
