/*
 * Wraps a layout whose root is itself a RecyclerView with no bound children. inflate builds it
 * from delivery_cancel_reason_list_layout, and bind only checks and casts the root, so getRoot()
 * is all the binding offers.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualador.opt.pop.R;

import java.util.Objects;

public final class DeliveryCancelReasonListLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private DeliveryCancelReasonListLayoutBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryCancelReasonListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryCancelReasonListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_cancel_reason_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryCancelReasonListLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root fails here with a
    // NullPointerException whose message is "rootView", and a root that is not a RecyclerView
    // fails on the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new DeliveryCancelReasonListLayoutBinding((RecyclerView) rootView);
  }
}
