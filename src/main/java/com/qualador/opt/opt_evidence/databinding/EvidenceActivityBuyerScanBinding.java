/*
 * Binds the evidence_activity_buyer_scan layout, a ConstraintLayout root holding one
 * DecoratedBarcodeView. inflate builds the tree and hands it to bind, which checks for the scanner
 * view before building the holder, so barCodeScannerView is never null on a returned instance.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.opt_evidence.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvidenceActivityBuyerScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barCodeScannerView;

  private EvidenceActivityBuyerScanBinding(@NonNull ConstraintLayout rootView,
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
  public static EvidenceActivityBuyerScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvidenceActivityBuyerScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evidence_activity_buyer_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvidenceActivityBuyerScanBinding bind(@NonNull View rootView) {
    // With one required view, the check is inline: a missing bar_code_scanner_view throws a
    // NullPointerException naming it, and nothing is constructed.
    int id = R.id.bar_code_scanner_view;
    DecoratedBarcodeView barCodeScannerView = ViewBindings.findChildViewById(rootView, id);
    if (barCodeScannerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the view passed to bind to be the ConstraintLayout root of this layout.
    return new EvidenceActivityBuyerScanBinding((ConstraintLayout) rootView, barCodeScannerView);
  }
}
