/*
 * Binds the fragment_wait_bid layout, whose root is a FrameLayout with no required children; bind
 * does no lookups, so the only failures are a null or non-FrameLayout root.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentWaitBidBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  private FragmentWaitBidBinding(FrameLayout rootView, FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentWaitBidBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWaitBidBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wait_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWaitBidBinding bind(View rootView) {
    // Without this check a null root would cast without error and yield a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as container, so getRoot and container return the same FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    return new FragmentWaitBidBinding((FrameLayout) rootView, container);
  }
}
