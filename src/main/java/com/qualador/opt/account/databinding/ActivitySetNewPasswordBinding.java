/*
 * Gives typed references to the views of the set-new-password layout so callers can reach them
 * without repeated lookups. Callers either use an inflate overload, which inflates the layout and
 * hands its root to bind, or call bind on a view that is already inflated. bind looks up the ten
 * required children by id in a fixed order and throws on the first one that is absent. As a
 * result, a binding object only exists when every field is set. getRoot returns the LinearLayout
 * that bind received.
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
import com.rensalia.button.widget.OptWrapperButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySetNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptWrapperButton btnSubmit;

  @NonNull
  public final TextView getSmsCode;

  @NonNull
  public final ImageView newPassCleaner;

  @NonNull
  public final LinearLayout newPassContainer;

  @NonNull
  public final EditText newPassContent;

  @NonNull
  public final ImageView passwordIndicator;

  @NonNull
  public final ImageView smsCodeCleaner;

  @NonNull
  public final LinearLayout smsCodeContainer;

  @NonNull
  public final EditText smsCodeContent;

  @NonNull
  public final TextView tvMobileContent;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivitySetNewPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull OptWrapperButton btnSubmit, @NonNull TextView getSmsCode,
      @NonNull ImageView newPassCleaner, @NonNull LinearLayout newPassContainer,
      @NonNull EditText newPassContent, @NonNull ImageView passwordIndicator,
      @NonNull ImageView smsCodeCleaner, @NonNull LinearLayout smsCodeContainer,
      @NonNull EditText smsCodeContent, @NonNull TextView tvMobileContent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.getSmsCode = getSmsCode;
    this.newPassCleaner = newPassCleaner;
    this.newPassContainer = newPassContainer;
    this.newPassContent = newPassContent;
    this.passwordIndicator = passwordIndicator;
    this.smsCodeCleaner = smsCodeCleaner;
    this.smsCodeContainer = smsCodeContainer;
    this.smsCodeContent = smsCodeContent;
    this.tvMobileContent = tvMobileContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so layout attributes on the XML root are not turned into params until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because with true LayoutInflater returns the
    // parent and bind would search and cast the wrong view. A non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_set_new_password, parent, false);
    // Attaches after inflation so root stays the layout root; parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNewPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, if sms_code_cleaner is absent, the first six lookups pass and id is
    // R.id.sms_code_cleaner at the throw.
    missingId: {
      id = R.id.btn_submit;
      OptWrapperButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.get_sms_code;
      TextView getSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (getSmsCode == null) {
        break missingId;
      }

      id = R.id.new_pass_cleaner;
      ImageView newPassCleaner = ViewBindings.findChildViewById(rootView, id);
      if (newPassCleaner == null) {
        break missingId;
      }

      id = R.id.new_pass_container;
      LinearLayout newPassContainer = ViewBindings.findChildViewById(rootView, id);
      if (newPassContainer == null) {
        break missingId;
      }

      id = R.id.new_pass_content;
      EditText newPassContent = ViewBindings.findChildViewById(rootView, id);
      if (newPassContent == null) {
        break missingId;
      }

      id = R.id.password_indicator;
      ImageView passwordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (passwordIndicator == null) {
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

      id = R.id.tv_mobile_content;
      TextView tvMobileContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileContent == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivitySetNewPasswordBinding((LinearLayout) rootView, btnSubmit, getSmsCode,
          newPassCleaner, newPassContainer, newPassContent, passwordIndicator, smsCodeCleaner,
          smsCodeContainer, smsCodeContent, tvMobileContent);
    }
    // Converts the numeric id to its resource name so the message is readable; only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
