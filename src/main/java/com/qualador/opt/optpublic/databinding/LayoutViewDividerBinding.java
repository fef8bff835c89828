/*
 * Binds the layout_view_divider layout, which is inflated straight into a required parent. The
 * binding's root is that parent, not a new view, and no children are referenced.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutViewDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutViewDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewDividerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, since parent is non-null, and returns parent.
    // bind therefore receives the container itself.
    inflater.inflate(R.layout.layout_view_divider, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutViewDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutViewDividerBinding(rootView);
  }
}
