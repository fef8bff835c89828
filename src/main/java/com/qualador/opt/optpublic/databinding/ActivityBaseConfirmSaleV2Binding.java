/*
 * Gives typed access to the views of R.layout.activity_base_confirm_sale_v2, all under a
 * LinearLayout root: the confirm button, the grey-product privacy view, four LinearLayout sections
 * and two TextViews. Callers build it with an inflate overload or by handing an already inflated
 * tree to bind. Either way, bind resolves all eight children before the constructor runs, so every
 * public field is non-null once an instance exists. A missing child stops construction with a
 * NullPointerException naming its ID.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.common.bidding.GreyProductPrivacyView;
import com.rensalia.button.widget.OptWrapperButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBaseConfirmSaleV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom OptWrapperButton. bind casts the found view to this type, so the layout must declare
   * that class for this ID.
   */
  @NonNull
  public final OptWrapperButton btnConfirm;

  @NonNull
  public final GreyProductPrivacyView greyProductPrivacyView;

  @NonNull
  public final LinearLayout llCommitAmount;

  @NonNull
  public final LinearLayout llConfirmRisk;

  @NonNull
  public final LinearLayout llExtraInfo;

  @NonNull
  public final LinearLayout llRisk;

  @NonNull
  public final TextView tvCommitAmount;

  @NonNull
  public final TextView tvRisk;

  private ActivityBaseConfirmSaleV2Binding(@NonNull LinearLayout rootView,
      @NonNull OptWrapperButton btnConfirm,
      @NonNull GreyProductPrivacyView greyProductPrivacyView,
      @NonNull LinearLayout llCommitAmount, @NonNull LinearLayout llConfirmRisk,
      @NonNull LinearLayout llExtraInfo, @NonNull LinearLayout llRisk,
      @NonNull TextView tvCommitAmount, @NonNull TextView tvRisk) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.greyProductPrivacyView = greyProductPrivacyView;
    this.llCommitAmount = llCommitAmount;
    this.llConfirmRisk = llConfirmRisk;
    this.llExtraInfo = llExtraInfo;
    this.llRisk = llRisk;
    this.tvCommitAmount = tvCommitAmount;
    this.tvRisk = tvRisk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseConfirmSaleV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseConfirmSaleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; addView below does that and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_confirm_sale_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseConfirmSaleV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Eight lookups run in field order, and the first null breaks out with id still set to that
    // view. For example, a layout lacking only ll_risk reports <package>:id/ll_risk even though
    // the four earlier views were found.
    missingId: {
      id = R.id.btn_confirm;
      OptWrapperButton btnConfirm = (OptWrapperButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.grey_product_privacy_view;
      // The privacy view is looked up like any other child. A view of a different class under this
      // ID throws ClassCastException here, before the null check.
      GreyProductPrivacyView greyProductPrivacyView = (GreyProductPrivacyView) ViewBindings.findChildViewById(rootView, id);
      if (greyProductPrivacyView == null) {
        break missingId;
      }

      id = R.id.ll_commit_amount;
      LinearLayout llCommitAmount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCommitAmount == null) {
        break missingId;
      }

      id = R.id.ll_confirm_risk;
      LinearLayout llConfirmRisk = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llConfirmRisk == null) {
        break missingId;
      }

      id = R.id.ll_extra_info;
      LinearLayout llExtraInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llExtraInfo == null) {
        break missingId;
      }

      id = R.id.ll_risk;
      LinearLayout llRisk = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRisk == null) {
        break missingId;
      }

      id = R.id.tv_commit_amount;
      TextView tvCommitAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommitAmount == null) {
        break missingId;
      }

      id = R.id.tv_risk;
      TextView tvRisk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      return new ActivityBaseConfirmSaleV2Binding((LinearLayout) rootView, btnConfirm,
          greyProductPrivacyView, llCommitAmount, llConfirmRisk, llExtraInfo, llRisk,
          tvCommitAmount, tvRisk);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
