/*
 * Wraps the root RelativeLayout of the seller_activity_ag_pick_empty layout and binds no child
 * views, so bind only checks the root for null and casts it.
 */
package com.qualador.opt.p.accurategrading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.opt.p.accurategrading.R;

public final class SellerActivityAgPickEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SellerActivityAgPickEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerActivityAgPickEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivityAgPickEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView below attaches the root when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.seller_activity_ag_pick_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerActivityAgPickEmptyBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView, before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a RelativeLayout throws ClassCastException here.
    return new SellerActivityAgPickEmptyBinding((RelativeLayout) rootView);
  }
}
