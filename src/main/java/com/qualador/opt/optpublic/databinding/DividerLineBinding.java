/*
 * Binds the divider_line layout, whose root is itself a PjtDivider and which has no child views to
 * look up. inflate loads the layout and passes the root to bind, which checks it for null and
 * casts it. getRoot then returns that same view as a PjtDivider.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.PjtDivider;

public final class DividerLineBinding implements ViewBinding {
  @NonNull
  private final PjtDivider rootView;

  private DividerLineBinding(@NonNull PjtDivider rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PjtDivider getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes LayoutParams; the conditional addView below attaches the view
    // and fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.divider_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerLineBinding bind(@NonNull View rootView) {
    // With no children to find, the null check is the only validation; the cast below throws
    // ClassCastException for a root that is not a PjtDivider.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerLineBinding((PjtDivider) rootView);
  }
}
