/*
 * Binds the fragment_rn layout: its FrameLayout root and the single required child FrameLayout
 * with id fl_contain. The inflate overloads inflate the layout and end in bind, which throws a
 * NullPointerException naming fl_contain if that child is absent.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class FragmentRnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContain;

  private FragmentRnBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContain) {
    this.rootView = rootView;
    this.flContain = flContain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; attaching is
    // done by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRnBinding bind(@NonNull View rootView) {
    // With only one id, no labeled block is needed; the error is built right where the lookup
    // fails.
    int id = R.id.fl_contain;
    FrameLayout flContain = ViewBindings.findChildViewById(rootView, id);
    if (flContain == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a FrameLayout, or it throws ClassCastException.
    return new FragmentRnBinding((FrameLayout) rootView, flContain);
  }
}
