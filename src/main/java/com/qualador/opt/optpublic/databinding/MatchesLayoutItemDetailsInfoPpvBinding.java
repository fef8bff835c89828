/*
 * Binds matches_layout_item_details_info_ppv, a ConstraintLayout root with three TextViews:
 * tv_name, view_point and view_point_enable_false. Both inflate overloads end in bind. bind
 * requires all three in that order and throws NullPointerException with the first missing id's
 * name, so every field of a returned binding is set.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchesLayoutItemDetailsInfoPpvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * view_point and view_point_enable_false are separate ids; the layout must contain both for bind
   * to succeed.
   */
  @NonNull
  public final TextView viewPoint;

  @NonNull
  public final TextView viewPointEnableFalse;

  private MatchesLayoutItemDetailsInfoPpvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName, @NonNull TextView viewPoint,
      @NonNull TextView viewPointEnableFalse) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.viewPoint = viewPoint;
    this.viewPointEnableFalse = viewPointEnableFalse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesLayoutItemDetailsInfoPpvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesLayoutItemDetailsInfoPpvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent, because attachToRoot is false; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.matches_layout_item_details_info_ppv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesLayoutItemDetailsInfoPpvBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. After a break it names the view that came back null,
    // for example view_point when tv_name exists but view_point does not.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_point;
      TextView viewPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      id = R.id.view_point_enable_false;
      TextView viewPointEnableFalse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewPointEnableFalse == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, and it runs only after all three
      // children have been found.
      return new MatchesLayoutItemDetailsInfoPpvBinding((ConstraintLayout) rootView, tvName,
          viewPoint, viewPointEnableFalse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
