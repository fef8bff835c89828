/*
 * Holds typed references to the required views of the settings layout, such as the logout button,
 * the avatar, and the rows and labels for cache, feedback, privacy and account sections. Instances
 * come only from bind, called either directly on an inflated view or through the inflate
 * overloads, which inflate the layout and pass its root on. bind checks twenty-nine child ids in
 * turn and throws on the first one not found, so every public field of a returned binding is set.
 * getRoot later returns the LinearLayout that was passed to bind.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.luban.widget.DotView;
import com.qualador.luban.widget.TextAvatarView;
import com.qualador.opt.account.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * This is the view bind was handed, not one looked up by id, so the layout's root needs no id of
   * its own.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once in the constructor and never changed, so a binding keeps pointing at the views
   * of one inflated layout.
   */
  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final LinearLayout changeLogo;

  @NonNull
  public final LinearLayout changeSkin;

  @NonNull
  public final FrameLayout flShare;

  /**
   * DotView and TextAvatarView come from the imported widget package. The lookups for these ids
   * are cast to those classes, so a view of another class under the same id fails with
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public final DotView infoDot;

  @NonNull
  public final TextAvatarView ivPersonAvatar;

  @NonNull
  public final ImageView ivPjtQrCode;

  @NonNull
  public final ImageView ivVersionNew;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llBetaTest;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llFeedBack;

  @NonNull
  public final LinearLayout llPersonInfo;

  @NonNull
  public final LinearLayout llSettingAccountSecurity;

  @NonNull
  public final LinearLayout llSettingMsgCenter;

  @NonNull
  public final TextView tvAboutPre;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAppPermission;

  @NonNull
  public final TextView tvBetaTest;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPerfectAddress;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final TextView tvPersonalCollectManifest;

  @NonNull
  public final TextView tvPersonalShareManifest;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSettingPasswordTips;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes the root plus one argument per field, in declaration order. Because bind passes its
   * locals by position, swapping two same-typed parameters, such as two TextViews, would silently
   * swap fields without any compile error.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogout,
      @NonNull LinearLayout changeLogo, @NonNull LinearLayout changeSkin,
      @NonNull FrameLayout flShare, @NonNull DotView infoDot,
      @NonNull TextAvatarView ivPersonAvatar, @NonNull ImageView ivPjtQrCode,
      @NonNull ImageView ivVersionNew, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llBetaTest, @NonNull LinearLayout llClearCache,
      @NonNull LinearLayout llFeedBack, @NonNull LinearLayout llPersonInfo,
      @NonNull LinearLayout llSettingAccountSecurity, @NonNull LinearLayout llSettingMsgCenter,
      @NonNull TextView tvAboutPre, @NonNull TextView tvAboutUs, @NonNull TextView tvAppPermission,
      @NonNull TextView tvBetaTest, @NonNull TextView tvCacheSize, @NonNull TextView tvFeedback,
      @NonNull TextView tvPerfectAddress, @NonNull TextView tvPersonInfo,
      @NonNull TextView tvPersonalCollectManifest, @NonNull TextView tvPersonalShareManifest,
      @NonNull TextView tvPhone, @NonNull TextView tvPrivacy,
      @NonNull TextView tvSettingPasswordTips, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.changeLogo = changeLogo;
    this.changeSkin = changeSkin;
    this.flShare = flShare;
    this.infoDot = infoDot;
    this.ivPersonAvatar = ivPersonAvatar;
    this.ivPjtQrCode = ivPjtQrCode;
    this.ivVersionNew = ivVersionNew;
    this.llAboutUs = llAboutUs;
    this.llBetaTest = llBetaTest;
    this.llClearCache = llClearCache;
    this.llFeedBack = llFeedBack;
    this.llPersonInfo = llPersonInfo;
    this.llSettingAccountSecurity = llSettingAccountSecurity;
    this.llSettingMsgCenter = llSettingMsgCenter;
    this.tvAboutPre = tvAboutPre;
    this.tvAboutUs = tvAboutUs;
    this.tvAppPermission = tvAppPermission;
    this.tvBetaTest = tvBetaTest;
    this.tvCacheSize = tvCacheSize;
    this.tvFeedback = tvFeedback;
    this.tvPerfectAddress = tvPerfectAddress;
    this.tvPersonInfo = tvPersonInfo;
    this.tvPersonalCollectManifest = tvPersonalCollectManifest;
    this.tvPersonalShareManifest = tvPersonalShareManifest;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvSettingPasswordTips = tvSettingPasswordTips;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, which holds because bind casts the root
    // to that type before construction.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes get no params until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because LayoutInflater would then return parent, not the
    // layout root, and bind would work on the wrong view.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // The root is added only after inflation; parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    // Lookups run in field order and each stores its id first, so a break leaves id naming the
    // first failed lookup. For example, if change_skin is absent, btn_logout and change_logo pass,
    // the third lookup breaks with id equal to R.id.change_skin, and later ids are never checked.
    missingId: {
      id = R.id.btn_logout;
      // findChildViewById searches the descendants of rootView by id and returns null when none
      // matches. Its result is generic, so the declared local type decides the cast.
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.change_logo;
      LinearLayout changeLogo = ViewBindings.findChildViewById(rootView, id);
      if (changeLogo == null) {
        break missingId;
      }

      id = R.id.change_skin;
      LinearLayout changeSkin = ViewBindings.findChildViewById(rootView, id);
      if (changeSkin == null) {
        break missingId;
      }

      id = R.id.fl_share;
      FrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.info_dot;
      DotView infoDot = ViewBindings.findChildViewById(rootView, id);
      if (infoDot == null) {
        break missingId;
      }

      id = R.id.iv_person_avatar;
      TextAvatarView ivPersonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pjt_qr_code;
      ImageView ivPjtQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPjtQrCode == null) {
        break missingId;
      }

      id = R.id.iv_version_new;
      ImageView ivVersionNew = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionNew == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_beta_test;
      LinearLayout llBetaTest = ViewBindings.findChildViewById(rootView, id);
      if (llBetaTest == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_feed_back;
      LinearLayout llFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (llFeedBack == null) {
        break missingId;
      }

      id = R.id.ll_person_info;
      LinearLayout llPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonInfo == null) {
        break missingId;
      }

      // Every remaining id follows the same steps: set id, look up, break on null. Making a new
      // view required means adding a step here plus a field and a constructor parameter in
      // matching positions.
      id = R.id.ll_setting_account_security;
      LinearLayout llSettingAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llSettingAccountSecurity == null) {
        break missingId;
      }

      id = R.id.ll_setting_msg_center;
      LinearLayout llSettingMsgCenter = ViewBindings.findChildViewById(rootView, id);
      if (llSettingMsgCenter == null) {
        break missingId;
      }

      id = R.id.tv_about_pre;
      TextView tvAboutPre = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutPre == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_app_permission;
      TextView tvAppPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPermission == null) {
        break missingId;
      }

      id = R.id.tv_beta_test;
      TextView tvBetaTest = ViewBindings.findChildViewById(rootView, id);
      if (tvBetaTest == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_perfect_address;
      TextView tvPerfectAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectAddress == null) {
        break missingId;
      }

      id = R.id.tv_person_info;
      TextView tvPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_personal_collect_manifest;
      TextView tvPersonalCollectManifest = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalCollectManifest == null) {
        break missingId;
      }

      id = R.id.tv_personal_share_manifest;
      TextView tvPersonalShareManifest = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalShareManifest == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_setting_password_tips;
      TextView tvSettingPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPasswordTips == null) {
        break missingId;
      }

      // Last check; once it passes, every local above is non-null and the constructor call can
      // run.
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Even with all children found, a root other than LinearLayout throws ClassCastException
      // here.
      return new ActivitySettingBinding((LinearLayout) rootView, btnLogout, changeLogo, changeSkin,
          flShare, infoDot, ivPersonAvatar, ivPjtQrCode, ivVersionNew, llAboutUs, llBetaTest,
          llClearCache, llFeedBack, llPersonInfo, llSettingAccountSecurity, llSettingMsgCenter,
          tvAboutPre, tvAboutUs, tvAppPermission, tvBetaTest, tvCacheSize, tvFeedback,
          tvPerfectAddress, tvPersonInfo, tvPersonalCollectManifest, tvPersonalShareManifest,
          tvPhone, tvPrivacy, tvSettingPasswordTips, tvUserName);
    }
    // Reached only through a break; getResourceName gives the package-qualified name instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's NonNull return; the message names only the
    // first view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
