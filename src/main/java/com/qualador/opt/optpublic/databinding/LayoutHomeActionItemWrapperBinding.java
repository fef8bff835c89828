/*
 * Wraps the layout_home_action_item_wrapper layout, whose root is itself an OptActionItemWrapper
 * and has no child views to bind. inflate creates that view and hands it to bind, which checks it
 * for null and casts it.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.home.main.servicehome.view.OptActionItemWrapper;

import androidx.viewbinding.ViewBinding;

public final class LayoutHomeActionItemWrapperBinding implements ViewBinding {
  @NonNull
  private final OptActionItemWrapper rootView;

  /**
   * Same object as rootView; both come from the one cast in bind.
   */
  @NonNull
  public final OptActionItemWrapper optActionItem;

  private LayoutHomeActionItemWrapperBinding(@NonNull OptActionItemWrapper rootView,
      @NonNull OptActionItemWrapper optActionItem) {
    this.rootView = rootView;
    this.optActionItem = optActionItem;
  }

  @Override
  @NonNull
  public OptActionItemWrapper getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeActionItemWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeActionItemWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, passed with false, only informs layout params; addView needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_action_item_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeActionItemWrapperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if bind is given a view that is not an OptActionItemWrapper, so
    // bind only fits this layout's root.
    OptActionItemWrapper optActionItem = (OptActionItemWrapper) rootView;

    return new LayoutHomeActionItemWrapperBinding((OptActionItemWrapper) rootView, optActionItem);
  }
}
