/*
 * Binds the grading_layout_function_title layout, rooted at a ConstraintLayout, to an ImageView,
 * two Space views and two TextViews. inflate creates the views and hands the root to bind, which
 * resolves each id in order and stops at the first one with no view, reporting its resource name
 * in a NullPointerException.
 */
package com.qualador.opt.p.accurategrading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.p.accurategrading.R;

public final class GradingLayoutFunctionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agGroundItemImag;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceUpdate;

  @NonNull
  public final TextView tvGroupTitleName;

  @NonNull
  public final TextView tvTitleDesc;

  /**
   * Private, so instances come only from bind, which has already checked every field for null.
   */
  private GradingLayoutFunctionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView agGroundItemImag, @NonNull Space space, @NonNull Space spaceUpdate,
      @NonNull TextView tvGroupTitleName, @NonNull TextView tvTitleDesc) {
    this.rootView = rootView;
    this.agGroundItemImag = agGroundItemImag;
    this.space = space;
    this.spaceUpdate = spaceUpdate;
    this.tvGroupTitleName = tvGroupTitleName;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradingLayoutFunctionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradingLayoutFunctionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root joins it through addView below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.grading_layout_function_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradingLayoutFunctionTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order matters only for the error: with both Space views absent, id is left at R.id.space, so
    // only that name is reported.
    missingId: {
      id = R.id.ag_ground_item_imag;
      ImageView agGroundItemImag = ViewBindings.findChildViewById(rootView, id);
      if (agGroundItemImag == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_update;
      Space spaceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (spaceUpdate == null) {
        break missingId;
      }

      id = R.id.tv_group_title_name;
      TextView tvGroupTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      // Every child was found by now; the root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new GradingLayoutFunctionTitleBinding((ConstraintLayout) rootView, agGroundItemImag,
          space, spaceUpdate, tvGroupTitleName, tvTitleDesc);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
