/*
 * Wraps matches_layout_item_divier_dotted_line, whose whole layout is one ImageView with no child
 * views to resolve. inflate passes the inflated view to bind, which checks it for null and casts
 * it to ImageView, so getRoot returns that same view.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;

public final class MatchesLayoutItemDivierDottedLineBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private MatchesLayoutItemDivierDottedLineBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesLayoutItemDivierDottedLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesLayoutItemDivierDottedLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated ImageView itself, since attachToRoot is false.
    View root = inflater.inflate(R.layout.matches_layout_item_divier_dotted_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesLayoutItemDivierDottedLineBinding bind(@NonNull View rootView) {
    // An explicit null check, because there are no child lookups that would otherwise fail; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    return new MatchesLayoutItemDivierDottedLineBinding((ImageView) rootView);
  }
}
