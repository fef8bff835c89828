/*
 * Binds the delivery form layout to typed view fields: a submit button, logistic number and cost
 * inputs, a scan icon, a copy label, and receiver and logistic text views. Both inflate overloads
 * build the tree and pass its root to bind. bind finds each required child by id and hands them
 * all to the private constructor. Every field is final and set once, so a binding never holds a
 * partial set of views, and getRoot gives the view to show or attach.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.pop.R;
import com.rensalia.button.widget.OptWrapperButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDeliveryProductSelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OptWrapperButton btnSubmit;

  @NonNull
  public final EditText edtLogisticCost;

  @NonNull
  public final EditText edtLogisticNo;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDeliveryTypeTips;

  @NonNull
  public final TextView tvLogisticName;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvReceivePhone;

  @NonNull
  public final TextView tvYuan;

  /**
   * Private, so bind is the only way to get an instance, which means each field was found in the
   * tree before it is stored.
   */
  private ActivityDeliveryProductSelfBinding(@NonNull RelativeLayout rootView,
      @NonNull OptWrapperButton btnSubmit, @NonNull EditText edtLogisticCost,
      @NonNull EditText edtLogisticNo, @NonNull ImageView ivScan, @NonNull LinearLayout llBottom,
      @NonNull TextView tvCopy, @NonNull TextView tvDeliveryTypeTips,
      @NonNull TextView tvLogisticName, @NonNull TextView tvReceiveAddress,
      @NonNull TextView tvReceiveName, @NonNull TextView tvReceivePhone, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtLogisticCost = edtLogisticCost;
    this.edtLogisticNo = edtLogisticNo;
    this.ivScan = ivScan;
    this.llBottom = llBottom;
    this.tvCopy = tvCopy;
    this.tvDeliveryTypeTips = tvDeliveryTypeTips;
    this.tvLogisticName = tvLogisticName;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveName = tvReceiveName;
    this.tvReceivePhone = tvReceivePhone;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent layout params and the caller must place getRoot
   * itself.
   */
  @NonNull
  public static ActivityDeliveryProductSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. With
   * attachToParent false, a given parent only supplies layout params for the root.
   */
  @NonNull
  public static ActivityDeliveryProductSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is wanted, because the inflater would
    // otherwise return parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_delivery_product_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast at the end throws ClassCastException. A child
   * of the wrong class under one of the twelve ids throws the same way instead of the missing-view
   * message.
   */
  @NonNull
  public static ActivityDeliveryProductSelfBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that failed. If
      // btn_submit is found but edt_logistic_cost is not, the message names edt_logistic_cost.
      id = R.id.btn_submit;
      OptWrapperButton btnSubmit = (OptWrapperButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_logistic_cost;
      EditText edtLogisticCost = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtLogisticCost == null) {
        break missingId;
      }

      id = R.id.edt_logistic_no;
      EditText edtLogisticNo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtLogisticNo == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delivery_type_tips;
      TextView tvDeliveryTypeTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTypeTips == null) {
        break missingId;
      }

      id = R.id.tv_logistic_name;
      TextView tvLogisticName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticName == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.tv_receive_phone;
      TextView tvReceivePhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePhone == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      return new ActivityDeliveryProductSelfBinding((RelativeLayout) rootView, btnSubmit,
          edtLogisticCost, edtLogisticNo, ivScan, llBottom, tvCopy, tvDeliveryTypeTips,
          tvLogisticName, tvReceiveAddress, tvReceiveName, tvReceivePhone, tvYuan);
    }
    // Turns the numeric id into its resource name so the error shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
