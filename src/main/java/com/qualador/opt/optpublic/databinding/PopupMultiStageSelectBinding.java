/*
 * Inflates or binds the multi-stage select popup layout. Its root is a FrameLayout holding views
 * with ids background and blank, plus a CardView stored as flContent. Both inflate overloads
 * finish in bind, which resolves background, blank and fl_content in that order and throws on the
 * first one missing. getRoot returns the FrameLayout, not a LinearLayout as in the bottom variant.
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

public final class PopupMultiStageSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View blank;

  @NonNull
  public final CardView flContent;

  private PopupMultiStageSelectBinding(@NonNull FrameLayout rootView, @NonNull View background,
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
  public static PopupMultiStageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, no layout params from a container,
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMultiStageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attaching waits for the check below. attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_multi_stage_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMultiStageSelectBinding bind(@NonNull View rootView) {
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
      // The assignment to CardView throws ClassCastException if the view at fl_content has another
      // class, even though the id was found.
      CardView flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so this layout's top view must be a FrameLayout or the
      // cast throws ClassCastException.
      return new PopupMultiStageSelectBinding((FrameLayout) rootView, background, blank, flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
