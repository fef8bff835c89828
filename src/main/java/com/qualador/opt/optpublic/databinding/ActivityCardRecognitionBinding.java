/*
 * Binds R.layout.activity_card_recognition, a ConstraintLayout root with an ImageView, a
 * CameraView from the otaliastudios cameraview library and a TextView. Both inflate overloads end
 * in bind, which looks the three children up once by ID and throws naming the first one absent.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.optpublic.R;
import com.otaliastudios.cameraview.CameraView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCardRecognitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnShot;

  /**
   * Held here but not configured or started by this class.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TextView tvCancel;

  private ActivityCardRecognitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnShot, @NonNull CameraView cameraView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnShot = btnShot;
    this.cameraView = cameraView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Attaching, when requested, happens through addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_card_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardRecognitionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id tracks the current lookup. For example, if btn_shot is found but cameraView is not, the
    // break leaves id at R.id.cameraView and tv_cancel is never searched.
    missingId: {
      id = R.id.btn_shot;
      ImageView btnShot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnShot == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraView cameraView = (CameraView) ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityCardRecognitionBinding((ConstraintLayout) rootView, btnShot, cameraView,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
