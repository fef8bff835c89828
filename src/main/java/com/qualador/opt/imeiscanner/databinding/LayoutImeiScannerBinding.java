/*
 * Binds layout_imei_scanner, whose views are inflated straight into a parent supplied by the
 * caller instead of getting a root of their own. inflate adds the layout's content to parent and
 * then binds parent itself, so getRoot returns that parent. bind finds a close image, three text
 * views, and the QrBarcodeView and QrCodeViewFinderView from the qrcodescanner package. It throws
 * on the first missing ID.
 */
package com.qualador.opt.imeiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.imeiscanner.R;
import com.raldabex.qrcodescanner.QrBarcodeView;
import com.raldabex.qrcodescanner.QrCodeViewFinderView;

public final class LayoutImeiScannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvFlashlight;

  @NonNull
  public final TextView tvInputNo;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final QrBarcodeView zxingBarcodeSurface;

  @NonNull
  public final QrCodeViewFinderView zxingViewfinderView;

  private LayoutImeiScannerBinding(@NonNull View rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvFlashlight, @NonNull TextView tvInputNo, @NonNull TextView tvTip,
      @NonNull QrBarcodeView zxingBarcodeSurface,
      @NonNull QrCodeViewFinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvFlashlight = tvFlashlight;
    this.tvInputNo = tvInputNo;
    this.tvTip = tvTip;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImeiScannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload without a parent, because the content must go into an existing group. A
    // null parent is rejected at once, with its name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. Binding parent afterwards searches
    // the group that now holds these views.
    inflater.inflate(R.layout.layout_imei_scanner, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutImeiScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // bind accepts any View, so it also works on a group that already contains these children, as
    // long as every ID is found beneath it.
    missingId: {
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

      id = R.id.zxing_barcode_surface;
      QrBarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      QrCodeViewFinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      // rootView is stored uncast, so unlike bindings with a typed root, no ClassCastException can
      // occur here.
      return new LayoutImeiScannerBinding(rootView, ivClose, tvFlashlight, tvInputNo, tvTip,
          zxingBarcodeSurface, zxingViewfinderView);
    }
    // id still holds the ID of the lookup that failed, so the exception names exactly the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
