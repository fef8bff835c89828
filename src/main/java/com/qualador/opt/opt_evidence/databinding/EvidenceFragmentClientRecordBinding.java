/*
 * Holds the client-record fragment's views, each in a public final field: a LinearLayoutCompat
 * root with a ShadowLayout, two LinearLayouts, a RecyclerView and five TextViews. inflate builds
 * the view tree from evidence_fragment_client_record and passes the root to bind. bind checks the
 * nine ids in alphabetical order, and each lookup assigns id first so that a break leaves it on
 * the one that failed. Only a full set of nine views reaches the constructor.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.opt_evidence.R;
import com.lihang.ShadowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvidenceFragmentClientRecordBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final TextView btnScanProductNumber;

  public final ShadowLayout cardScanProductNumber;

  public final LinearLayout llOpenBox;

  public final LinearLayout llPackageScan;

  public final RecyclerView recyclerviewProducts;

  public final TextView tvProductNumber;

  public final TextView tvProductType;

  public final TextView tvRecordType;

  public final TextView tvRecordTypeTitle;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private EvidenceFragmentClientRecordBinding(LinearLayoutCompat rootView,
      TextView btnScanProductNumber, ShadowLayout cardScanProductNumber,
      LinearLayout llOpenBox, LinearLayout llPackageScan,
      RecyclerView recyclerviewProducts, TextView tvProductNumber,
      TextView tvProductType, TextView tvRecordType,
      TextView tvRecordTypeTitle) {
    this.rootView = rootView;
    this.btnScanProductNumber = btnScanProductNumber;
    this.cardScanProductNumber = cardScanProductNumber;
    this.llOpenBox = llOpenBox;
    this.llPackageScan = llPackageScan;
    this.recyclerviewProducts = recyclerviewProducts;
    this.tvProductNumber = tvProductNumber;
    this.tvProductType = tvProductType;
    this.tvRecordType = tvRecordType;
    this.tvRecordTypeTitle = tvRecordTypeTitle;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static EvidenceFragmentClientRecordBinding inflate(LayoutInflater inflater) {
    // The returned root is neither attached to a parent nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static EvidenceFragmentClientRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. The flag decides whether addView
    // attaches the root afterwards, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.evidence_fragment_client_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EvidenceFragmentClientRecordBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_scan_product_number;
      // findChildViewById looks only below rootView, so a matching id on the root itself is not
      // found.
      TextView btnScanProductNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnScanProductNumber == null) {
        break missingId;
      }

      id = R.id.card_scan_product_number;
      // ShadowLayout comes from the com.lihang library. If a view with this id is of another type,
      // this cast fails with ClassCastException.
      ShadowLayout cardScanProductNumber = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardScanProductNumber == null) {
        break missingId;
      }

      id = R.id.ll_open_box;
      LinearLayout llOpenBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOpenBox == null) {
        break missingId;
      }

      id = R.id.ll_package_scan;
      LinearLayout llPackageScan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPackageScan == null) {
        break missingId;
      }

      id = R.id.recyclerview_products;
      // Only the RecyclerView reference is taken; no adapter or layout manager is set here.
      RecyclerView recyclerviewProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewProducts == null) {
        break missingId;
      }

      id = R.id.tv_product_number;
      TextView tvProductNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      TextView tvProductType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tv_record_type;
      TextView tvRecordType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordType == null) {
        break missingId;
      }

      id = R.id.tv_record_type_title;
      TextView tvRecordTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTypeTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new EvidenceFragmentClientRecordBinding((LinearLayoutCompat) rootView,
          btnScanProductNumber, cardScanProductNumber, llOpenBox, llPackageScan,
          recyclerviewProducts, tvProductNumber, tvProductType, tvRecordType, tvRecordTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if ll_package_scan is missing, btn_scan_product_number, card_scan_product_number
    // and ll_open_box are found first. The break leaves id on ll_package_scan, and its name ends
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
