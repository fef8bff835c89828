/*
 * Binds a layout that exposes nothing but its LinearLayout root. inflate loads the layout and
 * passes the root to bind, which validates only that root and wraps it; no child views are looked
 * up.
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

/**
 * {@link ViewBinding} for {@code layout/layout_quality_report_empty.xml}
 */
public final class LayoutQualityReportEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutQualityReportEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQualityReportEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQualityReportEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and the addView below runs only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_quality_report_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQualityReportEmptyBinding bind(@NonNull View rootView) {
    // This null check runs at run time despite the annotation and reports the argument name
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No missing-id path exists here. Any non-null view is accepted as long as it casts to
    // LinearLayout; otherwise a ClassCastException is thrown.
    return new LayoutQualityReportEmptyBinding((LinearLayout) rootView);
  }
}
