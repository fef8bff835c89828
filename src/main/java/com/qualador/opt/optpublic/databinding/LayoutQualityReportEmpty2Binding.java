/*
 * Binds a layout whose children are not referenced from code, so the binding keeps only its
 * LinearLayout root. inflate loads the layout and bind wraps whatever root it is given, with no
 * child lookups.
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
 * {@link ViewBinding} for {@code layout/layout_quality_report_empty2.xml}
 */
public final class LayoutQualityReportEmpty2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutQualityReportEmpty2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQualityReportEmpty2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQualityReportEmpty2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards only if asked. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_quality_report_empty2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQualityReportEmpty2Binding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at run time. This check turns a null
    // argument into a NullPointerException named rootView instead of one from the cast or from
    // getRoot().
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to find, the only other failure is this cast, which throws
    // ClassCastException for a root that is not a LinearLayout.
    return new LayoutQualityReportEmpty2Binding((LinearLayout) rootView);
  }
}
