/*
 * Builds or binds the reject-address form, R.layout.activity_reject_address, holding its text
 * views, input boxes, row containers, scroll view and OptWrapperButton. bind looks up thirteen
 * child views by ID in a fixed order and takes the root itself as llRoot. It constructs the
 * binding only when every lookup succeeded and otherwise throws a NullPointerException naming the
 * first absent ID. Because llRoot and rootView are the same object, getRoot() and llRoot refer to
 * one view.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;
import com.rensalia.button.widget.OptWrapperButton;

public final class ActivityRejectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  /**
   * Typed as AppCompatAutoCompleteTextView, so the view under detailAddressEditText must be that
   * class or a subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView detailAddressEditText;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etReceiver;

  @NonNull
  public final LinearLayout llCompanyAddress;

  @NonNull
  public final LinearLayout llLogistics;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPickup;

  @NonNull
  public final LinearLayout llReceiverPerson;

  /**
   * Refers to the same LinearLayout as rootView and getRoot(); it is never looked up as a child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView rejectActionTextView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView selectOperationCenterTextView;

  @NonNull
  public final OptWrapperButton submitBtn;

  private ActivityRejectAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView,
      @NonNull AppCompatAutoCompleteTextView detailAddressEditText, @NonNull EditText etPhone,
      @NonNull EditText etReceiver, @NonNull LinearLayout llCompanyAddress,
      @NonNull LinearLayout llLogistics, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llPickup, @NonNull LinearLayout llReceiverPerson,
      @NonNull LinearLayout llRoot, @NonNull TextView rejectActionTextView,
      @NonNull ScrollView scroll, @NonNull TextView selectOperationCenterTextView,
      @NonNull OptWrapperButton submitBtn) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.detailAddressEditText = detailAddressEditText;
    this.etPhone = etPhone;
    this.etReceiver = etReceiver;
    this.llCompanyAddress = llCompanyAddress;
    this.llLogistics = llLogistics;
    this.llPhone = llPhone;
    this.llPickup = llPickup;
    this.llReceiverPerson = llReceiverPerson;
    this.llRoot = llRoot;
    this.rejectActionTextView = rejectActionTextView;
    this.scroll = scroll;
    this.selectOperationCenterTextView = selectOperationCenterTextView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRejectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRejectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters; attaching waits for addView so the value
    // returned here stays the form's root.
    View root = inflater.inflate(R.layout.activity_reject_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRejectAddressBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so at a break it holds the failing one. For example,
    // if et_phone is absent, the message names et_phone even when later views such as submitBtn
    // are missing too.
    int id;
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.detailAddressEditText;
      AppCompatAutoCompleteTextView detailAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressEditText == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_receiver;
      EditText etReceiver = ViewBindings.findChildViewById(rootView, id);
      if (etReceiver == null) {
        break missingId;
      }

      id = R.id.llCompanyAddress;
      LinearLayout llCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyAddress == null) {
        break missingId;
      }

      id = R.id.ll_logistics;
      LinearLayout llLogistics = ViewBindings.findChildViewById(rootView, id);
      if (llLogistics == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_pickup;
      LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
      if (llPickup == null) {
        break missingId;
      }

      id = R.id.llReceiverPerson;
      LinearLayout llReceiverPerson = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverPerson == null) {
        break missingId;
      }

      // No lookup is done here, because ViewBindings.findChildViewById searches the root's
      // children and not the root. A root that is not a LinearLayout throws ClassCastException at
      // this line, before the remaining lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rejectActionTextView;
      TextView rejectActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (rejectActionTextView == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.selectOperationCenterTextView;
      TextView selectOperationCenterTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectOperationCenterTextView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      // This is the last check; passing it means all thirteen lookups returned a view.
      OptWrapperButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root is cast again for the root field, which yields the same object already held in
      // llRoot.
      return new ActivityRejectAddressBinding((LinearLayout) rootView, addressTextView,
          detailAddressEditText, etPhone, etReceiver, llCompanyAddress, llLogistics, llPhone,
          llPickup, llReceiverPerson, llRoot, rejectActionTextView, scroll,
          selectOperationCenterTextView, submitBtn);
    }
    // Converts the failing int ID to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
