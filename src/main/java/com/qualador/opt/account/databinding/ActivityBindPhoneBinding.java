/*
 * Gives typed access to the root LinearLayout and twelve child views of the activity_bind_phone
 * layout. Either inflate method builds the view tree and passes its root to bind, and bind can
 * also be called on a tree inflated elsewhere. bind looks the children up by ID in a fixed order
 * and constructs the binding only when every one is found; otherwise it throws, naming the first
 * missing ID. All fields are final and set once in the private constructor, so an instance keeps
 * pointing at the one tree it was bound to.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;
import com.qualador.opt.optpublic.widget.CaptchaButton;
import com.qualador.opt.optpublic.widget.ClearEditText;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final CaptchaButton btnGetSmsCode;

  @NonNull
  public final FrameLayout flMobile;

  @NonNull
  public final FrameLayout flSmsCode;

  @NonNull
  public final ImageView ivPlatformIco;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final ClearEditText mobileContent;

  @NonNull
  public final ImageView smsCodeCleaner;

  @NonNull
  public final LinearLayout smsCodeContainer;

  @NonNull
  public final EditText smsCodeContent;

  @NonNull
  public final TextView tvThirdPlatformHint;

  /**
   * Private, so instances come only from bind, which has already resolved every argument to a
   * non-null view.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBind,
      @NonNull CaptchaButton btnGetSmsCode, @NonNull FrameLayout flMobile,
      @NonNull FrameLayout flSmsCode, @NonNull ImageView ivPlatformIco,
      @NonNull LinearLayout llAgree, @NonNull LinearLayout llThird,
      @NonNull ClearEditText mobileContent, @NonNull ImageView smsCodeCleaner,
      @NonNull LinearLayout smsCodeContainer, @NonNull EditText smsCodeContent,
      @NonNull TextView tvThirdPlatformHint) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnGetSmsCode = btnGetSmsCode;
    this.flMobile = flMobile;
    this.flSmsCode = flSmsCode;
    this.ivPlatformIco = ivPlatformIco;
    this.llAgree = llAgree;
    this.llThird = llThird;
    this.mobileContent = mobileContent;
    this.smsCodeCleaner = smsCodeCleaner;
    this.smsCodeContainer = smsCodeContainer;
    this.smsCodeContent = smsCodeContent;
    this.tvThirdPlatformHint = tvThirdPlatformHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's layout parameters from the XML
   * and the returned tree is attached to nothing.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater with attach false, so the root gets layout parameters from
   * that parent, and addView attaches it afterwards. If attachToParent is true and parent is null,
   * addView throws NullPointerException.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only below rootView, never rootView itself. It returns
   * null when rootView is not a ViewGroup, in which case btn_bind is reported missing.
   */
  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Every step sets id before its lookup, so when a break leaves the block, id still holds the
    // failing ID. The block ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.btn_bind;
      // findChildViewById is generic and its result is cast to the variable's type on assignment.
      // A view with this ID but of another type therefore throws ClassCastException instead of
      // counting as missing.
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_get_sms_code;
      CaptchaButton btnGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSmsCode == null) {
        break missingId;
      }

      id = R.id.fl_mobile;
      FrameLayout flMobile = ViewBindings.findChildViewById(rootView, id);
      if (flMobile == null) {
        break missingId;
      }

      id = R.id.fl_sms_code;
      FrameLayout flSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (flSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_platform_ico;
      ImageView ivPlatformIco = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformIco == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.mobile_content;
      ClearEditText mobileContent = ViewBindings.findChildViewById(rootView, id);
      if (mobileContent == null) {
        break missingId;
      }

      id = R.id.sms_code_cleaner;
      ImageView smsCodeCleaner = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeCleaner == null) {
        break missingId;
      }

      id = R.id.sms_code_container;
      LinearLayout smsCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeContainer == null) {
        break missingId;
      }

      id = R.id.sms_code_content;
      EditText smsCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeContent == null) {
        break missingId;
      }

      id = R.id.tv_third_platform_hint;
      TextView tvThirdPlatformHint = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPlatformHint == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found; a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, btnBind, btnGetSmsCode, flMobile,
          flSmsCode, ivPlatformIco, llAgree, llThird, mobileContent, smsCodeCleaner,
          smsCodeContainer, smsCodeContent, tvThirdPlatformHint);
    }
    // getResourceName returns the package:id/entry form. If btn_bind and btn_get_sms_code are
    // found but fl_mobile is not, the message ends with id/fl_mobile; later IDs are never checked,
    // so only one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
