/*
 * Binds the item_logisticsinfo_logistics_information_layout_old resource to six typed views under
 * a LinearLayout root. inflate creates the tree and passes it to bind. bind looks the views up in
 * a fixed order, starting with ll_phone_area_item, and builds the binding only when every view is
 * found. Several ids here are camelCase resource names, and the fields keep exactly those names.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class ItemLogisticsinfoLogisticsInformationLayoutOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first view bind checks. If the root is not a ViewGroup, this lookup fails and the error
   * names ll_phone_area_item.
   */
  @NonNull
  public final LinearLayoutCompat llPhoneAreaItem;

  @NonNull
  public final TextView logisticsCompanyTextView;

  @NonNull
  public final EditText logisticsTextEditText;

  @NonNull
  public final EditText phoneEditText;

  /**
   * Held as a plain ImageView, so any ImageView subclass under qrCodeImageView satisfies the cast
   * in bind.
   */
  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final EditText remarkEditText;

  private ItemLogisticsinfoLogisticsInformationLayoutOldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llPhoneAreaItem, @NonNull TextView logisticsCompanyTextView,
      @NonNull EditText logisticsTextEditText, @NonNull EditText phoneEditText,
      @NonNull ImageView qrCodeImageView, @NonNull EditText remarkEditText) {
    this.rootView = rootView;
    this.llPhoneAreaItem = llPhoneAreaItem;
    this.logisticsCompanyTextView = logisticsCompanyTextView;
    this.logisticsTextEditText = logisticsTextEditText;
    this.phoneEditText = phoneEditText;
    this.qrCodeImageView = qrCodeImageView;
    this.remarkEditText = remarkEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsinfoLogisticsInformationLayoutOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsinfoLogisticsInformationLayoutOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching happens in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_logisticsinfo_logistics_information_layout_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsinfoLogisticsInformationLayoutOldBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Each null result breaks here with id set to the view that was not found, so the constructor
    // is never called with a null.
    missingId: {
      id = R.id.ll_phone_area_item;
      LinearLayoutCompat llPhoneAreaItem = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneAreaItem == null) {
        break missingId;
      }

      id = R.id.logisticsCompanyTextView;
      TextView logisticsCompanyTextView = ViewBindings.findChildViewById(rootView, id);
      if (logisticsCompanyTextView == null) {
        break missingId;
      }

      id = R.id.logisticsTextEditText;
      EditText logisticsTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (logisticsTextEditText == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      // phoneEditText is cast to EditText on assignment, so a view of another type under that id
      // throws ClassCastException here.
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.remarkEditText;
      EditText remarkEditText = ViewBindings.findChildViewById(rootView, id);
      if (remarkEditText == null) {
        break missingId;
      }

      // Three EditText arguments sit in a row, so a swap would compile. Their order must follow
      // the constructor's parameters.
      return new ItemLogisticsinfoLogisticsInformationLayoutOldBinding((LinearLayout) rootView,
          llPhoneAreaItem, logisticsCompanyTextView, logisticsTextEditText, phoneEditText,
          qrCodeImageView, remarkEditText);
    }
    // Example: if remarkEditText is absent, the five earlier lookups succeed, id is
    // R.id.remarkEditText, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
