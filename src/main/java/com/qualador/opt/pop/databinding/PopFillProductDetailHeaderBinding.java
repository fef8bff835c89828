/*
 * Wraps the views of the pop_fill_product_detail_header layout in a typed holder. Either inflate
 * overload builds the view tree and passes it to bind. bind can also be called directly on a tree
 * that was inflated elsewhere. It finds the eight required children under the root, casts the root
 * to LinearLayout and hands everything to the private constructor. The fields never change after
 * that, and the first child bind cannot find stops construction with a NullPointerException that
 * names its resource.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, so every public field holds a view that was found non-null when the
 * binding was made.
 */
public final class PopFillProductDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ctlImei;

  @NonNull
  public final EditText etImei;

  @NonNull
  public final FrameLayout flRecordEvidenceVideo;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llImei;

  @NonNull
  public final LinearLayout llQualityReport;

  @NonNull
  public final TextView tvImeiHint;

  @NonNull
  public final TextView tvImeiTitle;

  private PopFillProductDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ctlImei, @NonNull EditText etImei,
      @NonNull FrameLayout flRecordEvidenceVideo, @NonNull ImageView ivScan,
      @NonNull LinearLayout llImei, @NonNull LinearLayout llQualityReport,
      @NonNull TextView tvImeiHint, @NonNull TextView tvImeiTitle) {
    this.rootView = rootView;
    this.ctlImei = ctlImei;
    this.etImei = etImei;
    this.flRecordEvidenceVideo = flRecordEvidenceVideo;
    this.ivScan = ivScan;
    this.llImei = llImei;
    this.llQualityReport = llQualityReport;
    this.tvImeiHint = tvImeiHint;
    this.tvImeiTitle = tvImeiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFillProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFillProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params come from it. Attaching
    // happens by hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.pop_fill_product_detail_header, parent, false);
    if (attachToParent) {
      // This branch runs only when attachToParent is true, and the parent must then be non-null or
      // this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFillProductDetailHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Each lookup sets id before it runs, so a break out of this block leaves id holding the
    // missing view's id. If every view is found, the block returns instead of falling through.
    missingId: {
      id = R.id.ctl_imei;
      LinearLayout ctlImei = ViewBindings.findChildViewById(rootView, id);
      if (ctlImei == null) {
        break missingId;
      }

      id = R.id.et_imei;
      EditText etImei = ViewBindings.findChildViewById(rootView, id);
      if (etImei == null) {
        break missingId;
      }

      id = R.id.fl_record_evidence_video;
      FrameLayout flRecordEvidenceVideo = ViewBindings.findChildViewById(rootView, id);
      if (flRecordEvidenceVideo == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_imei;
      LinearLayout llImei = ViewBindings.findChildViewById(rootView, id);
      if (llImei == null) {
        break missingId;
      }

      id = R.id.ll_quality_report;
      LinearLayout llQualityReport = ViewBindings.findChildViewById(rootView, id);
      if (llQualityReport == null) {
        break missingId;
      }

      id = R.id.tv_imei_hint;
      TextView tvImeiHint = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiHint == null) {
        break missingId;
      }

      id = R.id.tv_imei_title;
      TextView tvImeiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout. Any other root type throws ClassCastException
      // here, even when all eight children were found.
      return new PopFillProductDetailHeaderBinding((LinearLayout) rootView, ctlImei, etImei,
          flRecordEvidenceVideo, ivScan, llImei, llQualityReport, tvImeiHint, tvImeiTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/et_imei, so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
