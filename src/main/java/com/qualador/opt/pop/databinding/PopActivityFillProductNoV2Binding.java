/*
 * Binds the pop_activity_fill_product_no_v2 layout, whose root is a LinearLayout, to fourteen
 * typed child-view fields. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id in declaration order and throws a NullPointerException naming the first id it cannot
 * find; otherwise it passes the root and every view it found to the private constructor. Callers
 * then reach the views through the public fields and the root through getRoot. The binding holds
 * only these references.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.pop.R;
import com.rensalia.button.widget.OptWrapperButton;

public final class PopActivityFillProductNoV2Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind gets it by casting the root, not by an id
   * lookup, so it has no null check like the other fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptWrapperButton btnConfirm;

  @NonNull
  public final OptWrapperButton btnConfirmYun;

  /**
   * A LuBanButton, unlike the two OptWrapperButton confirm buttons. The generic findChildViewById
   * result is cast to the variable's type, so a different view class at this id fails with
   * ClassCastException rather than at the null check.
   */
  @NonNull
  public final LuBanButton btnConfirmYunWait;

  @NonNull
  public final FrameLayout flYun;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivScanned;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llConfirmYun;

  @NonNull
  public final RelativeLayout rlScan;

  @NonNull
  public final RelativeLayout rlScanned;

  @NonNull
  public final TextView tvProductNumber;

  @NonNull
  public final TextView tvYunInfo;

  @NonNull
  public final TextView tvYunRescan;

  @NonNull
  public final TextView tvYunRole;

  private PopActivityFillProductNoV2Binding(@NonNull LinearLayout rootView,
      @NonNull OptWrapperButton btnConfirm, @NonNull OptWrapperButton btnConfirmYun,
      @NonNull LuBanButton btnConfirmYunWait, @NonNull FrameLayout flYun, @NonNull ImageView ivScan,
      @NonNull ImageView ivScanned, @NonNull LinearLayout llConfirm,
      @NonNull LinearLayout llConfirmYun, @NonNull RelativeLayout rlScan,
      @NonNull RelativeLayout rlScanned, @NonNull TextView tvProductNumber,
      @NonNull TextView tvYunInfo, @NonNull TextView tvYunRescan, @NonNull TextView tvYunRole) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnConfirmYun = btnConfirmYun;
    this.btnConfirmYunWait = btnConfirmYunWait;
    this.flYun = flYun;
    this.ivScan = ivScan;
    this.ivScanned = ivScanned;
    this.llConfirm = llConfirm;
    this.llConfirmYun = llConfirmYun;
    this.rlScan = rlScan;
    this.rlScanned = rlScanned;
    this.tvProductNumber = tvProductNumber;
    this.tvYunInfo = tvYunInfo;
    this.tvYunRescan = tvYunRescan;
    this.tvYunRole = tvYunRole;
  }

  /**
   * The narrowed return type lets callers use the root as a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopActivityFillProductNoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets neither container layout params nor a place in
    // any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopActivityFillProductNoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens only through the explicit
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_activity_fill_product_no_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopActivityFillProductNoV2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the break leaves it naming the absent view. For example, if
    // iv_scan is missing, the first four lookups succeed, id stays at R.id.iv_scan, and the break
    // skips the remaining nine lookups and the constructor.
    missingId: {
      id = R.id.btn_confirm;
      OptWrapperButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_confirm_yun;
      OptWrapperButton btnConfirmYun = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmYun == null) {
        break missingId;
      }

      id = R.id.btn_confirm_yun_wait;
      LuBanButton btnConfirmYunWait = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmYunWait == null) {
        break missingId;
      }

      id = R.id.fl_yun;
      FrameLayout flYun = ViewBindings.findChildViewById(rootView, id);
      if (flYun == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_scanned;
      ImageView ivScanned = ViewBindings.findChildViewById(rootView, id);
      if (ivScanned == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_confirm_yun;
      LinearLayout llConfirmYun = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmYun == null) {
        break missingId;
      }

      id = R.id.rl_scan;
      RelativeLayout rlScan = ViewBindings.findChildViewById(rootView, id);
      if (rlScan == null) {
        break missingId;
      }

      id = R.id.rl_scanned;
      RelativeLayout rlScanned = ViewBindings.findChildViewById(rootView, id);
      if (rlScanned == null) {
        break missingId;
      }

      id = R.id.tv_product_number;
      TextView tvProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNumber == null) {
        break missingId;
      }

      id = R.id.tv_yun_info;
      TextView tvYunInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvYunInfo == null) {
        break missingId;
      }

      id = R.id.tv_yun_rescan;
      TextView tvYunRescan = ViewBindings.findChildViewById(rootView, id);
      if (tvYunRescan == null) {
        break missingId;
      }

      id = R.id.tv_yun_role;
      TextView tvYunRole = ViewBindings.findChildViewById(rootView, id);
      if (tvYunRole == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new PopActivityFillProductNoV2Binding((LinearLayout) rootView, btnConfirm,
          btnConfirmYun, btnConfirmYunWait, flYun, ivScan, ivScanned, llConfirm, llConfirmYun,
          rlScan, rlScanned, tvProductNumber, tvYunInfo, tvYunRescan, tvYunRole);
    }
    // Reached only through a break with id at the first absent view. The resource name makes the
    // exception message show the id's entry name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
