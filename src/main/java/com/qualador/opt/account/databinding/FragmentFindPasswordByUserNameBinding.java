/*
 * Binds the fragment_find_password_by_user_name layout, rooted at a FrameLayout, to twelve
 * required child views: five TextViews, three ImageViews, two LinearLayouts and two EditTexts. The
 * inflate overloads create the tree with a LayoutInflater and delegate to bind. bind finds each
 * child by ID in the order the fields are declared and passes them all to the private constructor.
 * It throws a NullPointerException naming the first ID it cannot find. Once built, every field is
 * final and non-null, so callers can use the references without checks for as long as they hold
 * the binding.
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

public final class FragmentFindPasswordByUserNameBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; unlike the other fields it is never looked up by
   * ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView getSmsCode;

  @NonNull
  public final ImageView passwordCleaner;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final EditText passwordContent;

  @NonNull
  public final ImageView passwordIndicator;

  @NonNull
  public final ImageView smsCodeCleaner;

  @NonNull
  public final LinearLayout smsCodeContainer;

  @NonNull
  public final EditText smsCodeContent;

  @NonNull
  public final TextView tvContractUs;

  @NonNull
  public final TextView tvFindByMobilePhone;

  @NonNull
  public final TextView tvPhoneNumTips;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentFindPasswordByUserNameBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnNext, @NonNull TextView getSmsCode, @NonNull ImageView passwordCleaner,
      @NonNull LinearLayout passwordContainer, @NonNull EditText passwordContent,
      @NonNull ImageView passwordIndicator, @NonNull ImageView smsCodeCleaner,
      @NonNull LinearLayout smsCodeContainer, @NonNull EditText smsCodeContent,
      @NonNull TextView tvContractUs, @NonNull TextView tvFindByMobilePhone,
      @NonNull TextView tvPhoneNumTips) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.getSmsCode = getSmsCode;
    this.passwordCleaner = passwordCleaner;
    this.passwordContainer = passwordContainer;
    this.passwordContent = passwordContent;
    this.passwordIndicator = passwordIndicator;
    this.smsCodeCleaner = smsCodeCleaner;
    this.smsCodeContainer = smsCodeContainer;
    this.smsCodeContent = smsCodeContent;
    this.tvContractUs = tvContractUs;
    this.tvFindByMobilePhone = tvFindByMobilePhone;
    this.tvPhoneNumTips = tvPhoneNumTips;
  }

  /**
   * Returns the FrameLayout root passed to bind, typed more narrowly than ViewBinding requires.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentFindPasswordByUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static FragmentFindPasswordByUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching, so parent only shapes the root's layout
    // parameters; attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_find_password_by_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFindPasswordByUserNameBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the error path after it can still read the last ID
    // tried.
    int id;
    // Each null result breaks out here and skips the remaining lookups; reaching the return means
    // all twelve lookups passed.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById scans only descendants of rootView, and the assignment target fixes the
      // expected class, so a matching ID on a view of another class throws ClassCastException.
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.get_sms_code;
      TextView getSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (getSmsCode == null) {
        break missingId;
      }

      id = R.id.password_cleaner;
      ImageView passwordCleaner = ViewBindings.findChildViewById(rootView, id);
      if (passwordCleaner == null) {
        break missingId;
      }

      id = R.id.password_container;
      LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_contract_us;
      TextView tvContractUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContractUs == null) {
        break missingId;
      }

      id = R.id.tv_find_by_mobile_phone;
      TextView tvFindByMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvFindByMobilePhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_num_tips;
      TextView tvPhoneNumTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise ClassCastException is
      // thrown.
      return new FragmentFindPasswordByUserNameBinding((FrameLayout) rootView, btnNext, getSmsCode,
          passwordCleaner, passwordContainer, passwordContent, passwordIndicator, smsCodeCleaner,
          smsCodeContainer, smsCodeContent, tvContractUs, tvFindByMobilePhone, tvPhoneNumTips);
    }
    // For example, if sms_code_content is absent, the first eight lookups succeed, id stays
    // R.id.sms_code_content, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; views after it in the order are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
