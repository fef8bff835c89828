/*
 * Binds the common_fixed_price_item_vr tree. Its RelativeLayout root holds two TextViews,
 * tv_price_vr_count and tv_price_vr_name, which bind resolves by id. inflate builds the tree and
 * delegates to bind, which either returns a binding of all three views or throws
 * NullPointerException naming the first TextView it could not find.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;

public final class CommonFixedPriceItemVrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPriceVrCount;

  @NonNull
  public final TextView tvPriceVrName;

  private CommonFixedPriceItemVrBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPriceVrCount, @NonNull TextView tvPriceVrName) {
    this.rootView = rootView;
    this.tvPriceVrCount = tvPriceVrCount;
    this.tvPriceVrName = tvPriceVrName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFixedPriceItemVrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFixedPriceItemVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching happens through
    // addView, which fails with NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.common_fixed_price_item_vr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFixedPriceItemVrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_price_vr_count is checked first. If it and tv_price_vr_name are both missing, the error
      // names only the count view.
      id = R.id.tv_price_vr_count;
      TextView tvPriceVrCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceVrCount == null) {
        break missingId;
      }

      id = R.id.tv_price_vr_name;
      TextView tvPriceVrName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceVrName == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a root of another type passes the id
      // checks and then throws ClassCastException.
      return new CommonFixedPriceItemVrBinding((RelativeLayout) rootView, tvPriceVrCount,
          tvPriceVrName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
