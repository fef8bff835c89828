/*
 * Gives typed access to the activity_change_phone layout: a root LinearLayout, a FrameLayout, an
 * OptWrapperButton, two EditText inputs, two ImageViews, a LinearLayout container and two
 * TextViews. inflate builds the tree, and bind looks up the nine children by ID and hands them to
 * the private constructor. A missing child makes bind throw with the resource name of the first
 * absent ID.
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
import com.rensalia.button.widget.OptWrapperButton;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout accountContainer;

  @NonNull
  public final OptWrapperButton btnNext;

  @NonNull
  public final TextView getSmsCode;

  @NonNull
  public final ImageView mobileCleaner;

  @NonNull
  public final EditText mobileContent;

  @NonNull
  public final ImageView smsCodeCleaner;

  @NonNull
  public final LinearLayout smsCodeContainer;

  @NonNull
  public final EditText smsCodeContent;

  @NonNull
  public final TextView tvPersonTips;

  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout accountContainer, @NonNull OptWrapperButton btnNext,
      @NonNull TextView getSmsCode, @NonNull ImageView mobileCleaner,
      @NonNull EditText mobileContent, @NonNull ImageView smsCodeCleaner,
      @NonNull LinearLayout smsCodeContainer, @NonNull EditText smsCodeContent,
      @NonNull TextView tvPersonTips) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.btnNext = btnNext;
    this.getSmsCode = getSmsCode;
    this.mobileCleaner = mobileCleaner;
    this.mobileContent = mobileContent;
    this.smsCodeCleaner = smsCodeCleaner;
    this.smsCodeContainer = smsCodeContainer;
    this.smsCodeContent = smsCodeContent;
    this.tvPersonTips = tvPersonTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout parameters from the XML are dropped and the
    // returned view stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is appended with addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is rewritten before each lookup. For instance, with account_container and btn_next found
    // but get_sms_code absent, the break leaves id at R.id.get_sms_code and the remaining six IDs
    // are never searched.
    missingId: {
      id = R.id.account_container;
      FrameLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.btn_next;
      OptWrapperButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.get_sms_code;
      TextView getSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (getSmsCode == null) {
        break missingId;
      }

      id = R.id.mobile_cleaner;
      ImageView mobileCleaner = ViewBindings.findChildViewById(rootView, id);
      if (mobileCleaner == null) {
        break missingId;
      }

      id = R.id.mobile_content;
      // The found view is cast to EditText on assignment, so any EditText subclass with this ID is
      // accepted, while a view of another class throws ClassCastException.
      EditText mobileContent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_person_tips;
      TextView tvPersonTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonTips == null) {
        break missingId;
      }

      // The root cast runs only after all nine children are found, so a root of another type
      // surfaces as ClassCastException rather than a missing-view error.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, accountContainer, btnNext,
          getSmsCode, mobileCleaner, mobileContent, smsCodeCleaner, smsCodeContainer,
          smsCodeContent, tvPersonTips);
    }
    // The resource name is looked up only on failure, giving a package:id/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
