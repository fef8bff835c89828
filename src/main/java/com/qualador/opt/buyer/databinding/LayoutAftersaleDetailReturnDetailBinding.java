/*
 * Holds typed references to the views of the layout_aftersale_detail_return_detail layout. The
 * inflate methods inflate that layout and hand its root to bind. bind looks up six required
 * children in order, throws at the first absent one, and otherwise builds the instance with a
 * LinearLayout root.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAftersaleDetailReturnDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlApplyTime;

  @NonNull
  public final TextView tvReturnApplyTime;

  @NonNull
  public final TextView tvReturnApplyTimeReal;

  @NonNull
  public final TextView tvReturnDetail;

  @NonNull
  public final TextView tvReturnOrderNo;

  @NonNull
  public final TextView tvReturnOrderNoReal;

  /**
   * Only bind calls this, so every field received here is non-null.
   */
  private LayoutAftersaleDetailReturnDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlApplyTime, @NonNull TextView tvReturnApplyTime,
      @NonNull TextView tvReturnApplyTimeReal, @NonNull TextView tvReturnDetail,
      @NonNull TextView tvReturnOrderNo, @NonNull TextView tvReturnOrderNoReal) {
    this.rootView = rootView;
    this.rlApplyTime = rlApplyTime;
    this.tvReturnApplyTime = tvReturnApplyTime;
    this.tvReturnApplyTimeReal = tvReturnApplyTimeReal;
    this.tvReturnDetail = tvReturnDetail;
    this.tvReturnOrderNo = tvReturnOrderNo;
    this.tvReturnOrderNoReal = tvReturnOrderNoReal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAftersaleDetailReturnDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAftersaleDetailReturnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the root still gets layout params from parent but is returned
    // itself. When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_aftersale_detail_return_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAftersaleDetailReturnDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in declaration order. If rl_apply_time and tv_return_order_no are both absent, id
    // still holds rl_apply_time at the break, so the error names only that view.
    missingId: {
      id = R.id.rl_apply_time;
      RelativeLayout rlApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (rlApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_return_apply_time;
      TextView tvReturnApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_return_apply_time_real;
      TextView tvReturnApplyTimeReal = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnApplyTimeReal == null) {
        break missingId;
      }

      id = R.id.tv_return_detail;
      TextView tvReturnDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDetail == null) {
        break missingId;
      }

      id = R.id.tv_return_order_no;
      TextView tvReturnOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_return_order_no_real;
      TextView tvReturnOrderNoReal = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnOrderNoReal == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other class throws ClassCastException
      // here, after all six lookups have passed.
      return new LayoutAftersaleDetailReturnDetailBinding((LinearLayout) rootView, rlApplyTime,
          tvReturnApplyTime, tvReturnApplyTimeReal, tvReturnDetail, tvReturnOrderNo,
          tvReturnOrderNoReal);
    }
    // getResourceName gives the id's package:type/entry name for the message, so the error shows a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
