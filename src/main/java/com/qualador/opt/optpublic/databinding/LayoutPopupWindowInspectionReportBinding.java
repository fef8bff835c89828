/*
 * Gives typed access to the inspection report popup layout: a NestedScrollView root holding three
 * report views and three TextViews. Both inflate overloads build
 * R.layout.layout_popup_window_inspection_report and pass it to bind, which looks up all six
 * children in a fixed order. All three report view types are required at once. The layout must
 * contain report_view, report_view_old and report_view_v3 together, or bind throws before any
 * binding exists.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.component.qualityreport.QualityReportView;
import com.qualador.luban.component.qualityreport.QualityReportViewOldest;
import com.qualador.luban.component.qualityreport.QualityReportViewV3;
import com.qualador.opt.optpublic.R;

public final class LayoutPopupWindowInspectionReportBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final QualityReportView reportView;

    @NonNull
    public final QualityReportViewOldest reportViewOld;

    @NonNull
    public final QualityReportViewV3 reportViewV3;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductNo;

    @NonNull
    public final TextView tvSkuName;

    /**
     * Private, so every instance comes from bind with all six views found.
     */
    private LayoutPopupWindowInspectionReportBinding(@NonNull NestedScrollView rootView,
        @NonNull QualityReportView reportView, @NonNull QualityReportViewOldest reportViewOld,
        @NonNull QualityReportViewV3 reportViewV3, @NonNull TextView tvProductName,
        @NonNull TextView tvProductNo, @NonNull TextView tvSkuName) {
        this.rootView = rootView;
        this.reportView = reportView;
        this.reportViewOld = reportViewOld;
        this.reportViewV3 = reportViewV3;
        this.tvProductName = tvProductName;
        this.tvProductNo = tvProductNo;
        this.tvSkuName = tvSkuName;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPopupWindowInspectionReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopupWindowInspectionReportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The addView below attaches when asked, and
        // throws NullPointerException with a null parent.
        View root = inflater.inflate(R.layout.layout_popup_window_inspection_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopupWindowInspectionReportBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the error below with its id.
        int id;
        // Lookups stop at the first miss: if report_view_v3 and tv_sku_name are both absent, id
        // holds R.id.report_view_v3 when the block exits, and that is the only id reported.
        missingId: {
            id = R.id.report_view;
            QualityReportView reportView = ViewBindings.findChildViewById(rootView, id);
            if (reportView == null) {
                break missingId;
            }

            id = R.id.report_view_old;
            // Each lookup's result is assigned to its declared class, so a view with the right id
            // but another class throws ClassCastException instead of breaking out.
            QualityReportViewOldest reportViewOld = ViewBindings.findChildViewById(rootView, id);
            if (reportViewOld == null) {
                break missingId;
            }

            id = R.id.report_view_v3;
            QualityReportViewV3 reportViewV3 = ViewBindings.findChildViewById(rootView, id);
            if (reportViewV3 == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_product_no;
            TextView tvProductNo = ViewBindings.findChildViewById(rootView, id);
            if (tvProductNo == null) {
                break missingId;
            }

            id = R.id.tv_sku_name;
            TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
            if (tvSkuName == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a NestedScrollView.
            return new LayoutPopupWindowInspectionReportBinding((NestedScrollView) rootView,
                    reportView, reportViewOld, reportViewV3, tvProductName, tvProductNo, tvSkuName);
        }
        // getResourceName gives the package:type/entry form of the failed id, for example one
        // ending in id/report_view_v3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
