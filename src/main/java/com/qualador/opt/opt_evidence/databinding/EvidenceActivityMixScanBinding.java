/*
 * Binds the evidence_activity_mix_scan layout, a LinearLayout root holding a QRCodeTab and a
 * QRCodeTabItem, to typed fields. Both inflate overloads end in bind, which looks up qrcode_tab
 * and then tab_seller_no and throws, naming the first one that is missing.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qualador.opt.opt_evidence.R;
import com.raldabex.qrcodescanner.QRCodeTab;
import com.raldabex.qrcodescanner.QRCodeTabItem;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvidenceActivityMixScanBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final QRCodeTab qrcodeTab;

  public final QRCodeTabItem tabSellerNo;

  /**
   * Private, so both fields are non-null whenever an instance exists.
   */
  private EvidenceActivityMixScanBinding(LinearLayout rootView, QRCodeTab qrcodeTab,
      QRCodeTabItem tabSellerNo) {
    this.rootView = rootView;
    this.qrcodeTab = qrcodeTab;
    this.tabSellerNo = tabSellerNo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EvidenceActivityMixScanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EvidenceActivityMixScanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; attachment to parent follows
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.evidence_activity_mix_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EvidenceActivityMixScanBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Only the first missing view is reported: if both ids are absent, the break happens at
    // qrcode_tab and tab_seller_no is never searched.
    missingId: {
      id = R.id.qrcode_tab;
      QRCodeTab qrcodeTab = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeTab == null) {
        break missingId;
      }

      id = R.id.tab_seller_no;
      QRCodeTabItem tabSellerNo = ViewBindings.findChildViewById(rootView, id);
      if (tabSellerNo == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type throws ClassCastException only
      // after both lookups succeed.
      return new EvidenceActivityMixScanBinding((LinearLayout) rootView, qrcodeTab, tabSellerNo);
    }
    // Turns the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
