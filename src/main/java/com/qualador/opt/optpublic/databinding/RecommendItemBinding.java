/*
 * Binds the recommend_item layout, whose FrameLayout root holds a cover image and a RedDotLayout.
 * The inflate methods build the tree and pass it to bind. bind finds the two children by id and
 * uses the root itself as the third reference, so only two lookups can fail.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.RedDotLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView recommendCover;

  /**
   * Refers to the same object as rootView, since bind fills it from the root instead of from a
   * child lookup.
   */
  @NonNull
  public final FrameLayout recommendItemRoot;

  @NonNull
  public final RedDotLayout reddotLayout;

  private RecommendItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView recommendCover,
      @NonNull FrameLayout recommendItemRoot, @NonNull RedDotLayout reddotLayout) {
    this.rootView = rootView;
    this.recommendCover = recommendCover;
    this.recommendItemRoot = recommendItemRoot;
    this.reddotLayout = reddotLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attach is false so the add below stays under the
    // caller's flag. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recommend_cover;
      ImageView recommendCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (recommendCover == null) {
        break missingId;
      }

      // No id is assigned here, so if the next lookup fails, id has already moved on to
      // R.id.reddotLayout and the error names that id, not this root.
      FrameLayout recommendItemRoot = (FrameLayout) rootView;

      id = R.id.reddotLayout;
      RedDotLayout reddotLayout = (RedDotLayout) ViewBindings.findChildViewById(rootView, id);
      if (reddotLayout == null) {
        break missingId;
      }

      // Both casts need the inflated root to be a FrameLayout; otherwise a ClassCastException is
      // thrown.
      return new RecommendItemBinding((FrameLayout) rootView, recommendCover, recommendItemRoot,
          reddotLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
