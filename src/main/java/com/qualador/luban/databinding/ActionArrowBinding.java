/*
 * Wraps the RelativeLayout root of the action_arrow layout so callers can inflate that layout, or
 * adopt an existing view of it, and get its root back. The layout exposes no child views, so bind
 * only checks for null and casts.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.luban.R;

public final class ActionArrowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActionArrowBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent. addView then attaches the root only when asked, and it needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.action_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionArrowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActionArrowBinding((RelativeLayout) rootView);
  }
}
