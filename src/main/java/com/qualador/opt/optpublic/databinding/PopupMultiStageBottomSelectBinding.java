/*
 * Inflates or binds the multi-stage bottom popup layout, exposing two plain View children, blank
 * and blank2, and the FrameLayout flContent. Both inflate overloads hand the root to bind. bind
 * checks the ids in the order blank, blank2, fl_content and builds the binding only when all three
 * resolve. blank and blank2 are typed as View, so any view class at those ids passes, while
 * fl_content must be a FrameLayout.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class PopupMultiStageBottomSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final View blank2;

  @NonNull
  public final FrameLayout flContent;

  private PopupMultiStageBottomSelectBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull View blank2, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.blank = blank;
    this.blank2 = blank2;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMultiStageBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMultiStageBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false yields layout params sized for parent without attaching. The
    // explicit addView runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_multi_stage_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMultiStageBottomSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.blank2;
      View blank2 = ViewBindings.findChildViewById(rootView, id);
      if (blank2 == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other top-level view type.
      return new PopupMultiStageBottomSelectBinding((LinearLayout) rootView, blank, blank2,
          flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
