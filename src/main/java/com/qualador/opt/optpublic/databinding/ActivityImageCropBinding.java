/*
 * Holds typed references to the views of the activity_image_crop layout: two TextViews and a
 * ClipImageView under a FrameLayout root. Both inflate methods inflate the layout and pass the
 * result to bind, which is the one place that checks the views exist. bind fills the fields in the
 * order btn_cancel, btn_confirm_upload, clip_image_view and stops at the first one that is
 * missing.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.ClipImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImageCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirmUpload;

  @NonNull
  public final ClipImageView clipImageView;

  private ActivityImageCropBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirmUpload, @NonNull ClipImageView clipImageView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirmUpload = btnConfirmUpload;
    this.clipImageView = clipImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout params apply, then adds the root
    // itself only when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm_upload;
      TextView btnConfirmUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmUpload == null) {
        break missingId;
      }

      id = R.id.clip_image_view;
      ClipImageView clipImageView = ViewBindings.findChildViewById(rootView, id);
      if (clipImageView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityImageCropBinding((FrameLayout) rootView, btnCancel, btnConfirmUpload,
          clipImageView);
    }
    // For example, with btn_cancel present and btn_confirm_upload absent, id still holds
    // R.id.btn_confirm_upload, so the message names that view and clip_image_view is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
