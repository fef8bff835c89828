/*
 * Binds the activity_find_password layout: a LinearLayout root with twelve required children,
 * namely three EditTexts, four ImageViews, three TextViews, a FrameLayout and a LinearLayout. Both
 * inflate overloads end in bind. bind looks the children up in field order and builds the binding
 * only if all twelve are found; otherwise it throws for the first missing id. The fields are
 * final, so each keeps pointing at the view found during bind for as long as the binding lives.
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

public final class ActivityFindPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view with id btn_next may be a TextView or any subclass of it, such
   * as Button.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView getSmsCode;

  @NonNull
  public final ImageView mobileCleaner;

  @NonNull
  public final EditText mobileContent;

  @NonNull
  public final ImageView passwordCleaner;

  /**
   * Held as a FrameLayout and the lookup result is assigned to that type, so a view with id
   * password_container of another class fails in bind with ClassCastException.
   */
  @NonNull
  public final FrameLayout passwordContainer;

  @NonNull
  public final EditText passwordContent;

  @NonNull
  public final ImageView passwordIndicator;

  @NonNull
  public final ImageView smsCodeCleaner;

  @NonNull
  public final LinearLayout smsCodeContainer;

  /**
   * EditText extends TextView, so this field can also be read as a TextView. The lookup still
   * requires the view to be an EditText.
   */
  @NonNull
  public final EditText smsCodeContent;

  @NonNull
  public final TextView tvFindByUserName;

  private ActivityFindPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView getSmsCode, @NonNull ImageView mobileCleaner,
      @NonNull EditText mobileContent, @NonNull ImageView passwordCleaner,
      @NonNull FrameLayout passwordContainer, @NonNull EditText passwordContent,
      @NonNull ImageView passwordIndicator, @NonNull ImageView smsCodeCleaner,
      @NonNull LinearLayout smsCodeContainer, @NonNull EditText smsCodeContent,
      @NonNull TextView tvFindByUserName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.getSmsCode = getSmsCode;
    this.mobileCleaner = mobileCleaner;
    this.mobileContent = mobileContent;
    this.passwordCleaner = passwordCleaner;
    this.passwordContainer = passwordContainer;
    this.passwordContent = passwordContent;
    this.passwordIndicator = passwordIndicator;
    this.smsCodeCleaner = smsCodeCleaner;
    this.smsCodeContainer = smsCodeContainer;
    this.smsCodeContent = smsCodeContent;
    this.tvFindByUserName = tvFindByUserName;
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, which keeps the failed view's id available after the break. For
    // example, if sms_code_container is missing, nine lookups pass, the tenth returns null, and id
    // equals R.id.sms_code_container.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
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
      EditText mobileContent = ViewBindings.findChildViewById(rootView, id);
      if (mobileContent == null) {
        break missingId;
      }

      id = R.id.password_cleaner;
      ImageView passwordCleaner = ViewBindings.findChildViewById(rootView, id);
      if (passwordCleaner == null) {
        break missingId;
      }

      id = R.id.password_container;
      FrameLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.password_content;
      EditText passwordContent = ViewBindings.findChildViewById(rootView, id);
      if (passwordContent == null) {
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

      id = R.id.tv_find_by_user_name;
      TextView tvFindByUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvFindByUserName == null) {
        break missingId;
      }

      // The root cast runs only after all twelve children were found; a root that is not a
      // LinearLayout throws ClassCastException at that point.
      return new ActivityFindPasswordBinding((LinearLayout) rootView, btnNext, getSmsCode,
          mobileCleaner, mobileContent, passwordCleaner, passwordContainer, passwordContent,
          passwordIndicator, smsCodeCleaner, smsCodeContainer, smsCodeContent, tvFindByUserName);
    }
    // The id from the failed step is converted to its resource name, so the message ends with
    // ":id/sms_code_container" in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes have no parent to be
    // applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while attach false
    // leaves attaching to the addView below. attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the LinearLayout root, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
