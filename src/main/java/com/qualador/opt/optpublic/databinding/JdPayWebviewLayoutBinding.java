/*
 * Binds R.layout.jd_pay_webview_layout, a FrameLayout root holding one OptWebView, which is the
 * only view looked up by id; both inflate overloads lead to bind.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.webview.OptWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JdPayWebviewLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final OptWebView webView;

  private JdPayWebviewLayoutBinding(FrameLayout rootView, OptWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root is detached and has no container layout params.
   */
  public static JdPayWebviewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JdPayWebviewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_pay_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JdPayWebviewLayoutBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.webView;
      // Only the root's descendants are searched; a view of a class other than OptWebView under
      // this id fails the inferred cast with ClassCastException.
      OptWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast happens only after the web view was found.
      return new JdPayWebviewLayoutBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
