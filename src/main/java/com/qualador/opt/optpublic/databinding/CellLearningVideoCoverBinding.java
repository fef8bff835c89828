/*
 * Wraps the cell_learning_video_cover layout, whose root is a RelativeLayout holding a status
 * image and a SleLinearLayout. inflate builds the tree and hands the root to bind, which requires
 * both children and otherwise throws naming the first one missing. CellHorizontalVideoBinding and
 * CellVerticalVideoBinding call bind directly on their discover child, so that view's root must
 * also be a RelativeLayout.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;
import com.freddy.silhouette.widget.layout.SleLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellLearningVideoCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView status;

  @NonNull
  public final SleLinearLayout videoFlag;

  private CellLearningVideoCoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView status,
      @NonNull SleLinearLayout videoFlag) {
    this.rootView = rootView;
    this.status = status;
    this.videoFlag = videoFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLearningVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLearningVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_learning_video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLearningVideoCoverBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when both views are absent the message names status,
      // the first one checked.
      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.video_flag;
      SleLinearLayout videoFlag = ViewBindings.findChildViewById(rootView, id);
      if (videoFlag == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type fails here with a
      // ClassCastException even though both children were found.
      return new CellLearningVideoCoverBinding((RelativeLayout) rootView, status, videoFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
