/*
 * Wraps matches_layout_item_divier_white, a one-view layout, in a binding whose getRoot returns
 * that view. The inflate overloads create the view and pass it to bind, which checks only for
 * null.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;

public final class MatchesLayoutItemDivierWhiteBinding implements ViewBinding {
  /**
   * Typed as plain View, so getRoot makes no assumption about the root's concrete class.
   */
  @NonNull
  private final View rootView;

  private MatchesLayoutItemDivierWhiteBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesLayoutItemDivierWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesLayoutItemDivierWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.matches_layout_item_divier_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesLayoutItemDivierWhiteBinding bind(@NonNull View rootView) {
    // Null gives NullPointerException with the message rootView, since there are no child ids to
    // report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Accepts any View without a cast, so the layout root may be of any type.
    return new MatchesLayoutItemDivierWhiteBinding(rootView);
  }
}
