/*
 * View binding for the splash waiting layout: it holds the root FrameLayout and three required
 * children. inflate always inflates without attaching and adds the root to the parent itself when
 * asked. bind looks up each child in turn and throws on the first one missing.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.R;

/**
 * Binding for R.layout.splash_waiting_page.
 */
public final class SplashWaitingPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final FrameLayout fl;

  private SplashWaitingPageBinding(@NonNull FrameLayout rootView, @NonNull TextView btnEnter,
      @NonNull TextView countDownTv, @NonNull FrameLayout fl) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.countDownTv = countDownTv;
    this.fl = fl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashWaitingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters of the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashWaitingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_waiting_page, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashWaitingPageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it holds the first missing view's id, which the
    // error message then names.
    missingId: {
      id = R.id.btn_enter;
      TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.count_down_tv;
      TextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      // The cast needs the bound root to be a FrameLayout; any other view throws
      // ClassCastException.
      return new SplashWaitingPageBinding((FrameLayout) rootView, btnEnter, countDownTv, fl);
    }
    // getResourceName gives the "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
