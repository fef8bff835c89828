/*
 * Binds the inspection report layout: a LinearLayout root holding two AppCompatButtons, a
 * FrameLayout, a LinearLayout, an ImageView, a TextView, a plain View and a QualityReportViewV3.
 * inflate loads the layout and delegates to bind. bind resolves the eight children by ID in
 * alphabetical order and throws on the first one absent, so callers never receive a partly filled
 * binding.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.qualador.luban.component.qualityreport.QualityReportViewV3;
import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutInspectionReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btLeftReport;

  @NonNull
  public final AppCompatButton btRightReport;

  @NonNull
  public final FrameLayout flReportTab;

  @NonNull
  public final ImageView ivJdxRisk;

  @NonNull
  public final LinearLayout llJdxRisk;

  /**
   * Typed only as View, so callers get no widget-specific methods and any view with this ID
   * satisfies bind.
   */
  @NonNull
  public final View productCheckReportGreyDivider;

  /**
   * A view class from another package. The value from findChildViewById is cast to the assigned
   * type, so a view of a different class under this ID fails with ClassCastException.
   */
  @NonNull
  public final QualityReportViewV3 qualityReportView;

  @NonNull
  public final TextView tvJdxRisk;

  /**
   * The constructor does no checking of its own, so only bind calls it, after verifying each
   * argument.
   */
  private LayoutInspectionReportBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btLeftReport, @NonNull AppCompatButton btRightReport,
      @NonNull FrameLayout flReportTab, @NonNull ImageView ivJdxRisk,
      @NonNull LinearLayout llJdxRisk, @NonNull View productCheckReportGreyDivider,
      @NonNull QualityReportViewV3 qualityReportView, @NonNull TextView tvJdxRisk) {
    this.rootView = rootView;
    this.btLeftReport = btLeftReport;
    this.btRightReport = btRightReport;
    this.flReportTab = flReportTab;
    this.ivJdxRisk = ivJdxRisk;
    this.llJdxRisk = llJdxRisk;
    this.productCheckReportGreyDivider = productCheckReportGreyDivider;
    this.qualityReportView = qualityReportView;
    this.tvJdxRisk = tvJdxRisk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInspectionReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInspectionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout parameters but not attached, so the returned view
    // is the LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.layout_inspection_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInspectionReportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup so that, after a break, it still names the failing view.
    missingId: {
      id = R.id.bt_left_report;
      AppCompatButton btLeftReport = ViewBindings.findChildViewById(rootView, id);
      if (btLeftReport == null) {
        break missingId;
      }

      id = R.id.bt_right_report;
      AppCompatButton btRightReport = ViewBindings.findChildViewById(rootView, id);
      if (btRightReport == null) {
        break missingId;
      }

      id = R.id.fl_report_tab;
      FrameLayout flReportTab = ViewBindings.findChildViewById(rootView, id);
      if (flReportTab == null) {
        break missingId;
      }

      id = R.id.iv_jdx_risk;
      ImageView ivJdxRisk = ViewBindings.findChildViewById(rootView, id);
      if (ivJdxRisk == null) {
        break missingId;
      }

      id = R.id.ll_jdx_risk;
      LinearLayout llJdxRisk = ViewBindings.findChildViewById(rootView, id);
      if (llJdxRisk == null) {
        break missingId;
      }

      id = R.id.product_check_report_grey_divider;
      View productCheckReportGreyDivider = ViewBindings.findChildViewById(rootView, id);
      if (productCheckReportGreyDivider == null) {
        break missingId;
      }

      id = R.id.quality_report_view;
      // Looked up after the divider. If the seven lookups before it succeed and this one fails,
      // the message names quality_report_view.
      QualityReportViewV3 qualityReportView = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportView == null) {
        break missingId;
      }

      id = R.id.tv_jdx_risk;
      TextView tvJdxRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvJdxRisk == null) {
        break missingId;
      }

      return new LayoutInspectionReportBinding((LinearLayout) rootView, btLeftReport, btRightReport,
          flReportTab, ivJdxRisk, llJdxRisk, productCheckReportGreyDivider, qualityReportView,
          tvJdxRisk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name. For example, when only the last
    // lookup fails, the name ends in id/tv_jdx_risk.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
