/*
 * Binds the item_product_in_inspection_status layout, whose root LinearLayout is also exposed as
 * inInspectionLl, so both fields refer to the same view. inflate builds the layout and optionally
 * attaches it to a parent, and bind wraps the root without looking up any child.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.opt.seller.R;

public final class ItemProductInInspectionStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout inInspectionLl;

  private ItemProductInInspectionStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout inInspectionLl) {
    this.rootView = rootView;
    this.inInspectionLl = inInspectionLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInInspectionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInInspectionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached from the parent so that attaching happens only through addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_in_inspection_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInInspectionStatusBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, since the @NonNull annotation alone does not stop one at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the in-inspection layout, and the cast throws ClassCastException if the
    // layout's root is not a LinearLayout.
    LinearLayout inInspectionLl = (LinearLayout) rootView;

    return new ItemProductInInspectionStatusBinding((LinearLayout) rootView, inInspectionLl);
  }
}
