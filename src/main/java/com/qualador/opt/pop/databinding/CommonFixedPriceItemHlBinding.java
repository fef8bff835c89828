/*
 * Binds the common_fixed_price_item_hl tree. inflate builds it from its layout, and bind finds the
 * TextViews tv_price_hl_count and tv_price_hl_name under a LinearLayout root, then wraps all three
 * views in a binding with final fields. If either TextView is absent, bind throws
 * NullPointerException naming it and creates no binding.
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

public final class CommonFixedPriceItemHlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPriceHlCount;

  @NonNull
  public final TextView tvPriceHlName;

  private CommonFixedPriceItemHlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPriceHlCount, @NonNull TextView tvPriceHlName) {
    this.rootView = rootView;
    this.tvPriceHlCount = tvPriceHlCount;
    this.tvPriceHlName = tvPriceHlName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFixedPriceItemHlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFixedPriceItemHlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params here. Attaching is done by addView, so
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.common_fixed_price_item_hl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFixedPriceItemHlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Count is looked up before name, so if both are missing the message names
      // tv_price_hl_count.
      id = R.id.tv_price_hl_count;
      TextView tvPriceHlCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHlCount == null) {
        break missingId;
      }

      id = R.id.tv_price_hl_name;
      TextView tvPriceHlName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHlName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups pass, so a wrong root type shows up as
      // ClassCastException rather than the missing-id message.
      return new CommonFixedPriceItemHlBinding((LinearLayout) rootView, tvPriceHlCount,
          tvPriceHlName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
