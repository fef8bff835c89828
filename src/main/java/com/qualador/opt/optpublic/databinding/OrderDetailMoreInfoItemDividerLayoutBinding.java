/*
 * Binds the order_detail_more_info_item_divider_layout, which has no child views with ids to look
 * up, so the binding only holds its root. inflate creates the view and passes it to bind, which
 * wraps it without casting, so any View is accepted.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;

public final class OrderDetailMoreInfoItemDividerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private OrderDetailMoreInfoItemDividerLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailMoreInfoItemDividerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailMoreInfoItemDividerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the divider. addView does, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.order_detail_more_info_item_divider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailMoreInfoItemDividerLayoutBinding bind(@NonNull View rootView) {
    // With no lookups to fail, a null rootView is the only case bind rejects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderDetailMoreInfoItemDividerLayoutBinding(rootView);
  }
}
