/*
 * Wraps quality_report_header_none, a layout whose FrameLayout root needs no child lookups, and
 * exposes that root both through getRoot and as flContentNone.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.luban.R;

import androidx.viewbinding.ViewBinding;

public final class QualityReportHeaderNoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContentNone;

  private QualityReportHeaderNoneBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContentNone) {
    this.rootView = rootView;
    this.flContentNone = flContentNone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityReportHeaderNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityReportHeaderNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachment happens only when attachToParent is true, and
    // bind has no missing-view path to fail on.
    View root = inflater.inflate(R.layout.quality_report_header_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityReportHeaderNoneBinding bind(@NonNull View rootView) {
    // With no children to resolve, this guard is the only check; a null root fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView; a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout flContentNone = (FrameLayout) rootView;

    return new QualityReportHeaderNoneBinding((FrameLayout) rootView, flContentNone);
  }
}
