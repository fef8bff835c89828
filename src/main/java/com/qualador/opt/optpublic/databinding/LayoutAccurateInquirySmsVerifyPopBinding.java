/*
 * Binds R.layout.layout_accurate_inquiry_sms_verify_pop, a ConstraintLayout root holding a cancel
 * button, a PjtDivider, an EditText for the code and several text views. inflate creates the tree
 * and defers to bind, which resolves the eight children in declaration order and hands them to the
 * private constructor. If any id is absent, the lookups stop at that one and bind throws a
 * NullPointerException naming it, so a partly filled binding is never returned.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.PjtDivider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAccurateInquirySmsVerifyPopBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnCancel;

  /**
   * Must be a PjtDivider in the layout; the field type fixes which class bind accepts for this id.
   */
  public final PjtDivider divder;

  public final TextView getSmsCode;

  public final TextView sendConfirm;

  /**
   * Typed as EditText, so the view under this id must be an EditText or a subclass of it.
   */
  public final EditText smsCodeContent;

  public final TextView tvSmsSendtoTitle;

  public final TextView tvSmsVerfiyTitle;

  public final TextView tvWarning;

  /**
   * Called only from bind once all eight views are non-null.
   */
  private LayoutAccurateInquirySmsVerifyPopBinding(ConstraintLayout rootView,
      Button btnCancel, PjtDivider divder, TextView getSmsCode,
      TextView sendConfirm, EditText smsCodeContent,
      TextView tvSmsSendtoTitle, TextView tvSmsVerfiyTitle,
      TextView tvWarning) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.divder = divder;
    this.getSmsCode = getSmsCode;
    this.sendConfirm = sendConfirm;
    this.smsCodeContent = smsCodeContent;
    this.tvSmsSendtoTitle = tvSmsSendtoTitle;
    this.tvSmsVerfiyTitle = tvSmsVerfiyTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutAccurateInquirySmsVerifyPopBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Set attachToParent only with a non-null parent, because addView is called on it; inflate
   * itself never attaches, so the returned root is the layout's own root.
   */
  public static LayoutAccurateInquirySmsVerifyPopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_accurate_inquiry_sms_verify_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAccurateInquirySmsVerifyPopBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Example of the failure path: a layout lacking divder leaves id at R.id.divder, skips the
      // remaining six lookups, and the thrown message ends in that id's resource name.
      id = R.id.divder;
      PjtDivider divder = ViewBindings.findChildViewById(rootView, id);
      if (divder == null) {
        break missingId;
      }

      id = R.id.get_sms_code;
      TextView getSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (getSmsCode == null) {
        break missingId;
      }

      id = R.id.send_confirm;
      TextView sendConfirm = ViewBindings.findChildViewById(rootView, id);
      if (sendConfirm == null) {
        break missingId;
      }

      id = R.id.sms_code_content;
      EditText smsCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeContent == null) {
        break missingId;
      }

      id = R.id.tv_sms_sendto_title;
      TextView tvSmsSendtoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsSendtoTitle == null) {
        break missingId;
      }

      id = R.id.tv_sms_verfiy_title;
      TextView tvSmsVerfiyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsVerfiyTitle == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, so a root of another class still runs all
      // lookups before throwing ClassCastException.
      return new LayoutAccurateInquirySmsVerifyPopBinding((ConstraintLayout) rootView, btnCancel,
          divder, getSmsCode, sendConfirm, smsCodeContent, tvSmsSendtoTitle, tvSmsVerfiyTitle,
          tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
