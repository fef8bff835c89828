/*
 * Binds the package status layout, a LinearLayout holding a status text and a tip text, to two
 * typed fields. inflate creates the tree and passes its root to bind. bind builds the object only
 * if both texts are found, so neither field is null.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class OrderPackageDetailStatusLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView orderPackageDetailStatus;

  public final TextView orderPackageDetailTipMsg;

  private OrderPackageDetailStatusLayoutBinding(LinearLayout rootView,
      TextView orderPackageDetailStatus, TextView orderPackageDetailTipMsg) {
    this.rootView = rootView;
    this.orderPackageDetailStatus = orderPackageDetailStatus;
    this.orderPackageDetailTipMsg = orderPackageDetailTipMsg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrderPackageDetailStatusLayoutBinding inflate(LayoutInflater inflater) {
    // Returns a detached root; the caller is responsible for adding it to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static OrderPackageDetailStatusLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Attachment is done separately, so bind
    // gets the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.order_package_detail_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderPackageDetailStatusLayoutBinding bind(View rootView) {
    // On a missing child view, the block breaks out with the offending id still set.
    int id;
    // The status text is checked first, so a layout missing both views reports
    // order_package_detail_status.
    missingId: {
      id = R.id.order_package_detail_status;
      TextView orderPackageDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageDetailStatus == null) {
        break missingId;
      }

      id = R.id.order_package_detail_tip_msg;
      TextView orderPackageDetailTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageDetailTipMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new OrderPackageDetailStatusLayoutBinding((LinearLayout) rootView,
          orderPackageDetailStatus, orderPackageDetailTipMsg);
    }
    // Converts the id left by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
