/*
 * Binds the inspection video section, a LinearLayout holding a PictureDragList and a grey divider,
 * and exposes both through final fields. inflate creates the layout and defers to bind, which
 * looks up the picture list first and the divider second, so an absent picture list is reported
 * even if the divider is also absent.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.luban.draglayout.picture.PictureDragList;
import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPopProductDetailInspectionVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PictureDragList; bind assigns the found view to this type, so a different view class
   * under picturePreview throws ClassCastException.
   */
  @NonNull
  public final PictureDragList picturePreview;

  @NonNull
  public final View productCheckReportGreyDivider;

  private LayoutPopProductDetailInspectionVideoBinding(@NonNull LinearLayout rootView,
      @NonNull PictureDragList picturePreview, @NonNull View productCheckReportGreyDivider) {
    this.rootView = rootView;
    this.picturePreview = picturePreview;
    this.productCheckReportGreyDivider = productCheckReportGreyDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopProductDetailInspectionVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopProductDetailInspectionVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_product_detail_inspection_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopProductDetailInspectionVideoBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.picturePreview;
      PictureDragList picturePreview = ViewBindings.findChildViewById(rootView, id);
      if (picturePreview == null) {
        break missingId;
      }

      id = R.id.product_check_report_grey_divider;
      View productCheckReportGreyDivider = ViewBindings.findChildViewById(rootView, id);
      if (productCheckReportGreyDivider == null) {
        break missingId;
      }

      return new LayoutPopProductDetailInspectionVideoBinding((LinearLayout) rootView,
          picturePreview, productCheckReportGreyDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
