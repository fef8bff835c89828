/*
 * Wraps common_sorts_sort_layout, whose LinearLayout root holds a FrameLayout and a RecyclerView,
 * in a binding object. inflate creates the tree and delegates to bind. bind finds the two children
 * by id, in order fl_res_tag then rv_sort_tags, and returns a binding only if both exist.
 * Otherwise it throws NullPointerException naming the first absent id. The root is cast only after
 * both lookups succeed.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

/**
 * tag布局
 */
public final class CommonSortsSortLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flResTag;

  /**
   * Typed as RecyclerView, so the view found under rv_sort_tags must be one. findChildViewById is
   * generic and the assignment performs the cast.
   */
  @NonNull
  public final RecyclerView rvSortTags;

  private CommonSortsSortLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flResTag, @NonNull RecyclerView rvSortTags) {
    this.rootView = rootView;
    this.flResTag = flResTag;
    this.rvSortTags = rvSortTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSortsSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null or addView throws. In both cases the
   * parent's layout params are applied because it is passed to the inflater.
   */
  @NonNull
  public static CommonSortsSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_sorts_sort_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSortsSortLayoutBinding bind(@NonNull View rootView) {
    // Finds each required child; on the first missing one, breaks out with its id.
    int id;
    // Lookups run fl_res_tag first. If both children are absent, only fl_res_tag appears in the
    // exception, because the block exits on the first failure.
    missingId: {
      id = R.id.fl_res_tag;
      FrameLayout flResTag = ViewBindings.findChildViewById(rootView, id);
      if (flResTag == null) {
        break missingId;
      }

      id = R.id.rv_sort_tags;
      RecyclerView rvSortTags = ViewBindings.findChildViewById(rootView, id);
      if (rvSortTags == null) {
        break missingId;
      }

      return new CommonSortsSortLayoutBinding((LinearLayout) rootView, flResTag, rvSortTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
