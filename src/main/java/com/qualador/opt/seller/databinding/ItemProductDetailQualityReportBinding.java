/*
 * Holds typed references to the views of the item_product_detail_quality_report layout, so callers
 * can reach them without repeated lookups. Both inflate overloads build the layout and pass its
 * root to bind. bind looks up each required child by id and wraps the empty-report child in its
 * own LayoutQualityReportEmpty2Binding. If any child is absent, it throws a NullPointerException
 * that names the first missing id. Once built, an instance never changes, and getRoot returns the
 * LinearLayout the hierarchy hangs from.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.component.qualityreport.QualityReportViewV3;
import com.qualador.opt.optpublic.databinding.LayoutQualityReportEmpty2Binding;
import com.qualador.opt.seller.R;

public final class ItemProductDetailQualityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJdxRisk;

  @NonNull
  public final LinearLayout llJdxRisk;

  /**
   * Holds the binding of the included empty-report layout rather than a plain view; bind builds it
   * from the child with id ll_report_empty.
   */
  @NonNull
  public final LayoutQualityReportEmpty2Binding llReportEmpty;

  @NonNull
  public final QualityReportViewV3 qualityReportView;

  @NonNull
  public final TextView tvJdxRisk;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ItemProductDetailQualityReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivJdxRisk, @NonNull LinearLayout llJdxRisk,
      @NonNull LayoutQualityReportEmpty2Binding llReportEmpty,
      @NonNull QualityReportViewV3 qualityReportView, @NonNull TextView tvJdxRisk) {
    this.rootView = rootView;
    this.ivJdxRisk = ivJdxRisk;
    this.llJdxRisk = llJdxRisk;
    this.llReportEmpty = llReportEmpty;
    this.qualityReportView = qualityReportView;
    this.tvJdxRisk = tvJdxRisk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailQualityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's XML
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailQualityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params from it;
    // attaching is done by addView below instead, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_detail_quality_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailQualityReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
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

      id = R.id.ll_report_empty;
      View llReportEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llReportEmpty == null) {
        break missingId;
      }
      // The nested layout is bound as soon as its view is found, before the remaining lookups run.
      LayoutQualityReportEmpty2Binding binding_llReportEmpty = LayoutQualityReportEmpty2Binding.bind(llReportEmpty);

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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemProductDetailQualityReportBinding((LinearLayout) rootView, ivJdxRisk,
          llJdxRisk, binding_llReportEmpty, qualityReportView, tvJdxRisk);
    }
    // Reached only through a break, so id still holds the last id tried: if iv_jdx_risk and
    // ll_jdx_risk are found but ll_report_empty is not, the message names ll_report_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
