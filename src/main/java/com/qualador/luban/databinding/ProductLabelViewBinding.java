/*
 * Binds the product_label_view layout, a FrameLayout holding one text view, to a typed field. With
 * only one required child, bind checks it directly and throws at once instead of using a labeled
 * block.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;

public final class ProductLabelViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvProductLabel;

  /**
   * Private, so the only path to an instance is bind.
   */
  private ProductLabelViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvProductLabel) {
    this.rootView = rootView;
    this.tvProductLabel = tvProductLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the FrameLayout root that bind casts. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.product_label_view, parent, false);
    // Setting attachToParent to true with a null parent throws a NullPointerException at this
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLabelViewBinding bind(@NonNull View rootView) {
    // The only lookup. A missing tv_product_label ends bind with a NullPointerException whose
    // message ends in id/tv_product_label.
    int id = R.id.tv_product_label;
    TextView tvProductLabel = ViewBindings.findChildViewById(rootView, id);
    if (tvProductLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the given root is not a FrameLayout.
    return new ProductLabelViewBinding((FrameLayout) rootView, tvProductLabel);
  }
}
