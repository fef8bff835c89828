/*
 * Holds references to the views of the pop_return_status_layout layout, whose LinearLayout root
 * also serves as the llReturnStatus field. Inflation delegates to bind, which checks each required
 * child id in order and throws a NullPointerException naming the first absent one. A binding
 * therefore exists only when all eight looked-up children were found and the root cast succeeded.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.widget.PjtDivider;
import com.qualador.opt.pop.R;

public final class PopReturnStatusLayoutBinding implements ViewBinding {
  /**
   * Same object as llReturnStatus.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFeeList;

  @NonNull
  public final LinearLayout llReturnFeeDetail;

  @NonNull
  public final LinearLayout llReturnStatus;

  @NonNull
  public final RecyclerView recyclerViewFee;

  @NonNull
  public final RecyclerView recyclerViewReturnReasons;

  @NonNull
  public final PjtDivider returnFeeDetailDivider;

  @NonNull
  public final TextView tvReturnAmount;

  @NonNull
  public final TextView tvReturnStatus;

  @NonNull
  public final AppCompatTextView tvViewDetail;

  private PopReturnStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFeeList, @NonNull LinearLayout llReturnFeeDetail,
      @NonNull LinearLayout llReturnStatus, @NonNull RecyclerView recyclerViewFee,
      @NonNull RecyclerView recyclerViewReturnReasons, @NonNull PjtDivider returnFeeDetailDivider,
      @NonNull TextView tvReturnAmount, @NonNull TextView tvReturnStatus,
      @NonNull AppCompatTextView tvViewDetail) {
    this.rootView = rootView;
    this.flFeeList = flFeeList;
    this.llReturnFeeDetail = llReturnFeeDetail;
    this.llReturnStatus = llReturnStatus;
    this.recyclerViewFee = recyclerViewFee;
    this.recyclerViewReturnReasons = recyclerViewReturnReasons;
    this.returnFeeDetailDivider = returnFeeDetailDivider;
    this.tvReturnAmount = tvReturnAmount;
    this.tvReturnStatus = tvReturnStatus;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReturnStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReturnStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to inflate, so root is always the
    // layout's own LinearLayout, which bind casts, and not the parent.
    View root = inflater.inflate(R.layout.pop_return_status_layout, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReturnStatusLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_fee_list;
      FrameLayout flFeeList = ViewBindings.findChildViewById(rootView, id);
      if (flFeeList == null) {
        break missingId;
      }

      id = R.id.ll_return_fee_detail;
      LinearLayout llReturnFeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (llReturnFeeDetail == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById never returns the root. The cast runs
      // before the remaining six lookups, so a root that is not a LinearLayout fails with
      // ClassCastException even if later views are also missing.
      LinearLayout llReturnStatus = (LinearLayout) rootView;

      id = R.id.recycler_view_fee;
      RecyclerView recyclerViewFee = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFee == null) {
        break missingId;
      }

      id = R.id.recycler_view_return_reasons;
      RecyclerView recyclerViewReturnReasons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReturnReasons == null) {
        break missingId;
      }

      id = R.id.return_fee_detail_divider;
      PjtDivider returnFeeDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (returnFeeDetailDivider == null) {
        break missingId;
      }

      id = R.id.tv_return_amount;
      TextView tvReturnAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnAmount == null) {
        break missingId;
      }

      id = R.id.tv_return_status;
      TextView tvReturnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnStatus == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      AppCompatTextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      return new PopReturnStatusLayoutBinding((LinearLayout) rootView, flFeeList,
          llReturnFeeDetail, llReturnStatus, recyclerViewFee, recyclerViewReturnReasons,
          returnFeeDetailDivider, tvReturnAmount, tvReturnStatus, tvViewDetail);
    }
    // If only tv_view_detail is absent, every earlier lookup succeeds, id ends as
    // R.id.tv_view_detail, and the message ends in id/tv_view_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
