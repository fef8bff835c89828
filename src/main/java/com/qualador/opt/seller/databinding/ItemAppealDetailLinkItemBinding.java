/*
 * Binds the item_appeal_detail_link_item layout, whose LinearLayout root holds one required
 * TextView, tv_inspection_report. Both inflate overloads end in bind. bind either returns a
 * binding holding both views or throws if the TextView is absent.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAppealDetailLinkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInspectionReport;

  private ItemAppealDetailLinkItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInspectionReport) {
    this.rootView = rootView;
    this.tvInspectionReport = tvInspectionReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealDetailLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppealDetailLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below still lets a non-null parent supply layout
    // params; with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_appeal_detail_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealDetailLinkItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block skips the return and reaches the error path, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.tv_inspection_report;
      TextView tvInspectionReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionReport == null) {
        break missingId;
      }

      return new ItemAppealDetailLinkItemBinding((LinearLayout) rootView, tvInspectionReport);
    }
    // For a missing tv_inspection_report, getResourceName gives the full name ending in
    // id/tv_inspection_report, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
