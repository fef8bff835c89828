/*
 * Holds typed references to the six child views of R.layout.pop_activity_batch_publish_succeed,
 * two Buttons and four TextViews, under a RelativeLayout root. inflate creates the tree and passes
 * it to bind. bind checks each id in field order and constructs the binding only when all six are
 * found; otherwise it throws NullPointerException naming the first absent id.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;

public final class PopActivityBatchPublishSucceedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinuePublish;

  @NonNull
  public final Button btnViewDetail;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNumber;

  @NonNull
  public final TextView tvSkuName;

  private PopActivityBatchPublishSucceedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinuePublish, @NonNull Button btnViewDetail, @NonNull TextView tvFinish,
      @NonNull TextView tvProductName, @NonNull TextView tvProductNumber,
      @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.btnContinuePublish = btnContinuePublish;
    this.btnViewDetail = btnViewDetail;
    this.tvFinish = tvFinish;
    this.tvProductName = tvProductName;
    this.tvProductNumber = tvProductNumber;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopActivityBatchPublishSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopActivityBatchPublishSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; attachment, when requested, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_activity_batch_publish_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopActivityBatchPublishSucceedBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view when a lookup fails.
    int id;
    missingId: {
      // If both btn_continue_publish and btn_view_detail are absent, the break happens here and
      // the message names btn_continue_publish alone.
      id = R.id.btn_continue_publish;
      Button btnContinuePublish = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuePublish == null) {
        break missingId;
      }

      id = R.id.btn_view_detail;
      Button btnViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetail == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      // A view with this id that is not a TextView throws ClassCastException at this assignment
      // instead of reaching the null check.
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_number;
      TextView tvProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNumber == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all six
      // lookups have succeeded.
      return new PopActivityBatchPublishSucceedBinding((RelativeLayout) rootView,
          btnContinuePublish, btnViewDetail, tvFinish, tvProductName, tvProductNumber, tvSkuName);
    }
    // id holds the id of the lookup that failed, and getResourceName expands it into the
    // package:type/entry name that appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
