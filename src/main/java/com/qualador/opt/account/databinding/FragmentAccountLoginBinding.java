/*
 * Wraps the inflated fragment_account_login layout and holds direct references to its root and
 * nineteen views beneath it, so callers avoid repeated findViewById lookups. The two inflate
 * overloads build the view tree with a LayoutInflater and pass it to bind. bind resolves every
 * required child by ID and calls the private constructor. bind can also be called directly on a
 * tree inflated elsewhere. All references are final and set once, so an instance stays tied to the
 * one tree it was bound from.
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.account.R;

public final class FragmentAccountLoginBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; it is the same object as the public root field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView accountCleaner;

  @NonNull
  public final FrameLayout accountContainer;

  @NonNull
  public final AppCompatAutoCompleteTextView accountContent;

  @NonNull
  public final TextView btnGuestSettings;

  @NonNull
  public final TextView btnTestAccount;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRegisterArea;

  @NonNull
  public final LuBanButton loginBtn;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final ImageView passwordCleaner;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final EditText passwordContent;

  @NonNull
  public final ImageView passwordIndicator;

  @NonNull
  public final TextView quickLogin;

  /**
   * Not looked up by ID: bind fills it by casting the root view itself, so it always equals
   * rootView.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Declared as a plain View, so callers need a cast before using any subclass methods.
   */
  @NonNull
  public final View title;

  @NonNull
  public final LinearLayout topTitleArea;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private and reached only from bind after every lookup has succeeded, which is what keeps the
   * NonNull annotations true for all fields.
   */
  private FragmentAccountLoginBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView accountCleaner, @NonNull FrameLayout accountContainer,
      @NonNull AppCompatAutoCompleteTextView accountContent, @NonNull TextView btnGuestSettings,
      @NonNull TextView btnTestAccount, @NonNull TextView forgetPassword, @NonNull ImageView ivBack,
      @NonNull LinearLayout llRegisterArea, @NonNull LuBanButton loginBtn,
      @NonNull LinearLayout navigationBar, @NonNull ImageView passwordCleaner,
      @NonNull LinearLayout passwordContainer, @NonNull EditText passwordContent,
      @NonNull ImageView passwordIndicator, @NonNull TextView quickLogin,
      @NonNull FrameLayout root, @NonNull NestedScrollView scrollContainer, @NonNull View title,
      @NonNull LinearLayout topTitleArea, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.accountCleaner = accountCleaner;
    this.accountContainer = accountContainer;
    this.accountContent = accountContent;
    this.btnGuestSettings = btnGuestSettings;
    this.btnTestAccount = btnTestAccount;
    this.forgetPassword = forgetPassword;
    this.ivBack = ivBack;
    this.llRegisterArea = llRegisterArea;
    this.loginBtn = loginBtn;
    this.navigationBar = navigationBar;
    this.passwordCleaner = passwordCleaner;
    this.passwordContainer = passwordContainer;
    this.passwordContent = passwordContent;
    this.passwordIndicator = passwordIndicator;
    this.quickLogin = quickLogin;
    this.root = root;
    this.scrollContainer = scrollContainer;
    this.title = title;
    this.topTitleArea = topTitleArea;
    this.tvRegister = tvRegister;
  }

  /**
   * Meets the ViewBinding contract with the narrower FrameLayout return type, so callers can use
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly for addView.
   */
  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a real parent still lets the inflater build layout parameters suited to
    // parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception comes after
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Resolves each required view in a fixed order and throws on the first one that is absent. The
   * expected class comes from each local variable's type, so a view with the right ID but an
   * unrelated class fails with ClassCastException.
   */
  @NonNull
  public static FragmentAccountLoginBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labelled block and falls through to the error path
    // below; only full success reaches the return inside it.
    missingId: {
      id = R.id.account_cleaner;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // which is why the root is taken by a cast further down.
      ImageView accountCleaner = ViewBindings.findChildViewById(rootView, id);
      if (accountCleaner == null) {
        break missingId;
      }

      id = R.id.account_container;
      FrameLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.account_content;
      AppCompatAutoCompleteTextView accountContent = ViewBindings.findChildViewById(rootView, id);
      if (accountContent == null) {
        break missingId;
      }

      id = R.id.btn_guest_settings;
      TextView btnGuestSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGuestSettings == null) {
        break missingId;
      }

      id = R.id.btn_test_account;
      TextView btnTestAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnTestAccount == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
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

      id = R.id.navigation_bar;
      LinearLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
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

      id = R.id.quick_login;
      TextView quickLogin = ViewBindings.findChildViewById(rootView, id);
      if (quickLogin == null) {
        break missingId;
      }

      // The root is cast rather than searched, since its ID sits on rootView itself; a root that
      // is not a FrameLayout throws ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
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

      // The same rootView is cast again for the private rootView field, so rootView and root end
      // up as one object.
      return new FragmentAccountLoginBinding((FrameLayout) rootView, accountCleaner,
          accountContainer, accountContent, btnGuestSettings, btnTestAccount, forgetPassword, ivBack,
          llRegisterArea, loginBtn, navigationBar, passwordCleaner, passwordContainer, passwordContent,
          passwordIndicator, quickLogin, root, scrollContainer, title, topTitleArea, tvRegister);
    }
    // Example: if btn_test_account is absent while the first four lookups succeed, id still holds
    // R.id.btn_test_account and this yields its full name of the form package:id/btn_test_account.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; later views are never checked, so restoring one
    // missing ID can expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
