/*
 * Binds the activity_about_us layout to typed fields. inflate loads the layout and hands the root
 * to bind, which finds each of the eleven required children beneath it and passes them, with the
 * root, to the private constructor. A missing child stops binding with a NullPointerException
 * naming that child's resource, so a returned binding always has every field set. The root must be
 * a LinearLayoutCompat, because bind casts it without checking.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.opt.account.R;
import com.qualador.opt.optpublic.widget.PjtDivider;
import com.rensalia.button.widget.OptWrapperButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The public fields are final and set once by the constructor; bind reaches the constructor only
   * after every lookup has succeeded, so none of them is null.
   */
  @NonNull
  public final OptWrapperButton btnCheckVersion;

  @NonNull
  public final PjtDivider dividerCurrentVersionIntro;

  @NonNull
  public final PjtDivider dividerPrivacyList;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView privacyList;

  @NonNull
  public final TextView tvCompanyProfile;

  @NonNull
  public final TextView tvCurrentVersionIntro;

  @NonNull
  public final TextView tvFilings;

  @NonNull
  public final TextView tvHistoryVersion;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvVersionNum;

  /**
   * Private, so instances come only from bind; it stores the references without checking them.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OptWrapperButton btnCheckVersion, @NonNull PjtDivider dividerCurrentVersionIntro,
      @NonNull PjtDivider dividerPrivacyList, @NonNull ImageView ivLogo,
      @NonNull TextView privacyList, @NonNull TextView tvCompanyProfile,
      @NonNull TextView tvCurrentVersionIntro, @NonNull TextView tvFilings,
      @NonNull TextView tvHistoryVersion, @NonNull TextView tvLicense,
      @NonNull TextView tvVersionNum) {
    this.rootView = rootView;
    this.btnCheckVersion = btnCheckVersion;
    this.dividerCurrentVersionIntro = dividerCurrentVersionIntro;
    this.dividerPrivacyList = dividerPrivacyList;
    this.ivLogo = ivLogo;
    this.privacyList = privacyList;
    this.tvCompanyProfile = tvCompanyProfile;
    this.tvCurrentVersionIntro = tvCurrentVersionIntro;
    this.tvFilings = tvFilings;
    this.tvHistoryVersion = tvHistoryVersion;
    this.tvLicense = tvLicense;
    this.tvVersionNum = tvVersionNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: a given parent still supplies layout
    // parameters, and the explicit addView below does the attaching. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root may already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding that child's resource id,
    // skipping the return and landing on the error path below.
    missingId: {
      // Lookups run in this fixed order, so if several children are missing, the first one here is
      // the one reported.
      id = R.id.btn_check_version;
      OptWrapperButton btnCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckVersion == null) {
        break missingId;
      }

      id = R.id.divider_current_version_intro;
      PjtDivider dividerCurrentVersionIntro = ViewBindings.findChildViewById(rootView, id);
      if (dividerCurrentVersionIntro == null) {
        break missingId;
      }

      id = R.id.divider_privacy_list;
      PjtDivider dividerPrivacyList = ViewBindings.findChildViewById(rootView, id);
      if (dividerPrivacyList == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.privacy_list;
      TextView privacyList = ViewBindings.findChildViewById(rootView, id);
      if (privacyList == null) {
        break missingId;
      }

      id = R.id.tv_company_profile;
      TextView tvCompanyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyProfile == null) {
        break missingId;
      }

      id = R.id.tv_current_version_intro;
      TextView tvCurrentVersionIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersionIntro == null) {
        break missingId;
      }

      id = R.id.tv_filings;
      TextView tvFilings = ViewBindings.findChildViewById(rootView, id);
      if (tvFilings == null) {
        break missingId;
      }

      id = R.id.tv_history_version;
      TextView tvHistoryVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryVersion == null) {
        break missingId;
      }

      id = R.id.tv_license;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_version_num;
      TextView tvVersionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ActivityAboutUsBinding((LinearLayoutCompat) rootView, btnCheckVersion,
          dividerCurrentVersionIntro, dividerPrivacyList, ivLogo, privacyList, tvCompanyProfile,
          tvCurrentVersionIntro, tvFilings, tvHistoryVersion, tvLicense, tvVersionNum);
    }
    // getResourceName gives the package:type/entry form, so a missing iv_logo yields a message
    // ending in id/iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
