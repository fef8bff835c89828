/*
 * Binds the dialog_input_captcha layout: a ConstraintLayout root with a resend TextView, a
 * CaptchaEditText, a close ImageView and four TextViews for error, timer, tips and title. inflate
 * builds the tree and delegates to bind, which finds all seven children in a set order and either
 * returns them together in one object or throws naming the first id not found. The binding keeps
 * no state beyond these final references.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.CaptchaEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogInputCaptchaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final CaptchaEditText captchaEditText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogInputCaptchaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnResend, @NonNull CaptchaEditText captchaEditText,
      @NonNull ImageView ivClose, @NonNull TextView tvErrorTips, @NonNull TextView tvTimer,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.captchaEditText = captchaEditText;
    this.ivClose = ivClose;
    this.tvErrorTips = tvErrorTips;
    this.tvTimer = tvTimer;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ConstraintLayout root itself; attaching, if
    // asked for, happens just below.
    View root = inflater.inflate(R.layout.dialog_input_captcha, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCaptchaBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Reaching the return means all seven lookups succeeded; if only tv_timer is missing, the
    // first four pass, id becomes R.id.tv_timer, and the break skips tv_tips and tv_title.
    missingId: {
      id = R.id.btn_resend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.captchaEditText;
      // The generic lookup is cast to CaptchaEditText on assignment, so a different view type at
      // this id throws ClassCastException rather than breaking out.
      CaptchaEditText captchaEditText = ViewBindings.findChildViewById(rootView, id);
      if (captchaEditText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogInputCaptchaBinding((ConstraintLayout) rootView, btnResend, captchaEditText,
          ivClose, tvErrorTips, tvTimer, tvTips, tvTitle);
    }
    // Resolves the failing id to its package:type/entry name, so the message reads as the view's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
