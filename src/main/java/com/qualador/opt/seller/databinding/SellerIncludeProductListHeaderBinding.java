/*
 * Binds seller_include_product_list_header, whose whole layout is a single TextView. inflate
 * creates it and bind casts it, with no id lookups.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.opt.seller.R;

public final class SellerIncludeProductListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the root TextView itself, so text set here fills the whole header. getRoot() returns
   * the same object.
   */
  @NonNull
  public final TextView tvTotalCount;

  private SellerIncludeProductListHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerIncludeProductListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerIncludeProductListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only shapes layout params. The parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.seller_include_product_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerIncludeProductListHeaderBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException with message "rootView". A non-null view of another
    // class fails the TextView cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvTotalCount = (TextView) rootView;

    return new SellerIncludeProductListHeaderBinding((TextView) rootView, tvTotalCount);
  }
}
