/*
 * Wraps a layout that is a single AppCompatImageView, so getRoot and inspectionJdxReportImgv
 * return the same view. Inflating delegates to bind, which needs no child lookup and only rejects
 * null before casting.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutInspectionJdxReportBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Alias of rootView, not a child view; both fields refer to one object.
   */
  @NonNull
  public final AppCompatImageView inspectionJdxReportImgv;

  private LayoutInspectionJdxReportBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView inspectionJdxReportImgv) {
    this.rootView = rootView;
    this.inspectionJdxReportImgv = inspectionJdxReportImgv;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInspectionJdxReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInspectionJdxReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_inspection_jdx_report, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInspectionJdxReportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException, since nothing checks the
    // type first.
    AppCompatImageView inspectionJdxReportImgv = (AppCompatImageView) rootView;

    return new LayoutInspectionJdxReportBinding((AppCompatImageView) rootView,
        inspectionJdxReportImgv);
  }
}
