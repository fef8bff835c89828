/*
 * Binds the progress detail layout. Its only bound view is its LinearLayout root, exposed both
 * through getRoot and as llContent.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutProgressDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so views added to llContent go straight into the root.
   */
  @NonNull
  public final LinearLayout llContent;

  private LayoutProgressDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_progress_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressDetailBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, a null root from Java is rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup can fail here. bind has no error path beyond the null check and the
    // ClassCastException this cast throws for a root that is not a LinearLayout.
    LinearLayout llContent = (LinearLayout) rootView;

    return new LayoutProgressDetailBinding((LinearLayout) rootView, llContent);
  }
}
