/*
 * Binds a layout rooted in a FrameLayout to a LuBanButton, two nested FrameLayouts, an ImageView
 * and four text views. inflate creates the tree without attaching it, optionally adds it
 * afterward, and always routes through bind, where each child is resolved by ID in a fixed order.
 * The first lookup that returns null stops the sequence, and its ID is reported in a
 * NullPointerException. A partly found set of views therefore never yields a binding.
 */
package com.qualador.opt.opt_evidence.databinding;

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

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.opt_evidence.R;

public final class LayoutMixProductScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LuBanButton btnStartRecord;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final FrameLayout flScanViewParent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCountTip;

  @NonNull
  public final TextView tvFlashlight;

  @NonNull
  public final TextView tvInputNo;

  @NonNull
  public final TextView tvTip;

  private LayoutMixProductScanBinding(@NonNull FrameLayout rootView,
      @NonNull LuBanButton btnStartRecord, @NonNull FrameLayout flParent,
      @NonNull FrameLayout flScanViewParent, @NonNull ImageView ivClose,
      @NonNull TextView tvCountTip, @NonNull TextView tvFlashlight, @NonNull TextView tvInputNo,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnStartRecord = btnStartRecord;
    this.flParent = flParent;
    this.flScanViewParent = flScanViewParent;
    this.ivClose = ivClose;
    this.tvCountTip = tvCountTip;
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
  public static LayoutMixProductScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMixProductScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so parent only supplies the root's
    // layout parameters. attachToParent decides whether the root is added on the next line, where
    // a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_mix_product_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMixProductScanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_start_record, fl_parent, fl_scan_view_parent, iv_close, then
    // the four text views. A layout lacking both iv_close and tv_tip reports only iv_close,
    // because the block exits at the first gap and the later IDs are never searched.
    missingId: {
      id = R.id.btn_start_record;
      LuBanButton btnStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRecord == null) {
        break missingId;
      }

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

      id = R.id.tv_count_tip;
      TextView tvCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTip == null) {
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

      // The root is cast to FrameLayout, so bind fails with ClassCastException for a root of
      // another type even when all eight children exist.
      return new LayoutMixProductScanBinding((FrameLayout) rootView, btnStartRecord, flParent,
          flScanViewParent, ivClose, tvCountTip, tvFlashlight, tvInputNo, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
