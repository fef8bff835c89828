/*
 * Wraps the layout_filter_state_bar layout, which has no child views with ids to bind: its only
 * reference is the LinearLayout root. inflate builds the tree and passes it to bind, which just
 * checks and casts the root.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutFilterStateBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFilterStateBar;

  private LayoutFilterStateBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilterStateBar) {
    this.rootView = rootView;
    this.llFilterStateBar = llFilterStateBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterStateBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterStateBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating with false, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_filter_state_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterStateBarBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; a null root is the only case this method
    // reports by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llFilterStateBar = (LinearLayout) rootView;

    return new LayoutFilterStateBarBinding((LinearLayout) rootView, llFilterStateBar);
  }
}
