/*
 * Holds typed references to the views of the send-goods-success layout so callers reach them
 * without repeated id lookups. Either inflate overload builds the tree from
 * R.layout.activity_send_goods_success and hands the root to bind. bind finds six required
 * children, stops at the first missing one, and otherwise passes them all to the private
 * constructor. bind can also be called on a root inflated elsewhere.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class ActivitySendGoodsSuccessBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backMainViewBtn;

  @NonNull
  public final Button detailBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvPatOrderNo;

  @NonNull
  public final TextView tvShowApplyAdvanceTips;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivitySendGoodsSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button backMainViewBtn, @NonNull Button detailBtn, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull TextView tvPatOrderNo,
      @NonNull TextView tvShowApplyAdvanceTips) {
    this.rootView = rootView;
    this.backMainViewBtn = backMainViewBtn;
    this.detailBtn = detailBtn;
    this.imageView = imageView;
    this.textView = textView;
    this.tvPatOrderNo = tvPatOrderNo;
    this.tvShowApplyAdvanceTips = tvShowApplyAdvanceTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendGoodsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendGoodsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the inflated root, not parent, as the
    // view passed to bind, while parent still supplies layout params; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_send_goods_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendGoodsSuccessBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.backMainViewBtn;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
      Button backMainViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (backMainViewBtn == null) {
        break missingId;
      }

      id = R.id.detailBtn;
      Button detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_pat_order_no;
      TextView tvPatOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPatOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_show_apply_advance_tips;
      TextView tvShowApplyAdvanceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvShowApplyAdvanceTips == null) {
        break missingId;
      }

      return new ActivitySendGoodsSuccessBinding((LinearLayout) rootView, backMainViewBtn,
          detailBtn, imageView, textView, tvPatOrderNo, tvShowApplyAdvanceTips);
    }
    // id still holds the id whose lookup returned null; e.g. a layout lacking tv_pat_order_no
    // passes the first four lookups, and the message names tv_pat_order_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
