/*
 * Wraps the stable sale explanation layout, whose root is a ScrollView, and binds no child views.
 * The inflate overloads inflate the layout and give it to bind, which rejects null and casts the
 * root. getRoot returns the ScrollView.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.opt.optpublic.R;

public final class LayoutStableSaleExplainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private LayoutStableSaleExplainBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStableSaleExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStableSaleExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The block below adds the root only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_stable_sale_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStableSaleExplainBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ScrollView.
    return new LayoutStableSaleExplainBinding((ScrollView) rootView);
  }
}
