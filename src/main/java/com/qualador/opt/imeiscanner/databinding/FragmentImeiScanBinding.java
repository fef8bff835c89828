/*
 * Binds the fragment_imei_scan layout: a ConstraintLayout root holding one DecoratedBarcodeView
 * from the journeyapps barcode scanner library. inflate produces the root and bind finds the
 * scanner view. If that view is absent, bind fails with a NullPointerException naming its ID.
 */
package com.qualador.opt.imeiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.imeiscanner.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class FragmentImeiScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barCodeScannerView;

  private FragmentImeiScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barCodeScannerView) {
    this.rootView = rootView;
    this.barCodeScannerView = barCodeScannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImeiScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImeiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it after
    // inflating.
    View root = inflater.inflate(R.layout.fragment_imei_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImeiScanBinding bind(@NonNull View rootView) {
    // With only one required view, the check is written inline instead of in a labelled block. The
    // failure message is built the same way.
    int id = R.id.bar_code_scanner_view;
    DecoratedBarcodeView barCodeScannerView = ViewBindings.findChildViewById(rootView, id);
    if (barCodeScannerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the scanner view is found. A root that is not a ConstraintLayout
    // fails here with ClassCastException.
    return new FragmentImeiScanBinding((ConstraintLayout) rootView, barCodeScannerView);
  }
}
