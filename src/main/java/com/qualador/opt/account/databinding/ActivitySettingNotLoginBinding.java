/*
 * Turns the activity_setting_not_login layout into an object holding typed references to its
 * twenty required child views. Both inflate overloads produce a root view and pass it to bind.
 * bind looks up every child by id in a fixed order, throws at the first one that is absent, and
 * otherwise hands all of them to the private constructor. The object keeps no state beyond these
 * final references, which are set once and never reassigned.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.account.R;

public final class ActivitySettingNotLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot, which returns it as a FrameLayout
   * so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field refers to a live descendant of rootView found by bind, so changes made
   * through it show on screen directly.
   */
  @NonNull
  public final AppCompatImageView arrowAbout;

  @NonNull
  public final AppCompatImageView arrowNotificationManager;

  @NonNull
  public final AppCompatImageView arrowPrivacyPolicy;

  @NonNull
  public final AppCompatImageView arrowPrivacyPolicySimplify;

  @NonNull
  public final AppCompatImageView arrowUserDelegate;

  @NonNull
  public final LuBanButton btnOpenNow;

  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clNotificationManager;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clPrivacyPolicySimplify;

  @NonNull
  public final ConstraintLayout clUserDelegate;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llSettingsDetail;

  @NonNull
  public final AppCompatTextView tvAboutTitle;

  @NonNull
  public final AppCompatTextView tvNotificationManagerTitle;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicySimplifyTitle;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicyTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserDelegateTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivitySettingNotLoginBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView arrowAbout, @NonNull AppCompatImageView arrowNotificationManager,
      @NonNull AppCompatImageView arrowPrivacyPolicy,
      @NonNull AppCompatImageView arrowPrivacyPolicySimplify,
      @NonNull AppCompatImageView arrowUserDelegate, @NonNull LuBanButton btnOpenNow,
      @NonNull ConstraintLayout clAbout, @NonNull ConstraintLayout clNotificationManager,
      @NonNull ConstraintLayout clPrivacyPolicy,
      @NonNull ConstraintLayout clPrivacyPolicySimplify, @NonNull ConstraintLayout clUserDelegate,
      @NonNull FrameLayout flTitle, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayoutCompat llSettingsDetail, @NonNull AppCompatTextView tvAboutTitle,
      @NonNull AppCompatTextView tvNotificationManagerTitle,
      @NonNull AppCompatTextView tvPrivacyPolicySimplifyTitle,
      @NonNull AppCompatTextView tvPrivacyPolicyTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUserDelegateTitle) {
    this.rootView = rootView;
    this.arrowAbout = arrowAbout;
    this.arrowNotificationManager = arrowNotificationManager;
    this.arrowPrivacyPolicy = arrowPrivacyPolicy;
    this.arrowPrivacyPolicySimplify = arrowPrivacyPolicySimplify;
    this.arrowUserDelegate = arrowUserDelegate;
    this.btnOpenNow = btnOpenNow;
    this.clAbout = clAbout;
    this.clNotificationManager = clNotificationManager;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clPrivacyPolicySimplify = clPrivacyPolicySimplify;
    this.clUserDelegate = clUserDelegate;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.llSettingsDetail = llSettingsDetail;
    this.tvAboutTitle = tvAboutTitle;
    this.tvNotificationManagerTitle = tvNotificationManagerTitle;
    this.tvPrivacyPolicySimplifyTitle = tvPrivacyPolicySimplifyTitle;
    this.tvPrivacyPolicyTitle = tvPrivacyPolicyTitle;
    this.tvTitle = tvTitle;
    this.tvUserDelegateTitle = tvUserDelegateTitle;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to FrameLayout; the same object bind received
   * is returned.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no parent-generated LayoutParams and the caller must
   * add it to a hierarchy itself.
   */
  @NonNull
  public static ActivitySettingNotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: when a parent is given, LayoutInflater uses it only to
    // build LayoutParams for the root. Attaching happens below instead, so bind always receives
    // the inflated root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_setting_not_login, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and a NullPointerException is thrown before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a layout inflated elsewhere. Lookups run in the order below and stop at the
   * first view that is absent.
   */
  @NonNull
  public static ActivitySettingNotLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Breaking out of this labeled block skips the constructor call and goes to the error path
    // after it, with id still holding the id that failed.
    missingId: {
      id = R.id.arrow_about;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when no descendant has the id.
      AppCompatImageView arrowAbout = ViewBindings.findChildViewById(rootView, id);
      // Example: if arrow_about is found but arrow_notification_manager is not, the second check
      // breaks with id equal to R.id.arrow_notification_manager, and none of the later lookups
      // run.
      if (arrowAbout == null) {
        break missingId;
      }

      id = R.id.arrow_notification_manager;
      AppCompatImageView arrowNotificationManager = ViewBindings.findChildViewById(rootView, id);
      if (arrowNotificationManager == null) {
        break missingId;
      }

      id = R.id.arrow_privacy_policy;
      AppCompatImageView arrowPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (arrowPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.arrow_privacy_policy_simplify;
      AppCompatImageView arrowPrivacyPolicySimplify = ViewBindings.findChildViewById(rootView, id);
      if (arrowPrivacyPolicySimplify == null) {
        break missingId;
      }

      id = R.id.arrow_user_delegate;
      AppCompatImageView arrowUserDelegate = ViewBindings.findChildViewById(rootView, id);
      if (arrowUserDelegate == null) {
        break missingId;
      }

      id = R.id.btn_open_now;
      // The result of the generic lookup is cast to the variable's type, so a view that has this
      // id but a different class fails with ClassCastException instead of being reported as
      // missing.
      LuBanButton btnOpenNow = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenNow == null) {
        break missingId;
      }

      id = R.id.cl_about;
      ConstraintLayout clAbout = ViewBindings.findChildViewById(rootView, id);
      if (clAbout == null) {
        break missingId;
      }

      id = R.id.cl_notification_manager;
      ConstraintLayout clNotificationManager = ViewBindings.findChildViewById(rootView, id);
      if (clNotificationManager == null) {
        break missingId;
      }

      id = R.id.cl_privacy_policy;
      ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cl_privacy_policy_simplify;
      ConstraintLayout clPrivacyPolicySimplify = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPolicySimplify == null) {
        break missingId;
      }

      id = R.id.cl_user_delegate;
      ConstraintLayout clUserDelegate = ViewBindings.findChildViewById(rootView, id);
      if (clUserDelegate == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_settings_detail;
      LinearLayoutCompat llSettingsDetail = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsDetail == null) {
        break missingId;
      }

      id = R.id.tv_about_title;
      AppCompatTextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      id = R.id.tv_notification_manager_title;
      AppCompatTextView tvNotificationManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationManagerTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_simplify_title;
      AppCompatTextView tvPrivacyPolicySimplifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicySimplifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_title;
      AppCompatTextView tvPrivacyPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_delegate_title;
      AppCompatTextView tvUserDelegateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDelegateTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The cast requires the layout root to
      // be a FrameLayout; any other root type throws ClassCastException.
      return new ActivitySettingNotLoginBinding((FrameLayout) rootView, arrowAbout,
          arrowNotificationManager, arrowPrivacyPolicy, arrowPrivacyPolicySimplify,
          arrowUserDelegate, btnOpenNow, clAbout, clNotificationManager, clPrivacyPolicy,
          clPrivacyPolicySimplify, clUserDelegate, flTitle, ivBack, llSettingsDetail, tvAboutTitle,
          tvNotificationManagerTitle, tvPrivacyPolicySimplifyTitle, tvPrivacyPolicyTitle, tvTitle,
          tvUserDelegateTitle);
    }
    // Converts the numeric id of the first absent view into its full resource name, so the message
    // identifies it in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: any absent view ends the call with this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
