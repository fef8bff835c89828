/*
 * Wraps the product_pic_item_layout layout, whose whole tree is a single ImageView exposed through
 * getRoot. inflate builds the view and passes it to bind, which checks it for null and casts it,
 * with no child lookups.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;

public final class ProductPicItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ProductPicItemLayoutBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPicItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the ImageView itself.
    // addView then attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.product_pic_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPicItemLayoutBinding bind(@NonNull View rootView) {
    // The cast below throws ClassCastException unless the layout's root is an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProductPicItemLayoutBinding((ImageView) rootView);
  }
}
