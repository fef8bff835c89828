/*
 * Wraps the inflated aftersale delivery logistics-info layout, rooted at a LinearLayoutCompat, and
 * exposes its input fields, labels, image and containers as final fields. Either inflate overload
 * goes through bind, which finds each required child by id and hands them to the private
 * constructor, or throws naming the first one absent. deliveryInfoLayout is not a separate child
 * but the root view under another field name.
 */
package com.qualador.opt.buyer.databinding;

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

import com.qualador.opt.buyer.R;

public final class AftersaleDeliveryLogisticsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText deliveryImeiEdt;

  @NonNull
  public final LinearLayoutCompat deliveryInfoLayout;

  @NonNull
  public final EditText deliveryPhoneNumberEdt;

  @NonNull
  public final TextView expressCompanyTv;

  @NonNull
  public final LinearLayoutCompat llPhoneNumberEdit;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final LinearLayout selectExpressCompanyLayout;

  @NonNull
  public final TextView tvDeliveryinfoSfTips;

  private AftersaleDeliveryLogisticsInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText deliveryImeiEdt, @NonNull LinearLayoutCompat deliveryInfoLayout,
      @NonNull EditText deliveryPhoneNumberEdt, @NonNull TextView expressCompanyTv,
      @NonNull LinearLayoutCompat llPhoneNumberEdit, @NonNull ImageView qrCodeImageView,
      @NonNull LinearLayout selectExpressCompanyLayout, @NonNull TextView tvDeliveryinfoSfTips) {
    this.rootView = rootView;
    this.deliveryImeiEdt = deliveryImeiEdt;
    this.deliveryInfoLayout = deliveryInfoLayout;
    this.deliveryPhoneNumberEdt = deliveryPhoneNumberEdt;
    this.expressCompanyTv = expressCompanyTv;
    this.llPhoneNumberEdit = llPhoneNumberEdit;
    this.qrCodeImageView = qrCodeImageView;
    this.selectExpressCompanyLayout = selectExpressCompanyLayout;
    this.tvDeliveryinfoSfTips = tvDeliveryinfoSfTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AftersaleDeliveryLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftersaleDeliveryLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when a parent is given, so the returned view is always the
    // layout root. The parent only supplies layout params, and adding the view is done by hand. A
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.aftersale_delivery_logistics_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftersaleDeliveryLogisticsInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after any break it names the child that was missing.
    // If deliveryPhoneNumberEdt is absent, the message ends in the resource name of
    // R.id.deliveryPhoneNumberEdt.
    missingId: {
      id = R.id.deliveryImeiEdt;
      // The generic lookup result is cast to EditText on assignment, so a view with this id but
      // another class throws ClassCastException instead of taking the missing-id path.
      EditText deliveryImeiEdt = ViewBindings.findChildViewById(rootView, id);
      if (deliveryImeiEdt == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it is the same object as rootView. The cast
      // runs after only the first lookup, so a root that is not a LinearLayoutCompat throws
      // ClassCastException here before any later child is checked.
      LinearLayoutCompat deliveryInfoLayout = (LinearLayoutCompat) rootView;

      id = R.id.deliveryPhoneNumberEdt;
      EditText deliveryPhoneNumberEdt = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhoneNumberEdt == null) {
        break missingId;
      }

      id = R.id.expressCompanyTv;
      TextView expressCompanyTv = ViewBindings.findChildViewById(rootView, id);
      if (expressCompanyTv == null) {
        break missingId;
      }

      id = R.id.ll_phone_number_edit;
      LinearLayoutCompat llPhoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.selectExpressCompanyLayout;
      LinearLayout selectExpressCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectExpressCompanyLayout == null) {
        break missingId;
      }

      id = R.id.tv_deliveryinfo_sf_tips;
      TextView tvDeliveryinfoSfTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryinfoSfTips == null) {
        break missingId;
      }

      return new AftersaleDeliveryLogisticsInfoBinding((LinearLayoutCompat) rootView,
          deliveryImeiEdt, deliveryInfoLayout, deliveryPhoneNumberEdt, expressCompanyTv,
          llPhoneNumberEdit, qrCodeImageView, selectExpressCompanyLayout, tvDeliveryinfoSfTips);
    }
    // getResourceName gives the failing id in package:type/entry form, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
