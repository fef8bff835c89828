/*
 * Binds the quality report sheet, a LinearLayout with two LuBanButton buttons and a
 * QualityReportViewV3. inflate creates the layout and passes the root to bind, which finds
 * bt_back_jdx, bt_close and quality_report_view in that order before setting the final fields.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.luban.button.LuBanButton;
import com.qualador.luban.component.qualityreport.QualityReportViewV3;
import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutQualityReportSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LuBanButton btBackJdx;

  @NonNull
  public final LuBanButton btClose;

  /**
   * Typed as QualityReportViewV3; bind assigns the found view to this type, so a different view
   * class under quality_report_view throws ClassCastException.
   */
  @NonNull
  public final QualityReportViewV3 qualityReportView;

  private LayoutQualityReportSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LuBanButton btBackJdx, @NonNull LuBanButton btClose,
      @NonNull QualityReportViewV3 qualityReportView) {
    this.rootView = rootView;
    this.btBackJdx = btBackJdx;
    this.btClose = btClose;
    this.qualityReportView = qualityReportView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQualityReportSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQualityReportSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_quality_report_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQualityReportSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.bt_back_jdx;
      LuBanButton btBackJdx = ViewBindings.findChildViewById(rootView, id);
      if (btBackJdx == null) {
        break missingId;
      }

      id = R.id.bt_close;
      LuBanButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.quality_report_view;
      QualityReportViewV3 qualityReportView = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportView == null) {
        break missingId;
      }

      return new LayoutQualityReportSheetBinding((LinearLayout) rootView, btBackJdx, btClose,
          qualityReportView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
