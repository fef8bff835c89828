/*
 * Binds activity_browse_mode_main: bind looks up eleven child views of the LinearLayoutCompat root
 * one by one, stopping at the first absent id, and hands them all to the private constructor so
 * that each public field is set once and is never null. Both inflate overloads end in bind, so
 * callers get either a complete binding or a NullPointerException carrying the resource name of
 * the missing view.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.R;

public final class ActivityBrowseModeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as LuBanButton, so the view with id btn_open_now must be that class or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LuBanButton btnOpenNow;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flSell;

  @NonNull
  public final AppCompatTextView homeMessage;

  @NonNull
  public final RadioButton homeMine;

  @NonNull
  public final AppCompatTextView homeRuyigou;

  @NonNull
  public final AppCompatImageView ivTabHome;

  /**
   * llFloatArea and radioTab share the root's class, LinearLayoutCompat, but both are found by id
   * beneath the root rather than taken from rootView.
   */
  @NonNull
  public final LinearLayoutCompat llFloatArea;

  @NonNull
  public final RadioButton radioHomeTab;

  @NonNull
  public final LinearLayoutCompat radioTab;

  @NonNull
  public final AppCompatTextView tvQuanyi;

  /**
   * Private; bind is its only caller and passes views it has already null-checked, in the same
   * order as the fields.
   */
  private ActivityBrowseModeMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LuBanButton btnOpenNow, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flSell, @NonNull AppCompatTextView homeMessage,
      @NonNull RadioButton homeMine, @NonNull AppCompatTextView homeRuyigou,
      @NonNull AppCompatImageView ivTabHome, @NonNull LinearLayoutCompat llFloatArea,
      @NonNull RadioButton radioHomeTab, @NonNull LinearLayoutCompat radioTab,
      @NonNull AppCompatTextView tvQuanyi) {
    this.rootView = rootView;
    this.btnOpenNow = btnOpenNow;
    this.flContent = flContent;
    this.flSell = flSell;
    this.homeMessage = homeMessage;
    this.homeMine = homeMine;
    this.homeRuyigou = homeRuyigou;
    this.ivTabHome = ivTabHome;
    this.llFloatArea = llFloatArea;
    this.radioHomeTab = radioHomeTab;
    this.radioTab = radioTab;
    this.tvQuanyi = tvQuanyi;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowseModeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseModeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back the layout's root instead of parent, which bind casts; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_browse_mode_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseModeMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // Eleven lookups run in a fixed order. For example, if home_mine and tv_quanyi were both
    // missing, id would hold home_mine when the block is left, so the message names only that one.
    missingId: {
      id = R.id.btn_open_now;
      LuBanButton btnOpenNow = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenNow == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_sell;
      FrameLayout flSell = ViewBindings.findChildViewById(rootView, id);
      if (flSell == null) {
        break missingId;
      }

      id = R.id.home_message;
      AppCompatTextView homeMessage = ViewBindings.findChildViewById(rootView, id);
      if (homeMessage == null) {
        break missingId;
      }

      id = R.id.home_mine;
      RadioButton homeMine = ViewBindings.findChildViewById(rootView, id);
      if (homeMine == null) {
        break missingId;
      }

      id = R.id.home_ruyigou;
      AppCompatTextView homeRuyigou = ViewBindings.findChildViewById(rootView, id);
      if (homeRuyigou == null) {
        break missingId;
      }

      id = R.id.iv_tab_home;
      AppCompatImageView ivTabHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTabHome == null) {
        break missingId;
      }

      id = R.id.ll_float_area;
      LinearLayoutCompat llFloatArea = ViewBindings.findChildViewById(rootView, id);
      if (llFloatArea == null) {
        break missingId;
      }

      id = R.id.radio_home_tab;
      RadioButton radioHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (radioHomeTab == null) {
        break missingId;
      }

      id = R.id.radio_tab;
      LinearLayoutCompat radioTab = ViewBindings.findChildViewById(rootView, id);
      if (radioTab == null) {
        break missingId;
      }

      id = R.id.tv_quanyi;
      AppCompatTextView tvQuanyi = ViewBindings.findChildViewById(rootView, id);
      if (tvQuanyi == null) {
        break missingId;
      }

      // rootView itself becomes the root field through a cast, so the layout's top element must be
      // a LinearLayoutCompat.
      return new ActivityBrowseModeMainBinding((LinearLayoutCompat) rootView, btnOpenNow, flContent,
          flSell, homeMessage, homeMine, homeRuyigou, ivTabHome, llFloatArea, radioHomeTab,
          radioTab, tvQuanyi);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
