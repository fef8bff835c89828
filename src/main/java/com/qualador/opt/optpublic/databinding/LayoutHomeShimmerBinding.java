/*
 * Binds the layout_home_shimmer layout, with a LinearLayout root, to a holder exposing its single
 * ShimmerLayout child. The inflate overloads create the tree and call bind, which throws a
 * NullPointerException naming sl_skeleton if that child is absent.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.home.main.recyclerhome.view.ShimmerLayout;

public final class LayoutHomeShimmerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ShimmerLayout slSkeleton;

  private LayoutHomeShimmerBinding(LinearLayout rootView,
      ShimmerLayout slSkeleton) {
    this.rootView = rootView;
    this.slSkeleton = slSkeleton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutHomeShimmerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so inflate returns the layout root. parent is added to only when
   * attachToParent is true, and must then be non-null.
   */
  public static LayoutHomeShimmerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeShimmerBinding bind(View rootView) {
    int id;
    // There is only one lookup, so any break means sl_skeleton was not found under the root.
    missingId: {
      id = R.id.sl_skeleton;
      ShimmerLayout slSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (slSkeleton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException.
      return new LayoutHomeShimmerBinding((LinearLayout) rootView, slSkeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
