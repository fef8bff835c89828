/*
 * Binds buyer_nonet_widget, whose binding holds only its LinearLayout root. bind performs no child
 * lookups, so it fails only on a null root or one that is not a LinearLayout.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.opt.R;

public final class BuyerNonetWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BuyerNonetWidgetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyerNonetWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyerNonetWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the root itself rather than parent; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.buyer_nonet_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyerNonetWidgetBinding bind(@NonNull View rootView) {
    // Needed because casting null never throws: without this check, a null would pass the cast
    // below and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BuyerNonetWidgetBinding((LinearLayout) rootView);
  }
}
