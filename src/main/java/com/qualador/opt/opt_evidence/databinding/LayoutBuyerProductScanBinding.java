/*
 * Binds a layout whose views are inflated directly into a caller-supplied parent to a LuBanButton,
 * an ImageView, three text views and two views from the QR scanner library. The binding's root is
 * the parent passed to inflate, not a view the layout creates. For that reason the class offers
 * only an inflate that requires a parent. bind looks up all seven children by ID in a fixed order
 * and throws, naming the first missing ID, before any binding object is built.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.opt_evidence.R;
import com.raldabex.qrcodescanner.QrBarcodeView;
import com.raldabex.qrcodescanner.QrCodeViewFinderView;

public final class LayoutBuyerProductScanBinding implements ViewBinding {
  /**
   * Typed as View rather than a specific layout class because it is whatever view the caller
   * passed as parent or to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LuBanButton btnStartRecord;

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

  private LayoutBuyerProductScanBinding(@NonNull View rootView,
      @NonNull LuBanButton btnStartRecord, @NonNull ImageView ivClose,
      @NonNull TextView tvFlashlight, @NonNull TextView tvInputNo, @NonNull TextView tvTip,
      @NonNull QrBarcodeView zxingBarcodeSurface,
      @NonNull QrCodeViewFinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.btnStartRecord = btnStartRecord;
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
  public static LayoutBuyerProductScanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because this method never creates a root of its own, so a null parent
    // is rejected here before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are inflated straight into the parent, which becomes the root.
    inflater.inflate(R.layout.layout_buyer_product_scan, parent);
    return bind(parent);
  }

  /**
   * When called directly, rootView must already contain the layout's children, such as a parent
   * previously filled by inflate. No cast is applied to it, so any view type is accepted as the
   * root.
   */
  @NonNull
  public static LayoutBuyerProductScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_start_record;
      LuBanButton btnStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRecord == null) {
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

      // All seven views were found, so the binding is built with rootView unchanged as its root.
      // If any single one is missing, execution skips to the error below instead.
      return new LayoutBuyerProductScanBinding(rootView, btnStartRecord, ivClose, tvFlashlight,
          tvInputNo, tvTip, zxingBarcodeSurface, zxingViewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
