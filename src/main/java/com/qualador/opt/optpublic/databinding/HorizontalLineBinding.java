/*
 * Wraps the horizontal_line layout, a single View root with no child views, so bind only checks
 * the root for null and stores it.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.opt.optpublic.R;

/**
 * 分割线
 */
public final class HorizontalLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HorizontalLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does so when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.horizontal_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalLineBinding bind(@NonNull View rootView) {
    // The only validation here; any View type is accepted, since the root is stored without a
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HorizontalLineBinding(rootView);
  }
}
