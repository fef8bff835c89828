/*
 * Binds the activity_ui_scan_match layout, a FrameLayout root holding a frame named rim and a QR
 * code viewfinder view. Both inflate overloads finish in bind. bind returns a binding only when
 * both children are found by id. Otherwise it throws a NullPointerException naming the absent id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.raldabex.qrcodescanner.ui.QrCodeViewFinder;

public final class ActivityUiScanMatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final QrCodeViewFinder zxingViewfinderView;

  private ActivityUiScanMatchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rim,
      @NonNull QrCodeViewFinder zxingViewfinderView) {
    this.rootView = rootView;
    this.rim = rim;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUiScanMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the returned root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does it when attachToParent is true, and that case needs
   * a non-null parent.
   */
  @NonNull
  public static ActivityUiScanMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ui_scan_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUiScanMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // rim is checked before zxing_viewfinder_view, so when both are absent the message names rim.
    missingId: {
      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      QrCodeViewFinder zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      // Assumes a FrameLayout root; another root type raises ClassCastException.
      return new ActivityUiScanMatchBinding((FrameLayout) rootView, rim, zxingViewfinderView);
    }
    // The failed lookup's id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
