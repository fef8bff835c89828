/*
 * Holds the root LinearLayout of the accurate_layout_processing layout and binds no child views.
 * Besides its own inflate path, both fragment bindings below call bind on the view they find under
 * jdx_mask and keep the result as a nested binding.
 */
package com.qualador.opt.p.accurategrading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.opt.p.accurategrading.R;

public final class AccurateLayoutProcessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AccurateLayoutProcessingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccurateLayoutProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccurateLayoutProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build matching layout params, and attaching is left to
    // the addView below so it happens only when asked.
    View root = inflater.inflate(R.layout.accurate_layout_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccurateLayoutProcessingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new AccurateLayoutProcessingBinding((LinearLayout) rootView);
  }
}
