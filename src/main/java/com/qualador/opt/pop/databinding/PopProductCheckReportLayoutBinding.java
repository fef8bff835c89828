/*
 * Binds a layout whose root is a LinearLayout, so getRoot here returns LinearLayout rather than
 * ConstraintLayout. It exposes an ImageView, a TextView, a LinearLayout, a plain View and a
 * QualityReportViewV3. bind checks the five ids in a fixed order and constructs the binding only
 * once all of them resolve. A miss ends the call with a NullPointerException that names the first
 * absent id.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.luban.component.qualityreport.QualityReportViewV3;
import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopProductCheckReportLayoutBinding implements ViewBinding {
  /**
   * Filled by casting the root passed to bind to LinearLayout; any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJdxRisk;

  @NonNull
  public final LinearLayout llJdxRisk;

  @NonNull
  public final View productCheckReportGreyDivider;

  /**
   * This custom view is found like any other child. The view at quality_report_view must be a
   * QualityReportViewV3, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QualityReportViewV3 qualityReportView;

  @NonNull
  public final TextView tvJdxRisk;

  private PopProductCheckReportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivJdxRisk, @NonNull LinearLayout llJdxRisk,
      @NonNull View productCheckReportGreyDivider, @NonNull QualityReportViewV3 qualityReportView,
      @NonNull TextView tvJdxRisk) {
    this.rootView = rootView;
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
  public static PopProductCheckReportLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. A
   * non-null parent still provides layout parameters for the root.
   */
  @NonNull
  public static PopProductCheckReportLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_product_check_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProductCheckReportLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out and reports the id that was not found.
    int id;
    // Lookups stop at the first miss. If iv_jdx_risk and ll_jdx_risk exist but
    // product_check_report_grey_divider does not, the message names the divider and
    // quality_report_view is never checked.
    missingId: {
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
      QualityReportViewV3 qualityReportView = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportView == null) {
        break missingId;
      }

      id = R.id.tv_jdx_risk;
      TextView tvJdxRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvJdxRisk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found.
      return new PopProductCheckReportLayoutBinding((LinearLayout) rootView, ivJdxRisk, llJdxRisk,
          productCheckReportGreyDivider, qualityReportView, tvJdxRisk);
    }
    // getResourceName converts the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
