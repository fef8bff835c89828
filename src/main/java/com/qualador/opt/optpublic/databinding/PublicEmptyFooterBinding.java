/*
 * Wraps the public_empty_footer layout, which is bound as a bare LinearLayout with no children
 * looked up. The inflate overloads create it and pass it to bind. bind only casts the root, so the
 * fields rootView and llFooter hold the same view.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.opt.optpublic.R;

public final class PublicEmptyFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same instance as rootView; bind passes the one cast root view for both.
   */
  @NonNull
  public final LinearLayout llFooter;

  private PublicEmptyFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFooter) {
    this.rootView = rootView;
    this.llFooter = llFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicEmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicEmptyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_empty_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicEmptyFooterBinding bind(@NonNull View rootView) {
    // An explicit null check despite the annotation. A null argument fails here with the message
    // rootView instead of failing on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child ids are checked, so bind can only fail on null or on a root that is not a
    // LinearLayout.
    LinearLayout llFooter = (LinearLayout) rootView;

    return new PublicEmptyFooterBinding((LinearLayout) rootView, llFooter);
  }
}
