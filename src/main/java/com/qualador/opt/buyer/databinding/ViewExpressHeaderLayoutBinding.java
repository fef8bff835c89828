/*
 * Wraps the view_express_header_layout layout, a LinearLayout root holding eight TextViews, and
 * exposes each as a typed field. inflate creates the view tree and passes its root to bind, which
 * may also be called directly on a root inflated elsewhere. bind looks up the eight TextViews by
 * id in the order of the fields and only then casts the root and builds the object. The first
 * lookup that returns null ends the search and throws a NullPointerException naming that id, so
 * callers never receive a binding with any field unset.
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

/**
 * Inflate and bind entry ViewExpressHeaderLayoutBinding from resource layout file R.layout.view_express_header_layout
 */
@SuppressWarnings("unused")
public final class ViewExpressHeaderLayoutBinding implements ViewBinding {
  /**
   * Returned from getRoot; it is the view passed to bind, cast to LinearLayout once all eight
   * children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eight TextView fields are found by id below the root; the binding only holds the
   * references and sets none of their text.
   */
  @NonNull
  public final TextView tvNoCheck;

  @NonNull
  public final TextView tvNoSendCount;

  @NonNull
  public final TextView tvOrderCreateDt;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvReceivedCount;

  @NonNull
  public final TextView tvReceivedPackageCount;

  @NonNull
  public final TextView tvWaitReceiveCount;

  @NonNull
  public final TextView tvWaitReceivePackageCount;

  /**
   * Private, so instances come only from bind and each of the nine fields is non-null.
   */
  private ViewExpressHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNoCheck, @NonNull TextView tvNoSendCount,
      @NonNull TextView tvOrderCreateDt, @NonNull TextView tvOrderNum,
      @NonNull TextView tvReceivedCount, @NonNull TextView tvReceivedPackageCount,
      @NonNull TextView tvWaitReceiveCount, @NonNull TextView tvWaitReceivePackageCount) {
    this.rootView = rootView;
    this.tvNoCheck = tvNoCheck;
    this.tvNoSendCount = tvNoSendCount;
    this.tvOrderCreateDt = tvOrderCreateDt;
    this.tvOrderNum = tvOrderNum;
    this.tvReceivedCount = tvReceivedCount;
    this.tvReceivedPackageCount = tvReceivedPackageCount;
    this.tvWaitReceiveCount = tvWaitReceiveCount;
    this.tvWaitReceivePackageCount = tvWaitReceivePackageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpressHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpressHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so it only provides layout parameters; the add below happens
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_express_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpressHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eight steps sets id before its lookup, so a break leaves id equal to the view
    // that was not found.
    missingId: {
      id = R.id.tv_no_check;
      TextView tvNoCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCheck == null) {
        break missingId;
      }

      id = R.id.tv_no_send_count;
      TextView tvNoSendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSendCount == null) {
        break missingId;
      }

      id = R.id.tv_order_create_dt;
      TextView tvOrderCreateDt = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreateDt == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      // The later lookups run only when the four before them succeeded; a missing earlier view is
      // reported even if later ones are absent too.
      id = R.id.tv_received_count;
      TextView tvReceivedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedCount == null) {
        break missingId;
      }

      id = R.id.tv_received_package_count;
      TextView tvReceivedPackageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedPackageCount == null) {
        break missingId;
      }

      id = R.id.tv_wait_receive_count;
      TextView tvWaitReceiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitReceiveCount == null) {
        break missingId;
      }

      // Last lookup; passing it leads straight to the return below.
      id = R.id.tv_wait_receive_package_count;
      TextView tvWaitReceivePackageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitReceivePackageCount == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed; any other root type throws a
      // ClassCastException here.
      return new ViewExpressHeaderLayoutBinding((LinearLayout) rootView, tvNoCheck, tvNoSendCount,
          tvOrderCreateDt, tvOrderNum, tvReceivedCount, tvReceivedPackageCount, tvWaitReceiveCount,
          tvWaitReceivePackageCount);
    }
    // If tv_no_check and tv_no_send_count are found but tv_order_create_dt is not, id holds
    // R.id.tv_order_create_dt and the message ends in id/tv_order_create_dt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
