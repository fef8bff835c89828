/*
 * Wraps the matches_progress layout, whose root is a FrameLayout, and keeps direct references to
 * its progress line and progress text so callers avoid repeated id lookups. Both inflate overloads
 * build the view tree and pass it to bind, which looks up each required child by id. bind either
 * returns a fully populated binding or throws, naming the first required child it could not find.
 * All fields are final and are set only through the private constructor.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class MatchesProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a separate child: bind casts the root itself to FrameLayout for this field, so flProgress
   * and getRoot() return the same instance.
   */
  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final View progressLine;

  @NonNull
  public final TextView tvProgress;

  private MatchesProgressBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flProgress,
      @NonNull View progressLine, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.progressLine = progressLine;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build LayoutParams, so the root's
    // layout_ attributes only take effect once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build matching LayoutParams
    // without attaching the view; attaching is left to the check below.
    View root = inflater.inflate(R.layout.matches_progress, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true requires a non-null parent, otherwise addView is
      // invoked on null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesProgressBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // The root must be a FrameLayout or this cast throws ClassCastException before any child
      // lookup runs.
      FrameLayout flProgress = (FrameLayout) rootView;

      id = R.id.progress_line;
      View progressLine = ViewBindings.findChildViewById(rootView, id);
      if (progressLine == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new MatchesProgressBinding((FrameLayout) rootView, flProgress, progressLine,
          tvProgress);
    }
    // Example: if progress_line is found but tv_progress is not, id still holds R.id.tv_progress
    // here, so the message reports that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
