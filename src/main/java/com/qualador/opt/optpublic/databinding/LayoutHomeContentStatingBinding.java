/*
 * Binds the layout_home_content_stating layout, a ConstraintLayout root with two
 * AppCompatImageViews and an included layout bound through LayoutHomeShimmerBinding. inflate
 * produces the root and calls bind, which casts the root, finds the children by id in order and
 * nests the include's own binding. Any missing id stops the lookups and raises a
 * NullPointerException naming it.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeContentStatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHomeContentStating;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivBannerBg;

  /**
   * Holds a nested binding rather than a view; the views of the included layout are reached
   * through it.
   */
  @NonNull
  public final LayoutHomeShimmerBinding layoutHomeShimmer;

  private LayoutHomeContentStatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeContentStating, @NonNull AppCompatImageView ivBanner,
      @NonNull AppCompatImageView ivBannerBg,
      @NonNull LayoutHomeShimmerBinding layoutHomeShimmer) {
    this.rootView = rootView;
    this.clHomeContentStating = clHomeContentStating;
    this.ivBanner = ivBanner;
    this.ivBannerBg = ivBannerBg;
    this.layoutHomeShimmer = layoutHomeShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeContentStatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeContentStatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false and attaches below, so parent only drives layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_content_stating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeContentStatingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      ConstraintLayout clHomeContentStating = (ConstraintLayout) rootView;

      id = R.id.iv_banner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner_bg;
      AppCompatImageView ivBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBg == null) {
        break missingId;
      }

      id = R.id.layout_home_shimmer;
      // Found as a plain View because only its presence is checked here; its typed children are
      // resolved by LayoutHomeShimmerBinding.bind in the next step.
      View layoutHomeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeShimmer == null) {
        break missingId;
      }
      // Runs only after the include root was found under layout_home_shimmer, so a missing include
      // is reported by this class with that id.
      LayoutHomeShimmerBinding binding_layoutHomeShimmer = LayoutHomeShimmerBinding.bind(layoutHomeShimmer);

      return new LayoutHomeContentStatingBinding((ConstraintLayout) rootView, clHomeContentStating,
          ivBanner, ivBannerBg, binding_layoutHomeShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
