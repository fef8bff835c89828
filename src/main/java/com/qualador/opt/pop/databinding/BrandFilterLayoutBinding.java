/*
 * Binds the brand_filter_layout tree. inflate builds it from R.layout.brand_filter_layout, and
 * bind looks up the single TextView tv_brand_filter_up beneath the LinearLayout root. bind returns
 * a binding holding both views, or throws NullPointerException naming the id when the TextView is
 * absent.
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

public final class BrandFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBrandFilterUp;

  private BrandFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBrandFilterUp) {
    this.rootView = rootView;
    this.tvBrandFilterUp = tvBrandFilterUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.brand_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_brand_filter_up;
      TextView tvBrandFilterUp = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandFilterUp == null) {
        break missingId;
      }

      return new BrandFilterLayoutBinding((LinearLayout) rootView, tvBrandFilterUp);
    }
    // Reached only through the break above, so id is tv_brand_filter_up, and the message carries
    // its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
