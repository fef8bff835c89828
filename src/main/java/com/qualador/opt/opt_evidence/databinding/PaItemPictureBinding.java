/*
 * Binds a layout rooted in a FrameLayout to eleven views. The root itself is exposed as flImg,
 * alongside ten children: two LinearLayouts, a FrameLayout, two ImageViews, a RoundedImageView, a
 * ProgressBar and three TextViews. inflate creates the tree detached, optionally attaches it to
 * parent, and calls bind. bind resolves the ten children in a fixed order, casts the root between
 * the first and second lookups, and throws with the resource name of the first missing ID.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.opt_evidence.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PaItemPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * This is the same object as rootView. It is not looked up by ID, so it can never be the view
   * named in a missing-view error.
   */
  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView icVod;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvVideoType;

  private PaItemPictureBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull FrameLayout flImg,
      @NonNull FrameLayout flLoading, @NonNull ImageView icVod, @NonNull ImageView ivDelete,
      @NonNull RoundedImageView ivPicture, @NonNull LinearLayout llLoading,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDuration, @NonNull TextView tvFail,
      @NonNull TextView tvVideoType) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.flImg = flImg;
    this.flLoading = flLoading;
    this.icVod = icVod;
    this.ivDelete = ivDelete;
    this.ivPicture = ivPicture;
    this.llLoading = llLoading;
    this.progressBar = progressBar;
    this.tvDuration = tvDuration;
    this.tvFail = tvFail;
    this.tvVideoType = tvVideoType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView. With false, parent only shapes the
    // root's layout parameters and may be null, which is what the one-argument inflate passes.
    View root = inflater.inflate(R.layout.pa_item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaItemPictureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and exits the block on the first null. With bottom_container
    // present but fl_loading absent, the message names fl_loading, and ic_vod through
    // tv_video_type are never searched.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // The root view itself is the image container.
      FrameLayout flImg = (FrameLayout) rootView;

      // The root cast sits just before this lookup. A root that is not a FrameLayout therefore
      // throws ClassCastException only after bottom_container was found, while a missing
      // bottom_container is reported first.
      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.ic_vod;
      ImageView icVod = ViewBindings.findChildViewById(rootView, id);
      if (icVod == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      RoundedImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoType == null) {
        break missingId;
      }

      // This line is reached only when all ten children were found. The constructor stores each
      // reference as given, and callers then update the item through these fields.
      return new PaItemPictureBinding((FrameLayout) rootView, bottomContainer, flImg, flLoading,
          icVod, ivDelete, ivPicture, llLoading, progressBar, tvDuration, tvFail, tvVideoType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
