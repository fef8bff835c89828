/*
 * Builds or binds the seller shipping-warehouse form, R.layout.activity_seller_shipping_warehouse.
 * Its fields match the reject-address binding in name and order, except that submitBtn is a
 * LuBanButton. bind resolves thirteen children by ID in a fixed order and uses the root itself as
 * llRoot. It creates the binding only when every lookup returned a view, and otherwise throws a
 * NullPointerException naming the first absent ID.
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

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.account.R;

public final class ActivitySellerShippingWarehouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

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
   * Holds the root LinearLayout itself, the same object as rootView, taken by a cast in bind
   * rather than by a lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView rejectActionTextView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView selectOperationCenterTextView;

  /**
   * Typed as LuBanButton, so the view under submitBtn must be that class or a subclass; another
   * button class fails with ClassCastException in bind.
   */
  @NonNull
  public final LuBanButton submitBtn;

  private ActivitySellerShippingWarehouseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView,
      @NonNull AppCompatAutoCompleteTextView detailAddressEditText, @NonNull EditText etPhone,
      @NonNull EditText etReceiver, @NonNull LinearLayout llCompanyAddress,
      @NonNull LinearLayout llLogistics, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llPickup, @NonNull LinearLayout llReceiverPerson,
      @NonNull LinearLayout llRoot, @NonNull TextView rejectActionTextView,
      @NonNull ScrollView scroll, @NonNull TextView selectOperationCenterTextView,
      @NonNull LuBanButton submitBtn) {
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
  public static ActivitySellerShippingWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerShippingWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the form's own root. The addView below
    // does the attaching when it is requested.
    View root = inflater.inflate(R.layout.activity_seller_shipping_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerShippingWarehouseBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup so the exception can name it. If ll_pickup is missing,
    // id is R.id.ll_pickup at the break, and the later checks never run.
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

      // The root cannot be found through ViewBindings.findChildViewById, which looks only below
      // rootView, so it is cast directly. A root of another class fails here with
      // ClassCastException.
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
      LuBanButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only after every check passed; the constructor receives the root twice, once as
      // the root and once as llRoot.
      return new ActivitySellerShippingWarehouseBinding((LinearLayout) rootView, addressTextView,
          detailAddressEditText, etPhone, etReceiver, llCompanyAddress, llLogistics, llPhone,
          llPickup, llReceiverPerson, llRoot, rejectActionTextView, scroll,
          selectOperationCenterTextView, submitBtn);
    }
    // The int ID that broke out of the block is resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
