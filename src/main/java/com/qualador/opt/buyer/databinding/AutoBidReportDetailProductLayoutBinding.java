/*
 * Binds the auto-bid report product layout, a LinearLayout root that holds a product-name TextView
 * and an SKU-name TextView. inflate creates the view tree and hands it to bind, which finds both
 * children by id, in that order, before it builds the binding. A missing child ends in a
 * NullPointerException that names its resource id.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class AutoBidReportDetailProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoBidReportDetailProductName;

  @NonNull
  public final TextView autoBidReportDetailSkuName;

  private AutoBidReportDetailProductLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autoBidReportDetailProductName,
      @NonNull TextView autoBidReportDetailSkuName) {
    this.rootView = rootView;
    this.autoBidReportDetailProductName = autoBidReportDetailProductName;
    this.autoBidReportDetailSkuName = autoBidReportDetailSkuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoBidReportDetailProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoBidReportDetailProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attach stays false, so the addView below is the only
    // attachment, and a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.auto_bid_report_detail_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoBidReportDetailProductLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // If the product name is missing, the SKU name is never looked up, so the error names the
    // first absent view in this order.
    missingId: {
      id = R.id.auto_bid_report_detail_product_name;
      TextView autoBidReportDetailProductName = ViewBindings.findChildViewById(rootView, id);
      if (autoBidReportDetailProductName == null) {
        break missingId;
      }

      id = R.id.auto_bid_report_detail_sku_name;
      TextView autoBidReportDetailSkuName = ViewBindings.findChildViewById(rootView, id);
      if (autoBidReportDetailSkuName == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new AutoBidReportDetailProductLayoutBinding((LinearLayout) rootView,
          autoBidReportDetailProductName, autoBidReportDetailSkuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
