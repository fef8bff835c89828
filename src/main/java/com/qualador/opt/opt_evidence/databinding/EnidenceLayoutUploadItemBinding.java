/*
 * Holds typed references to the thirteen child views of the enidence_layout_upload_item layout
 * under a RelativeLayout root: a CardView, two ImageViews, a LinearLayout, a ProgressBar and eight
 * TextViews. inflate builds the view tree and passes its root to bind. bind resolves every child
 * by id in declaration order and calls the private constructor only when all are found. Each
 * holder therefore maps one inflated tree to its views; binding another tree needs another bind
 * call.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.qualador.opt.opt_evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnidenceLayoutUploadItemBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, which is what getRoot returns and what bind casts its argument to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivOverdue;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvShowBinding;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploaded;

  @NonNull
  public final TextView tvUploading;

  /**
   * Private, so each instance comes from bind with all thirteen views checked non-null first.
   */
  private EnidenceLayoutUploadItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivOverdue, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llInfo, @NonNull ProgressBar progress, @NonNull TextView tvDelete,
      @NonNull TextView tvId, @NonNull TextView tvProgress, @NonNull TextView tvShowBinding,
      @NonNull TextView tvTime, @NonNull TextView tvUpload, @NonNull TextView tvUploaded,
      @NonNull TextView tvUploading) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivOverdue = ivOverdue;
    this.ivVideo = ivVideo;
    this.llInfo = llInfo;
    this.progress = progress;
    this.tvDelete = tvDelete;
    this.tvId = tvId;
    this.tvProgress = tvProgress;
    this.tvShowBinding = tvShowBinding;
    this.tvTime = tvTime;
    this.tvUpload = tvUpload;
    this.tvUploaded = tvUploaded;
    this.tvUploading = tvUploading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnidenceLayoutUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnidenceLayoutUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the RelativeLayout root rather than the
    // parent. If it were true, inflate would return the parent, and bind would search and cast the
    // wrong view. parent must be non-null when attachToParent is true, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.enidence_layout_upload_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnidenceLayoutUploadItemBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    // The id variable is overwritten before each lookup, so at a break it holds exactly the id
    // that failed. For example, a layout lacking tv_time but having the nine views before it ends
    // with an exception naming tv_time, and the last three lookups never run.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_overdue;
      ImageView ivOverdue = ViewBindings.findChildViewById(rootView, id);
      if (ivOverdue == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_show_binding;
      TextView tvShowBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvShowBinding == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_uploaded;
      TextView tvUploaded = ViewBindings.findChildViewById(rootView, id);
      if (tvUploaded == null) {
        break missingId;
      }

      id = R.id.tv_uploading;
      TextView tvUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvUploading == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. A ClassCastException is still
      // possible if rootView is not a RelativeLayout.
      return new EnidenceLayoutUploadItemBinding((RelativeLayout) rootView, cardView, ivOverdue,
          ivVideo, llInfo, progress, tvDelete, tvId, tvProgress, tvShowBinding, tvTime, tvUpload,
          tvUploaded, tvUploading);
    }
    // Only reachable through a break above, since the block's normal path returns. The
    // NullPointerException carries the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
