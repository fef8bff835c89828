/*
 * Binds the activity_holly_webview layout, whose LinearLayoutCompat root holds a PjtToolbar and a
 * HollyWebView. Both inflate overloads lead into bind, which finds the two children by id and
 * either returns a filled instance or throws an exception naming the missing one.
 */
package com.qualador.opt.udesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.navigationbar.PjtToolbar;
import com.qualador.opt.udesk.HollyWebView;
import com.qualador.opt.udesk.R;

public final class ActivityHollyWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PjtToolbar toolbar;

  @NonNull
  public final HollyWebView webview;

  private ActivityHollyWebviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PjtToolbar toolbar, @NonNull HollyWebView webview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHollyWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHollyWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is added to by hand rather than by the inflater, so the returned root is the
    // layout's own view and not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_holly_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHollyWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // toolbar is checked first, so when both views are missing the exception reports toolbar.
    missingId: {
      id = R.id.toolbar;
      PjtToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      HollyWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException.
      return new ActivityHollyWebviewBinding((LinearLayoutCompat) rootView, toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
