/*
 * Binds the activity_account_security layout. inflate loads it, and bind finds six LinearLayouts
 * and five TextViews beneath the root and passes them to the private constructor. The first
 * missing child ends binding with a NullPointerException that names its resource, so a returned
 * binding never holds a null field. The root itself must be a LinearLayout, because bind casts it.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.account.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, kept apart from the public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, after bind has checked it
   * against null.
   */
  @NonNull
  public final LinearLayout llChangePhoneNumber;

  @NonNull
  public final LinearLayout llFaceLiveness;

  @NonNull
  public final LinearLayout llRelatedAccount;

  @NonNull
  public final LinearLayout llRelevanceAccount;

  @NonNull
  public final LinearLayout llRemoveAccount;

  @NonNull
  public final LinearLayout llSettingPassword;

  @NonNull
  public final TextView tvCertification;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvRelatedAccountTips;

  @NonNull
  public final TextView tvRelevanceAccountTips;

  @NonNull
  public final TextView tvSettingPasswordTips;

  /**
   * Private constructor, so callers obtain instances only through bind or inflate.
   */
  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChangePhoneNumber, @NonNull LinearLayout llFaceLiveness,
      @NonNull LinearLayout llRelatedAccount, @NonNull LinearLayout llRelevanceAccount,
      @NonNull LinearLayout llRemoveAccount, @NonNull LinearLayout llSettingPassword,
      @NonNull TextView tvCertification, @NonNull TextView tvChangePhone,
      @NonNull TextView tvRelatedAccountTips, @NonNull TextView tvRelevanceAccountTips,
      @NonNull TextView tvSettingPasswordTips) {
    this.rootView = rootView;
    this.llChangePhoneNumber = llChangePhoneNumber;
    this.llFaceLiveness = llFaceLiveness;
    this.llRelatedAccount = llRelatedAccount;
    this.llRelevanceAccount = llRelevanceAccount;
    this.llRemoveAccount = llRemoveAccount;
    this.llSettingPassword = llSettingPassword;
    this.tvCertification = tvCertification;
    this.tvChangePhone = tvChangePhone;
    this.tvRelatedAccountTips = tvRelatedAccountTips;
    this.tvRelevanceAccountTips = tvRelevanceAccountTips;
    this.tvSettingPasswordTips = tvSettingPasswordTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here limits the parent's role to layout parameters; attaching is done by
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A failure in bind comes after addView, so the parent may already hold the root.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out of this labeled block, with id naming the failed view, to reach
    // the throw below.
    missingId: {
      // Lookup order decides the report: if ll_change_phone_number and tv_change_phone are both
      // absent, ll_change_phone_number is named.
      id = R.id.ll_change_phone_number;
      LinearLayout llChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_face_liveness;
      LinearLayout llFaceLiveness = ViewBindings.findChildViewById(rootView, id);
      if (llFaceLiveness == null) {
        break missingId;
      }

      id = R.id.ll_related_account;
      LinearLayout llRelatedAccount = ViewBindings.findChildViewById(rootView, id);
      if (llRelatedAccount == null) {
        break missingId;
      }

      id = R.id.ll_relevance_account;
      LinearLayout llRelevanceAccount = ViewBindings.findChildViewById(rootView, id);
      if (llRelevanceAccount == null) {
        break missingId;
      }

      id = R.id.ll_remove_account;
      LinearLayout llRemoveAccount = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveAccount == null) {
        break missingId;
      }

      id = R.id.ll_setting_password;
      LinearLayout llSettingPassword = ViewBindings.findChildViewById(rootView, id);
      if (llSettingPassword == null) {
        break missingId;
      }

      id = R.id.tv_certification;
      TextView tvCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvCertification == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_related_account_tips;
      TextView tvRelatedAccountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedAccountTips == null) {
        break missingId;
      }

      id = R.id.tv_relevance_account_tips;
      TextView tvRelevanceAccountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevanceAccountTips == null) {
        break missingId;
      }

      id = R.id.tv_setting_password_tips;
      TextView tvSettingPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPasswordTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, llChangePhoneNumber,
          llFaceLiveness, llRelatedAccount, llRelevanceAccount, llRemoveAccount, llSettingPassword,
          tvCertification, tvChangePhone, tvRelatedAccountTips, tvRelevanceAccountTips,
          tvSettingPasswordTips);
    }
    // Turns the numeric id into its package:type/entry name, so a missing tv_certification gives a
    // message ending in id/tv_certification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
