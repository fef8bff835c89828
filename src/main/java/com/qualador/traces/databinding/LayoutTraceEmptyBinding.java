/*
 * Maps the views of the layout_trace_empty layout to typed public fields: two image views, a Space
 * and two text views under a ConstraintLayout root. Both inflate overloads end in bind, and bind
 * can also be called on a view that was inflated elsewhere. bind looks up each required child by
 * id in a fixed order. It returns a binding only when every lookup succeeds and otherwise throws,
 * so a constructed instance never holds a null field. All fields are final and set once, so each
 * binding stays tied to the view tree it was built from.
 */
package com.qualador.traces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.traces.R;

public final class LayoutTraceEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCustomerAddressArrowEmpty;

  @NonNull
  public final AppCompatImageView ivCustomerLocationEmpty;

  @NonNull
  public final Space spaceEmpty;

  @NonNull
  public final TextView tvCustomerAddressEmpty;

  @NonNull
  public final TextView tvCustomerAddressTitleEmpty;

  private LayoutTraceEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCustomerAddressArrowEmpty,
      @NonNull AppCompatImageView ivCustomerLocationEmpty, @NonNull Space spaceEmpty,
      @NonNull TextView tvCustomerAddressEmpty, @NonNull TextView tvCustomerAddressTitleEmpty) {
    this.rootView = rootView;
    this.ivCustomerAddressArrowEmpty = ivCustomerAddressArrowEmpty;
    this.ivCustomerLocationEmpty = ivCustomerLocationEmpty;
    this.spaceEmpty = spaceEmpty;
    this.tvCustomerAddressEmpty = tvCustomerAddressEmpty;
    this.tvCustomerAddressTitleEmpty = tvCustomerAddressTitleEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
    // layout without casting.
    return rootView;
  }

  @NonNull
  public static LayoutTraceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater ignores the root element's layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTraceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, so parent only supplies layout params here and
    // attaching is done separately below. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_trace_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTraceEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order. If both the arrow and the location image were absent, only
      // the arrow's id would be reported.
      id = R.id.iv_customer_address_arrow_empty;
      AppCompatImageView ivCustomerAddressArrowEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerAddressArrowEmpty == null) {
        break missingId;
      }

      id = R.id.iv_customer_location_empty;
      AppCompatImageView ivCustomerLocationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerLocationEmpty == null) {
        break missingId;
      }

      id = R.id.space_empty;
      Space spaceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (spaceEmpty == null) {
        break missingId;
      }

      id = R.id.tv_customer_address_empty;
      TextView tvCustomerAddressEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddressEmpty == null) {
        break missingId;
      }

      id = R.id.tv_customer_address_title_empty;
      TextView tvCustomerAddressTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddressTitleEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException, even after every child lookup has succeeded.
      return new LayoutTraceEmptyBinding((ConstraintLayout) rootView, ivCustomerAddressArrowEmpty,
          ivCustomerLocationEmpty, spaceEmpty, tvCustomerAddressEmpty, tvCustomerAddressTitleEmpty);
    }
    // Reached only through a break. For example, if space_empty is absent, the first two checks
    // pass, id holds R.id.space_empty, and getResourceName expands it to its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
