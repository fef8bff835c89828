/*
 * Binds the activity_account_register layout. inflate loads it and passes the root to bind, which
 * resolves seven required children beneath the root (two TextViews, two ImageViews, two EditTexts
 * and an inner LinearLayout) and hands them to the private constructor. The first child not found
 * aborts binding with a NullPointerException carrying its resource name, so every field of a
 * returned binding is non-null.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.account.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAccountRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind ensures it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRegister;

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

  /**
   * Reachable only from bind, after each argument has been checked for null.
   */
  private ActivityAccountRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRegister, @NonNull TextView getSmsCode, @NonNull ImageView mobileCleaner,
      @NonNull EditText mobileContent, @NonNull ImageView smsCodeCleaner,
      @NonNull LinearLayout smsCodeContainer, @NonNull EditText smsCodeContent) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.getSmsCode = getSmsCode;
    this.mobileCleaner = mobileCleaner;
    this.mobileContent = mobileContent;
    this.smsCodeCleaner = smsCodeCleaner;
    this.smsCodeContainer = smsCodeContainer;
    this.smsCodeContent = smsCodeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is inflated without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout parameters while addView
    // does the attaching; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_account_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to the parent stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup failure breaks out of this labeled block with id set to the failed resource,
    // skipping the return.
    missingId: {
      // Order matters for reporting: if btn_register and sms_code_content are both missing,
      // btn_register is named.
      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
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

      // ClassCastException results if the layout root is not a LinearLayout.
      return new ActivityAccountRegisterBinding((LinearLayout) rootView, btnRegister, getSmsCode,
          mobileCleaner, mobileContent, smsCodeCleaner, smsCodeContainer, smsCodeContent);
    }
    // Resolves the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
