/*
 * Gives typed access to the views of the activity_buy_delivery_address layout: two ClearEditText
 * fields, an auto-complete text view, a SwitchButton, an OptWrapperButton, two TextViews and four
 * LinearLayout containers. inflate builds the tree, and bind fills the twelve fields, eleven by ID
 * lookup and one, flRoot, from the root itself. A missing child makes bind throw with the name of
 * the first missing ID in lookup order.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.account.R;
import com.qualador.opt.optpublic.widget.ClearAutoCompleteTextView;
import com.qualador.opt.optpublic.widget.ClearEditText;
import com.kyleduo.switchbutton.SwitchButton;
import com.rensalia.button.widget.OptWrapperButton;

public final class ActivityBuyDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearAutoCompleteTextView detailAddressEditText;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etReceiverPerson;

  /**
   * The same object as rootView, so getRoot and flRoot return one view; it is the root itself
   * rather than a child.
   */
  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final LinearLayout llCompanyAddress;

  @NonNull
  public final LinearLayout llDefaultAddress;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llReceiverPerson;

  @NonNull
  public final OptWrapperButton obSave;

  @NonNull
  public final SwitchButton sbDefault;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvDelete;

  private ActivityBuyDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ClearAutoCompleteTextView detailAddressEditText, @NonNull ClearEditText etPhone,
      @NonNull ClearEditText etReceiverPerson, @NonNull LinearLayout flRoot,
      @NonNull LinearLayout llCompanyAddress, @NonNull LinearLayout llDefaultAddress,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llReceiverPerson,
      @NonNull OptWrapperButton obSave, @NonNull SwitchButton sbDefault,
      @NonNull TextView tvCompanyAddress, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.detailAddressEditText = detailAddressEditText;
    this.etPhone = etPhone;
    this.etReceiverPerson = etReceiverPerson;
    this.flRoot = flRoot;
    this.llCompanyAddress = llCompanyAddress;
    this.llDefaultAddress = llDefaultAddress;
    this.llPhone = llPhone;
    this.llReceiverPerson = llReceiverPerson;
    this.obSave = obSave;
    this.sbDefault = sbDefault;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Adding the root to it happens in the next step,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_buy_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyDeliveryAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before each lookup and is left untouched by the flRoot step, so a break always
    // carries the ID of the lookup that returned null.
    missingId: {
      id = R.id.detailAddressEditText;
      ClearAutoCompleteTextView detailAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressEditText == null) {
        break missingId;
      }

      id = R.id.etPhone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etReceiverPerson;
      ClearEditText etReceiverPerson = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverPerson == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // rootView's descendants and would not find the root's own ID. Since this cast comes after
      // just three lookups, a root that is not a LinearLayout throws ClassCastException here even
      // if later children are missing.
      LinearLayout flRoot = (LinearLayout) rootView;

      id = R.id.llCompanyAddress;
      LinearLayout llCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyAddress == null) {
        break missingId;
      }

      id = R.id.ll_default_address;
      LinearLayout llDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultAddress == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llReceiverPerson;
      LinearLayout llReceiverPerson = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverPerson == null) {
        break missingId;
      }

      id = R.id.ob_save;
      // The generic lookup result is cast to the declared type on assignment. A view with ID
      // ob_save but of another class therefore throws ClassCastException rather than breaking out.
      OptWrapperButton obSave = ViewBindings.findChildViewById(rootView, id);
      if (obSave == null) {
        break missingId;
      }

      id = R.id.sb_default;
      SwitchButton sbDefault = ViewBindings.findChildViewById(rootView, id);
      if (sbDefault == null) {
        break missingId;
      }

      id = R.id.tvCompanyAddress;
      TextView tvCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside flRoot, so both constructor arguments are
      // the same LinearLayout.
      return new ActivityBuyDeliveryAddressBinding((LinearLayout) rootView, detailAddressEditText,
          etPhone, etReceiverPerson, flRoot, llCompanyAddress, llDefaultAddress, llPhone,
          llReceiverPerson, obSave, sbDefault, tvCompanyAddress, tvDelete);
    }
    // For example, if ll_default_address is absent while the three IDs checked before it are
    // found, the message ends in id/ll_default_address, and later IDs such as llPhone are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
