/*
 * Gives typed access to the activity_webview layout: a LinearLayout root holding a toolbar and a
 * web view. inflate always ends in bind. bind returns a binding only when both children are found.
 * Otherwise it throws a NullPointerException naming the absent id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.navigationbar.PjtToolbar;
import com.qualador.opt.optpublic.R;
import com.qualador.opt.webview.OptWebView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PjtToolbar webToolBar;

  @NonNull
  public final OptWebView webview;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull PjtToolbar webToolBar,
      @NonNull OptWebView webview) {
    this.rootView = rootView;
    this.webToolBar = webToolBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment: the root comes back detached.
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and added with addView when attachToParent is true. A
   * null parent with a true flag fails there.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // web_tool_bar is checked first, so when both views are absent the message names it and
    // webview is never looked up.
    missingId: {
      id = R.id.web_tool_bar;
      PjtToolbar webToolBar = ViewBindings.findChildViewById(rootView, id);
      if (webToolBar == null) {
        break missingId;
      }

      id = R.id.webview;
      OptWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityWebviewBinding((LinearLayout) rootView, webToolBar, webview);
    }
    // id still holds the failed lookup's id, which becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
