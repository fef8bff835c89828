/*
 * Binds item_product_type_layout, whose root is itself the TextView, so bind does no child lookup
 * and never reports a missing view. The inflate overloads create the view and pass it to bind.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;

public final class ItemProductTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvProductTypeName;

  private ItemProductTypeLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvProductTypeName) {
    this.rootView = rootView;
    this.tvProductTypeName = tvProductTypeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTypeLayoutBinding bind(@NonNull View rootView) {
    // This check is needed even though the parameter is annotated, because casting null does not
    // fail, and without it the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and rootView end up as the same object. The cast throws ClassCastException if the
    // inflated root is not a TextView.
    TextView tvProductTypeName = (TextView) rootView;

    return new ItemProductTypeLayoutBinding((TextView) rootView, tvProductTypeName);
  }
}
