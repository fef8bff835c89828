/*
 * Holds typed references to the eight children of the activity_apply_advance_payment_result layout
 * under a LinearLayout root: two buttons, an image, a nested LinearLayout and four text views.
 * Both inflate methods end in bind, which resolves the children by ID one after another in the
 * order written. It creates the object only when all eight are present. Otherwise it stops at the
 * first gap and throws a NullPointerException carrying that child's resource name, so any later
 * children are not examined.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityApplyAdvancePaymentResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final TextView tvExist;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvResult;

  private ActivityApplyAdvancePaymentResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnDetail, @NonNull ImageView ivResult,
      @NonNull LinearLayout llOrder, @NonNull TextView tvExist, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderType, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDetail = btnDetail;
    this.ivResult = ivResult;
    this.llOrder = llOrder;
    this.tvExist = tvExist;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderType = tvOrderType;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyAdvancePaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyAdvancePaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and attaching happens through addView afterwards.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_apply_advance_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyAdvancePaymentResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before its null check, so a break leaves id at the missing view.
    // If both tv_exist and tv_result are absent, the message names only tv_exist, because the
    // lookups stop there.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      Button btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.tv_exist;
      TextView tvExist = ViewBindings.findChildViewById(rootView, id);
      if (tvExist == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException after all eight lookups have passed.
      return new ActivityApplyAdvancePaymentResultBinding((LinearLayout) rootView, btnBack,
          btnDetail, ivResult, llOrder, tvExist, tvOrderNum, tvOrderType, tvResult);
    }
    // getResourceName returns the package:type/entry form, for example ending in id/tv_result. It
    // throws Resources.NotFoundException itself if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
