/*
 * Binds activity_goods_image, a FrameLayout that stacks a CircleProgressView, a PhotoView and a
 * TextView named tvCubePosition. inflate builds the tree without attaching it, optionally adds it
 * to parent, and passes it to bind. bind requires all three children and otherwise throws with the
 * resource name of the first one missing.
 */
package com.qualador.luban.goodspreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.imageloader.widget.CircleProgressView;
import com.qualador.luban.goodspreview.R;

import uk.co.senab.photoview.PhotoView;

public final class ActivityGoodsImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView tvCubePosition;

  private ActivityGoodsImageBinding(@NonNull FrameLayout rootView,
      @NonNull CircleProgressView circleProgress, @NonNull PhotoView photoView,
      @NonNull TextView tvCubePosition) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.photoView = photoView;
    this.tvCubePosition = tvCubePosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, so parent only supplies layout params. A null parent is fine
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goods_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsImageBinding bind(@NonNull View rootView) {
    // "id" holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run circleProgress, photoView, then tvCubePosition. A missing view breaks out with
    // id left on that view, so the message reports the earliest gap, not all of them.
    missingId: {
      id = R.id.circleProgress;
      CircleProgressView circleProgress =
          (CircleProgressView) ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tvCubePosition;
      TextView tvCubePosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCubePosition == null) {
        break missingId;
      }

      return new ActivityGoodsImageBinding((FrameLayout) rootView, circleProgress, photoView,
          tvCubePosition);
    }
    // Resolves the numeric id to its package:type/entry name so the exception names the view, for
    // example one ending in id/photoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
