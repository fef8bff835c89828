/*
 * Holds typed references to the views of the fragment_phone_login layout, so callers avoid
 * repeated lookups. Either inflate overload produces the view tree and hands it to bind. bind
 * finds eighteen required descendants by id, wraps the real_title view in its own
 * LoginTitleBinding, and passes everything to the private constructor. All fields are final and
 * set once. If a required view is absent, bind stops at the first missing one and throws rather
 * than returning a partly filled binding.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.account.R;
import com.qualador.opt.optpublic.databinding.LoginTitleBinding;

public final class FragmentPhoneLoginBinding implements ViewBinding {
  /**
   * Backing value for getRoot(); it is the same object as the public root field, since bind casts
   * the one root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout accountContainer;

  @NonNull
  public final TextView btnGuestSettings;

  @NonNull
  public final TextView getSmsCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRegisterArea;

  @NonNull
  public final LuBanButton loginBtn;

  @NonNull
  public final ImageView mobileCleaner;

  @NonNull
  public final EditText mobileContent;

  @NonNull
  public final LinearLayoutCompat navigationBar;

  @NonNull
  public final TextView passwordLogin;

  /**
   * Holds a nested binding for the included title layout rather than the bare view, so that
   * layout's children are reached through realTitle's own fields.
   */
  @NonNull
  public final LoginTitleBinding realTitle;

  /**
   * Not looked up by id: bind stores the layout's root view here, so this duplicates getRoot().
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ImageView smsCodeCleaner;

  @NonNull
  public final LinearLayout smsCodeContainer;

  @NonNull
  public final EditText smsCodeContent;

  /**
   * Typed only as View, so callers must cast before using any subclass method.
   */
  @NonNull
  public final View title;

  @NonNull
  public final LinearLayout topTitleArea;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * argument order must match the call in bind: several parameters share a type, and a swap would
   * still compile.
   */
  private FragmentPhoneLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout accountContainer, @NonNull TextView btnGuestSettings,
      @NonNull TextView getSmsCode, @NonNull ImageView ivBack,
      @NonNull LinearLayout llRegisterArea, @NonNull LuBanButton loginBtn,
      @NonNull ImageView mobileCleaner, @NonNull EditText mobileContent,
      @NonNull LinearLayoutCompat navigationBar, @NonNull TextView passwordLogin,
      @NonNull LoginTitleBinding realTitle, @NonNull FrameLayout root,
      @NonNull NestedScrollView scrollContainer, @NonNull ImageView smsCodeCleaner,
      @NonNull LinearLayout smsCodeContainer, @NonNull EditText smsCodeContent,
      @NonNull View title, @NonNull LinearLayout topTitleArea, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.btnGuestSettings = btnGuestSettings;
    this.getSmsCode = getSmsCode;
    this.ivBack = ivBack;
    this.llRegisterArea = llRegisterArea;
    this.loginBtn = loginBtn;
    this.mobileCleaner = mobileCleaner;
    this.mobileContent = mobileContent;
    this.navigationBar = navigationBar;
    this.passwordLogin = passwordLogin;
    this.realTitle = realTitle;
    this.root = root;
    this.scrollContainer = scrollContainer;
    this.smsCodeCleaner = smsCodeCleaner;
    this.smsCodeContainer = smsCodeContainer;
    this.smsCodeContent = smsCodeContent;
    this.title = title;
    this.topTitleArea = topTitleArea;
    this.tvRegister = tvRegister;
  }

  /**
   * Satisfies ViewBinding by exposing the top of the bound tree; the return type is narrowed to
   * FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no layout params from a container and is
   * left detached.
   */
  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns this layout's own
    // root rather than the parent. The parent still supplies layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups see the same tree either way.
    return bind(root);
  }

  /**
   * Looks up each required view beneath rootView in a fixed order. rootView must be the
   * FrameLayout root of this layout, or the casts throw ClassCastException.
   */
  @NonNull
  public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found, and
    // the error reports the first missing id in lookup order.
    int id;
    // Any break leaves this block and falls through to the throw; only a complete set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.account_container;
      FrameLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.btn_guest_settings;
      TextView btnGuestSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGuestSettings == null) {
        break missingId;
      }

      id = R.id.get_sms_code;
      TextView getSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (getSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_register_area;
      LinearLayout llRegisterArea = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterArea == null) {
        break missingId;
      }

      id = R.id.login_btn;
      LuBanButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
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

      id = R.id.navigation_bar;
      LinearLayoutCompat navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.password_login;
      TextView passwordLogin = ViewBindings.findChildViewById(rootView, id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.real_title;
      // Found as a plain View because it is an included layout; LoginTitleBinding.bind then
      // resolves that layout's own children.
      View realTitle = ViewBindings.findChildViewById(rootView, id);
      if (realTitle == null) {
        break missingId;
      }
      LoginTitleBinding binding_realTitle = LoginTitleBinding.bind(realTitle);

      // The root is used directly instead of being searched for, because
      // ViewBindings.findChildViewById searches only beneath the given view, not the view itself.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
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

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_title_area;
      LinearLayout topTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (topTitleArea == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      return new FragmentPhoneLoginBinding((FrameLayout) rootView, accountContainer,
          btnGuestSettings, getSmsCode, ivBack, llRegisterArea, loginBtn, mobileCleaner,
          mobileContent, navigationBar, passwordLogin, binding_realTitle, root, scrollContainer,
          smsCodeCleaner, smsCodeContainer, smsCodeContent, title, topTitleArea, tvRegister);
    }
    // Example: if sms_code_content were absent, id still equals R.id.sms_code_content here, and
    // getResourceName yields a string of the form package:id/sms_code_content that goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; the message carries the resource name
    // for diagnosis.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
