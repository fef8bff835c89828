/*
 * Wraps the login_title layout, a LinearLayout root with no id-bound children. inflate builds it,
 * and bind just null-checks and casts the root.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;

public final class LoginTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoginTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginTitleBinding bind(@NonNull View rootView) {
    // An explicit check, since the annotation alone does not stop a null argument at runtime. The
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the view passed in to be a LinearLayout, else ClassCastException.
    return new LoginTitleBinding((LinearLayout) rootView);
  }
}
