/*
 * Binds the fragment_imei_take layout, a LinearLayout root with twelve required children. These
 * are a CameraView, a CropImageView, a CameraMaskView, the containers boxTake, boxCrop and
 * flCenter, retake and confirm-and-upload buttons, close and take images, a progress bar and a top
 * tip text. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each child by ID in a fixed order and builds the binding only when all twelve are found. The
 * first missing ID ends the search and is named in a NullPointerException.
 */
package com.qualador.opt.imeiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.imeiscanner.R;
import com.qualador.opt.imeiscanner.view.CameraMaskView;
import com.otaliastudios.cameraview.CameraView;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class FragmentImeiTakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxCrop;

  @NonNull
  public final FrameLayout boxTake;

  @NonNull
  public final Button btnConfirmAndUpload;

  @NonNull
  public final Button btnReTake;

  /**
   * This view comes from the otaliastudios CameraView library. The binding only holds the
   * reference and does nothing with the camera itself.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final FrameLayout flCenter;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTake;

  /**
   * This is a custom view from this app's own view package, found by ID in the same way as the
   * library views.
   */
  @NonNull
  public final CameraMaskView maskView;

  @NonNull
  public final ProgressBar progressTake;

  @NonNull
  public final TextView tvTopTips;

  private FragmentImeiTakeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout boxCrop,
      @NonNull FrameLayout boxTake, @NonNull Button btnConfirmAndUpload, @NonNull Button btnReTake,
      @NonNull CameraView camera, @NonNull CropImageView cropImageView,
      @NonNull FrameLayout flCenter, @NonNull ImageView ivClose, @NonNull ImageView ivTake,
      @NonNull CameraMaskView maskView, @NonNull ProgressBar progressTake,
      @NonNull TextView tvTopTips) {
    this.rootView = rootView;
    this.boxCrop = boxCrop;
    this.boxTake = boxTake;
    this.btnConfirmAndUpload = btnConfirmAndUpload;
    this.btnReTake = btnReTake;
    this.camera = camera;
    this.cropImageView = cropImageView;
    this.flCenter = flCenter;
    this.ivClose = ivClose;
    this.ivTake = ivTake;
    this.maskView = maskView;
    this.progressTake = progressTake;
    this.tvTopTips = tvTopTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImeiTakeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and does no attaching, so the LinearLayout root starts without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImeiTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, and it is added only when asked. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_imei_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImeiTakeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failing view. For example,
    // if box_crop and box_take are found but btn_confirm_and_upload is not, the exception names
    // btn_confirm_and_upload.
    missingId: {
      id = R.id.box_crop;
      LinearLayout boxCrop = ViewBindings.findChildViewById(rootView, id);
      if (boxCrop == null) {
        break missingId;
      }

      id = R.id.box_take;
      FrameLayout boxTake = ViewBindings.findChildViewById(rootView, id);
      if (boxTake == null) {
        break missingId;
      }

      id = R.id.btn_confirm_and_upload;
      Button btnConfirmAndUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAndUpload == null) {
        break missingId;
      }

      id = R.id.btn_re_take;
      Button btnReTake = ViewBindings.findChildViewById(rootView, id);
      if (btnReTake == null) {
        break missingId;
      }

      // Library views are found through the same generic lookup. A view with this ID but of
      // another class would fail at this assignment with ClassCastException, not with the
      // missing-ID message.
      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.fl_center;
      FrameLayout flCenter = ViewBindings.findChildViewById(rootView, id);
      if (flCenter == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_take;
      ImageView ivTake = ViewBindings.findChildViewById(rootView, id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.mask_view;
      CameraMaskView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.progress_take;
      ProgressBar progressTake = ViewBindings.findChildViewById(rootView, id);
      if (progressTake == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve lookups succeed.
      return new FragmentImeiTakeBinding((LinearLayout) rootView, boxCrop, boxTake,
          btnConfirmAndUpload, btnReTake, camera, cropImageView, flCenter, ivClose, ivTake,
          maskView, progressTake, tvTopTips);
    }
    // getResourceName gives the package:type/name form of the ID, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
