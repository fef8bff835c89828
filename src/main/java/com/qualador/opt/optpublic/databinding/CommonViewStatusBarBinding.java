/*
 * Binds common_view_status_bar, a ConstraintLayout root containing a view at fake_status_bar, to
 * typed fields. inflate inflates the resource and always finishes in bind. bind returns an
 * instance when fake_status_bar is present and otherwise throws NullPointerException with that
 * id's resource name. The child is typed as plain View, so any widget class under that id
 * satisfies the lookup.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class CommonViewStatusBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 自定义状态栏 id
   */
  @NonNull
  public final View fakeStatusBar;

  private CommonViewStatusBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fakeStatusBar) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
  }

  /**
   * Returns the ConstraintLayout root, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.common_view_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewStatusBarBinding bind(@NonNull View rootView) {
    // Finds each required child; on the first missing one, breaks out with its id.
    int id;
    // Exactly one id is checked, so the message always names fake_status_bar when this block is
    // left early.
    missingId: {
      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the lookup. The child itself needs no cast beyond
      // View.
      return new CommonViewStatusBarBinding((ConstraintLayout) rootView, fakeStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
