/*
 * Binds tab_bar_view_item, a ConstraintLayout root holding cl_segment, divider_segment,
 * dot_segment and tv_segment; the root is also exposed as llInfo. bind looks up the four children
 * in that order and throws for the first one absent; only after all four are found is the binding
 * built. The inflate overloads create the layout and delegate to bind.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;
import com.qualador.luban.widget.DotView;
import com.google.android.material.textview.MaterialTextView;

public final class TabBarViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSegment;

  @NonNull
  public final AppCompatImageView dividerSegment;

  /**
   * This app's own DotView widget, typed by the variable it is assigned to in bind.
   */
  @NonNull
  public final DotView dotSegment;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llInfo;

  @NonNull
  public final MaterialTextView tvSegment;

  private TabBarViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSegment, @NonNull AppCompatImageView dividerSegment,
      @NonNull DotView dotSegment, @NonNull ConstraintLayout llInfo,
      @NonNull MaterialTextView tvSegment) {
    this.rootView = rootView;
    this.clSegment = clSegment;
    this.dividerSegment = dividerSegment;
    this.dotSegment = dotSegment;
    this.llInfo = llInfo;
    this.tvSegment = tvSegment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBarViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item's own root; adding it to parent
    // happens separately below.
    View root = inflater.inflate(R.layout.tab_bar_view_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_segment;
      ConstraintLayout clSegment = ViewBindings.findChildViewById(rootView, id);
      if (clSegment == null) {
        break missingId;
      }

      id = R.id.divider_segment;
      AppCompatImageView dividerSegment = ViewBindings.findChildViewById(rootView, id);
      if (dividerSegment == null) {
        break missingId;
      }

      id = R.id.dot_segment;
      DotView dotSegment = ViewBindings.findChildViewById(rootView, id);
      if (dotSegment == null) {
        break missingId;
      }

      // The root cast comes after three lookups, so when the root has the wrong type and
      // cl_segment is also missing, the missing-view exception is thrown first.
      ConstraintLayout llInfo = (ConstraintLayout) rootView;

      id = R.id.tv_segment;
      MaterialTextView tvSegment = ViewBindings.findChildViewById(rootView, id);
      if (tvSegment == null) {
        break missingId;
      }

      return new TabBarViewItemBinding((ConstraintLayout) rootView, clSegment, dividerSegment,
          dotSegment, llInfo, tvSegment);
    }
    // id holds whichever of the four lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
