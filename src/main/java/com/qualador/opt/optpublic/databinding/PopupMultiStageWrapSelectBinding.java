/*
 * Inflates or binds the multi-stage wrap select popup layout, exposing views with ids background
 * and blank and a CardView named flContent under a FrameLayout root. Each inflate overload ends in
 * bind. bind checks background, blank and fl_content in order and stops at the first missing one.
 * The thrown NullPointerException carries that id's resource name, so no binding with a null field
 * is ever returned.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class PopupMultiStageWrapSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View blank;

  @NonNull
  public final CardView flContent;

  private PopupMultiStageWrapSelectBinding(@NonNull FrameLayout rootView, @NonNull View background,
      @NonNull View blank, @NonNull CardView flContent) {
    this.rootView = rootView;
    this.background = background;
    this.blank = blank;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMultiStageWrapSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent and no container layout params; the caller is responsible for
    // adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMultiStageWrapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with false builds matching layout params without attaching. The explicit
    // addView follows only when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_multi_stage_wrap_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMultiStageWrapSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.fl_content;
      // fl_content is read as a CardView; another view class at that id throws ClassCastException
      // here instead of the missing-view exception.
      CardView flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's top view is of
      // another type.
      return new PopupMultiStageWrapSelectBinding((FrameLayout) rootView, background, blank,
          flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
