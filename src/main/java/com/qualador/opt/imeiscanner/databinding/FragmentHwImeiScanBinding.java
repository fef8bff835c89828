/*
 * Holds typed references to the views of the fragment_hw_imei_scan layout, whose root is a
 * FrameLayout. The children are the frames flParent and flScanViewParent, the image ivClose, and
 * the text views tvFlashlight, tvInputNo and tvTip. inflate hands the inflated root to bind. bind
 * finds each child by ID in a fixed order and throws, naming the first ID it cannot find.
 */
package com.qualador.opt.imeiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.imeiscanner.R;

public final class FragmentHwImeiScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final FrameLayout flScanViewParent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvFlashlight;

  @NonNull
  public final TextView tvInputNo;

  @NonNull
  public final TextView tvTip;

  private FragmentHwImeiScanBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flParent,
      @NonNull FrameLayout flScanViewParent, @NonNull ImageView ivClose,
      @NonNull TextView tvFlashlight, @NonNull TextView tvInputNo, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.flScanViewParent = flScanViewParent;
    this.ivClose = ivClose;
    this.tvFlashlight = tvFlashlight;
    this.tvInputNo = tvInputNo;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHwImeiScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHwImeiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflating, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hw_imei_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHwImeiScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. If several views are absent, only the first is reported, checked
    // from fl_parent onward.
    missingId: {
      id = R.id.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.fl_scan_view_parent;
      FrameLayout flScanViewParent = ViewBindings.findChildViewById(rootView, id);
      if (flScanViewParent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_flashlight;
      TextView tvFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashlight == null) {
        break missingId;
      }

      id = R.id.tv_input_no;
      TextView tvInputNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root. It runs only after all six child lookups succeed, so
      // a wrong root type fails with ClassCastException here rather than with a missing-ID
      // message.
      return new FragmentHwImeiScanBinding((FrameLayout) rootView, flParent, flScanViewParent,
          ivClose, tvFlashlight, tvInputNo, tvTip);
    }
    // id still holds the ID of the lookup that broke out of the block above, so this names exactly
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
