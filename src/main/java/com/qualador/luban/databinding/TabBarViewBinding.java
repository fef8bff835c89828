/*
 * Binds the tab_bar_view layout, whose root ConstraintLayout doubles as llInfo and holds one
 * RecyclerView looked up as rv_segmnet. The inflate overloads create the layout and end in bind,
 * which throws if rv_segmnet is absent.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;

public final class TabBarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout llInfo;

  @NonNull
  public final RecyclerView rvSegmnet;

  private TabBarViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout llInfo,
      @NonNull RecyclerView rvSegmnet) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.rvSegmnet = rvSegmnet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_bar_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is llInfo, so no lookup is done. A root that is not a ConstraintLayout
      // throws ClassCastException here, before any ID check.
      ConstraintLayout llInfo = (ConstraintLayout) rootView;

      id = R.id.rv_segmnet;
      RecyclerView rvSegmnet = ViewBindings.findChildViewById(rootView, id);
      if (rvSegmnet == null) {
        break missingId;
      }

      return new TabBarViewBinding((ConstraintLayout) rootView, llInfo, rvSegmnet);
    }
    // Reached only when rv_segmnet is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
