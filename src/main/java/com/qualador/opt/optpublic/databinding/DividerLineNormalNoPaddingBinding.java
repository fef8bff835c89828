/*
 * Binds the divider_line_normal_no_padding layout, whose single view is a PjtDivider, so bind only
 * checks the root for null and casts it. inflate creates the view and hands it to bind. getRoot
 * returns the divider typed as PjtDivider.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.PjtDivider;

public final class DividerLineNormalNoPaddingBinding implements ViewBinding {
  @NonNull
  private final PjtDivider rootView;

  private DividerLineNormalNoPaddingBinding(@NonNull PjtDivider rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PjtDivider getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerLineNormalNoPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerLineNormalNoPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the parent, if given, only supplies LayoutParams;
    // attaching happens in the addView below, which throws when attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.divider_line_normal_no_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerLineNormalNoPaddingBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with the message
    // "rootView". A non-null root of another type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerLineNormalNoPaddingBinding((PjtDivider) rootView);
  }
}
