/*
 * Wraps the product detail skeleton layout, whose root is a LinearLayout, and binds no child
 * views. The inflate overloads inflate the layout and send it to bind, which rejects null and
 * casts the root to LinearLayout. getRoot returns the cast view.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.opt.optpublic.R;

public final class LayoutSkeletonProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSkeletonProductDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with parent supplying layout params only. With attachToParent true and
    // a null parent, addView below throws.
    View root = inflater.inflate(R.layout.layout_skeleton_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonProductDetailBinding bind(@NonNull View rootView) {
    // Catches null before the cast, since casting null succeeds and would leave getRoot returning
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException.
    return new LayoutSkeletonProductDetailBinding((LinearLayout) rootView);
  }
}
