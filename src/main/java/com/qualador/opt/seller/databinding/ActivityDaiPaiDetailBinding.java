/*
 * Binds the activity_dai_pai_detail layout, giving typed fields for a ConstraintLayout, a
 * RecyclerView and two TextViews under a LinearLayout root. inflate builds the tree and delegates
 * to bind. bind looks up the four ids in a fixed order and either returns a fully populated
 * binding or throws a NullPointerException naming the first absent id.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class ActivityDaiPaiDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cvMonthBill;

  /**
   * Only the view is bound here; this class sets no layout manager or adapter on it.
   */
  @NonNull
  public final RecyclerView rvDaiPaiDetail;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthTotalIncome;

  /**
   * Private, and bind is its only caller, so every field is non-null once an instance exists.
   */
  private ActivityDaiPaiDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cvMonthBill, @NonNull RecyclerView rvDaiPaiDetail,
      @NonNull TextView tvMonth, @NonNull TextView tvMonthTotalIncome) {
    this.rootView = rootView;
    this.cvMonthBill = cvMonthBill;
    this.rvDaiPaiDetail = rvDaiPaiDetail;
    this.tvMonth = tvMonth;
    this.tvMonthTotalIncome = tvMonthTotalIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaiPaiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaiPaiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below does, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_dai_pai_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaiPaiDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If cv_month_bill and rv_dai_pai_detail exist but tv_month
    // does not, id is R.id.tv_month when the throw is reached, and tv_month_total_income is never
    // searched.
    missingId: {
      id = R.id.cv_month_bill;
      ConstraintLayout cvMonthBill = ViewBindings.findChildViewById(rootView, id);
      if (cvMonthBill == null) {
        break missingId;
      }

      id = R.id.rv_dai_pai_detail;
      RecyclerView rvDaiPaiDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDaiPaiDetail == null) {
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

      return new ActivityDaiPaiDetailBinding((LinearLayout) rootView, cvMonthBill, rvDaiPaiDetail,
          tvMonth, tvMonthTotalIncome);
    }
    // getResourceName renders the failing id as package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
