/*
 * Wraps the public_include_common_toolbar layout, whose root is itself a PjtToolbar. inflate
 * creates the view and passes it to bind. bind casts the root and stores it twice: as rootView and
 * as publicCommonToolbar. No children are looked up, so bind fails only on a null or wrongly typed
 * root.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.navigationbar.PjtToolbar;
import com.qualador.opt.optpublic.R;

public final class PublicIncludeCommonToolbarBinding implements ViewBinding {
  @NonNull
  private final PjtToolbar rootView;

  /**
   * The same object as rootView, reachable under a public name so callers can set up the toolbar
   * directly.
   */
  @NonNull
  public final PjtToolbar publicCommonToolbar;

  private PublicIncludeCommonToolbarBinding(@NonNull PjtToolbar rootView,
      @NonNull PjtToolbar publicCommonToolbar) {
    this.rootView = rootView;
    this.publicCommonToolbar = publicCommonToolbar;
  }

  @Override
  @NonNull
  public PjtToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicIncludeCommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicIncludeCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off. Attachment, when asked for, happens just below through addView,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.public_include_common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicIncludeCommonToolbarBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A ClassCastException follows if the root of the supplied view is not a PjtToolbar.
    PjtToolbar publicCommonToolbar = (PjtToolbar) rootView;

    return new PublicIncludeCommonToolbarBinding((PjtToolbar) rootView, publicCommonToolbar);
  }
}
