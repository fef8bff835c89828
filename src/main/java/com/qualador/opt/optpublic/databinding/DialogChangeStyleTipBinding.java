/*
 * Wraps the dialog_change_style_tip layout, whose LinearLayout root has no child views to bind, so
 * the object holds only the root. inflate builds the tree and passes it to bind, which only checks
 * for null and casts.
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

public final class DialogChangeStyleTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogChangeStyleTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeStyleTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeStyleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_style_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeStyleTipBinding bind(@NonNull View rootView) {
    // With no child lookups this explicit check is the only guard, so a null root fails here with
    // the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException at this cast.
    return new DialogChangeStyleTipBinding((LinearLayout) rootView);
  }
}
