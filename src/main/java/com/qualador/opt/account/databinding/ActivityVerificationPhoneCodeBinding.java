/*
 * Turns the activity_verification_phone_code layout into an object holding typed references to six
 * required child views: a button, two text views, a cleaner image, a container and an edit field.
 * The inflate overloads create the root and delegate to bind. bind resolves each id in a fixed
 * order and either builds the binding or throws, naming the first view it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;
import com.rensalia.button.widget.OptWrapperButton;

public final class ActivityVerificationPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptWrapperButton btnNext;

  @NonNull
  public final TextView getSmsCode;

  @NonNull
  public final TextView mobileContent;

  @NonNull
  public final ImageView smsCodeCleaner;

  @NonNull
  public final LinearLayout smsCodeContainer;

  @NonNull
  public final EditText smsCodeContent;

  /**
   * Private, so every instance comes from bind with all six references already checked non-null.
   */
  private ActivityVerificationPhoneCodeBinding(@NonNull LinearLayout rootView,
      @NonNull OptWrapperButton btnNext, @NonNull TextView getSmsCode,
      @NonNull TextView mobileContent, @NonNull ImageView smsCodeCleaner,
      @NonNull LinearLayout smsCodeContainer, @NonNull EditText smsCodeContent) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.getSmsCode = getSmsCode;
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
  public static ActivityVerificationPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. If a parent is given,
    // it only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_verification_phone_code, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationPhoneCodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // A break from any check below jumps past the return to the throw, with id naming the view
    // that was absent.
    missingId: {
      id = R.id.btn_next;
      // Only descendants of rootView are searched, and a missing id yields null rather than an
      // exception.
      OptWrapperButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.get_sms_code;
      TextView getSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (getSmsCode == null) {
        break missingId;
      }

      id = R.id.mobile_content;
      TextView mobileContent = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException even though all six children were found.
      return new ActivityVerificationPhoneCodeBinding((LinearLayout) rootView, btnNext,
          getSmsCode, mobileContent, smsCodeCleaner, smsCodeContainer, smsCodeContent);
    }
    // Example: if only sms_code_cleaner is absent, the first three lookups succeed, the fourth
    // breaks, and the message names sms_code_cleaner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
