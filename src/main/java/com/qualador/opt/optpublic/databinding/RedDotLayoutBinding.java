/*
 * Binds the red_dot_layout layout: a FrameLayout root with a count text view and a SleFrameLayout
 * dot. The inflate methods build the tree and call bind. bind finds the two children by id and
 * stores the root itself in the root field alongside rootView.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;
import com.freddy.silhouette.widget.layout.SleFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RedDotLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final SleFrameLayout redDot;

  /**
   * Refers to the same object as rootView and getRoot, because bind casts the root itself instead
   * of searching for a child.
   */
  @NonNull
  public final FrameLayout root;

  private RedDotLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView countTv,
      @NonNull SleFrameLayout redDot, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.redDot = redDot;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedDotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are set and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedDotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater make layout params for parent, while the
    // add is done by hand. A true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.red_dot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedDotLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.count_tv;
      TextView countTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.red_dot;
      SleFrameLayout redDot = (SleFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot send control to the error path. If the root is
      // not a FrameLayout, this cast throws ClassCastException instead.
      FrameLayout root = (FrameLayout) rootView;

      return new RedDotLayoutBinding((FrameLayout) rootView, countTv, redDot, root);
    }
    // Only count_tv or red_dot can reach this line; id holds whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
