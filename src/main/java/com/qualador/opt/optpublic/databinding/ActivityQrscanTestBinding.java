/*
 * Binds the activity_qrscan_test layout, a LinearLayout root holding three buttons and one text
 * view, to four public fields. Both inflate overloads inflate the layout and call bind, which
 * checks each id in alphabetical order and throws naming the first one missing, or else builds the
 * binding.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class ActivityQrscanTestBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind only after all four lookups succeed.
   */
  private final LinearLayout rootView;

  public final Button btnScanFirebase;

  public final Button btnScanHw;

  public final Button btnScanZxing;

  public final TextView tvResult;

  /**
   * Private, so instances come only from bind, which has already ensured that no argument is null.
   */
  private ActivityQrscanTestBinding(LinearLayout rootView,
      Button btnScanFirebase, Button btnScanHw, Button btnScanZxing,
      TextView tvResult) {
    this.rootView = rootView;
    this.btnScanFirebase = btnScanFirebase;
    this.btnScanHw = btnScanHw;
    this.btnScanZxing = btnScanZxing;
    this.tvResult = tvResult;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityQrscanTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so bind gets the layout's own root; when attachToParent is true,
   * parent must be non-null or addView throws.
   */
  public static ActivityQrscanTestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qrscan_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQrscanTestBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out with id still holding the missing id, which the code after the
    // block reports.
    missingId: {
      // Checked in alphabetical order, so if btn_scan_hw and tv_result are both missing, the
      // message names btn_scan_hw.
      id = R.id.btn_scan_firebase;
      Button btnScanFirebase = ViewBindings.findChildViewById(rootView, id);
      if (btnScanFirebase == null) {
        break missingId;
      }

      id = R.id.btn_scan_hw;
      Button btnScanHw = ViewBindings.findChildViewById(rootView, id);
      if (btnScanHw == null) {
        break missingId;
      }

      id = R.id.btn_scan_zxing;
      Button btnScanZxing = ViewBindings.findChildViewById(rootView, id);
      if (btnScanZxing == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new ActivityQrscanTestBinding((LinearLayout) rootView, btnScanFirebase, btnScanHw,
          btnScanZxing, tvResult);
    }
    // getResourceName gives the id's package:type/entry form, such as one ending in id/tv_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
