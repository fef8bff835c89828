/*
 * Binds the home_announcement_dialog_layout views to typed fields: buttons, a web view, a
 * countdown text and the layouts that group them. Both inflate overloads end in bind, which looks
 * up nine children by ID in a fixed order. The first null stops it with a NullPointerException
 * naming that ID. The container field is not looked up but is the root itself, which must be a
 * RelativeLayout because bind casts it.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.framelibrary.view.HeightWebView;
import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.R;

public final class HomeAnnouncementDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnTwo;

  /**
   * Same object as rootView; getRoot and this field return one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout countDownLayout;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final LinearLayout cvNotice;

  @NonNull
  public final LuBanButton singleBtn;

  @NonNull
  public final RelativeLayout twoButtonController;

  @NonNull
  public final RelativeLayout twoButtonLayout;

  /**
   * The view under web_view must be a HeightWebView; findChildViewById's generic result is cast on
   * assignment in bind, so another class throws ClassCastException there.
   */
  @NonNull
  public final HeightWebView webView;

  private HomeAnnouncementDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOne, @NonNull Button btnTwo, @NonNull RelativeLayout container,
      @NonNull RelativeLayout countDownLayout, @NonNull TextView countDownTv,
      @NonNull LinearLayout cvNotice, @NonNull LuBanButton singleBtn,
      @NonNull RelativeLayout twoButtonController, @NonNull RelativeLayout twoButtonLayout,
      @NonNull HeightWebView webView) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.container = container;
    this.countDownLayout = countDownLayout;
    this.countDownTv = countDownTv;
    this.cvNotice = cvNotice;
    this.singleBtn = singleBtn;
    this.twoButtonController = twoButtonController;
    this.twoButtonLayout = twoButtonLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAnnouncementDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout parameters; attaching goes through
   * addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static HomeAnnouncementDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_announcement_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAnnouncementDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the latest lookup. If btn_one and btn_two exist but count_down_layout does not, id
    // is R.id.count_down_layout at the break and the message ends in id/count_down_layout.
    missingId: {
      id = R.id.btn_one;
      Button btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_two;
      Button btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      // This is taken from the root without a lookup, so id is not changed and a later break still
      // reports the right ID; a root other than RelativeLayout throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.count_down_layout;
      RelativeLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.count_down_tv;
      TextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.cv_notice;
      LinearLayout cvNotice = ViewBindings.findChildViewById(rootView, id);
      if (cvNotice == null) {
        break missingId;
      }

      id = R.id.single_btn;
      LuBanButton singleBtn = ViewBindings.findChildViewById(rootView, id);
      if (singleBtn == null) {
        break missingId;
      }

      id = R.id.two_button_controller;
      RelativeLayout twoButtonController = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonController == null) {
        break missingId;
      }

      id = R.id.two_button_layout;
      RelativeLayout twoButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      HeightWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new HomeAnnouncementDialogLayoutBinding((RelativeLayout) rootView, btnOne, btnTwo,
          container, countDownLayout, countDownTv, cvNotice, singleBtn, twoButtonController,
          twoButtonLayout, webView);
    }
    // Runs only after a break; the numeric ID is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
