/*
 * Holds typed references to the include_bill_head_layout views: a ConstraintLayout root and three
 * TextViews under it. inflate builds the tree and passes it to bind, which looks up each TextView
 * by id and throws if one is missing.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class IncludeBillHeadLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout cvMonthBill;

  public final TextView tvDetail;

  public final TextView tvMonth;

  public final TextView tvMonthTotalIncome;

  /**
   * bind passes the same object as both rootView and cvMonthBill.
   */
  private IncludeBillHeadLayoutBinding(ConstraintLayout rootView, ConstraintLayout cvMonthBill,
      TextView tvDetail, TextView tvMonth, TextView tvMonthTotalIncome) {
    this.rootView = rootView;
    this.cvMonthBill = cvMonthBill;
    this.tvDetail = tvDetail;
    this.tvMonth = tvMonth;
    this.tvMonthTotalIncome = tvMonthTotalIncome;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IncludeBillHeadLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeBillHeadLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root that bind expects, while the
    // parent only supplies layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.include_bill_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeBillHeadLayoutBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // cvMonthBill is the root view itself, so it needs no lookup and cannot be missing. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout cvMonthBill = (ConstraintLayout) rootView;

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_month_total_income;
      TextView tvMonthTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTotalIncome == null) {
        break missingId;
      }

      return new IncludeBillHeadLayoutBinding((ConstraintLayout) rootView, cvMonthBill, tvDetail,
          tvMonth, tvMonthTotalIncome);
    }
    // Reached only through a break, with id naming the first of the three TextViews that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
