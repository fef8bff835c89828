/*
 * Wraps matches_layout_item_divier_gray, a layout of a single view with no children to look up.
 * inflate hands the inflated view to bind, which rejects only null and stores the view unchanged
 * as the root.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;

public final class MatchesLayoutItemDivierGrayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MatchesLayoutItemDivierGrayBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesLayoutItemDivierGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesLayoutItemDivierGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the view itself; attachment happens below only when it is
    // requested.
    View root = inflater.inflate(R.layout.matches_layout_item_divier_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesLayoutItemDivierGrayBinding bind(@NonNull View rootView) {
    // bind's only check: with no child lookups, null is the only input it refuses.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast, so any View type is accepted as the root.
    return new MatchesLayoutItemDivierGrayBinding(rootView);
  }
}
