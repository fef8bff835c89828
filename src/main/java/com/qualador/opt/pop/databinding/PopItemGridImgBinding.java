/*
 * Binds the pop_item_grid_img layout, a FrameLayout root holding two ImageViews, an
 * UploadingProgressView, a TextView, a third ImageView and a plain View. Inflation ends in bind,
 * which resolves the six children in declared order and builds the binding only when every one is
 * present. The first absent child stops it with a NullPointerException naming that resource. The
 * constructor is private, so every instance comes from bind and all its fields are non-null.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.widget.UploadingProgressView;
import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopItemGridImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Filled from the resource iv_photo_, not from one named iv_photo1.
   */
  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final UploadingProgressView progressBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView unmarkImg;

  /**
   * Typed as plain View, so bind accepts any view class found under v_photo_layer.
   */
  @NonNull
  public final View vPhotoLayer;

  private PopItemGridImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPhoto1, @NonNull UploadingProgressView progressBar,
      @NonNull TextView tvDesc, @NonNull ImageView unmarkImg, @NonNull View vPhotoLayer) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivPhoto1 = ivPhoto1;
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.unmarkImg = unmarkImg;
    this.vPhotoLayer = vPhotoLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopItemGridImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopItemGridImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given. The root is added only below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_item_grid_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopItemGridImgBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The id is stored before the lookup, so a missing iv_photo_ is reported under its own name
      // rather than iv_photo's.
      id = R.id.iv_photo_;
      ImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      UploadingProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.unmark_img;
      ImageView unmarkImg = ViewBindings.findChildViewById(rootView, id);
      if (unmarkImg == null) {
        break missingId;
      }

      id = R.id.v_photo_layer;
      View vPhotoLayer = ViewBindings.findChildViewById(rootView, id);
      if (vPhotoLayer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even after all six
      // lookups have passed.
      return new PopItemGridImgBinding((FrameLayout) rootView, ivPhoto, ivPhoto1, progressBar,
          tvDesc, unmarkImg, vPhotoLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
