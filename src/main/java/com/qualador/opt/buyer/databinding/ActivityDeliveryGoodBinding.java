/*
 * Inflates the activity_delivery_good layout and binds its RelativeLayout root plus ten children,
 * among them an EditText, a button and an ImageView, to public final fields. Control runs from
 * either inflate overload into bind. bind checks the ten ids in a fixed order and either throws on
 * the first missing one or builds the instance through the private constructor. A returned binding
 * therefore always has every field set, and getRoot gives back the root that was inflated or
 * passed to bind.
 */
package com.qualador.opt.buyer.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.rensalia.button.widget.OptWrapperButton;

public final class ActivityDeliveryGoodBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given view to that type; a layout with any
   * other root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OptWrapperButton btnSubmit;

  @NonNull
  public final EditText etDeliveryNo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView logisticsCompanyTextView;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView tvDeliveryWay;

  @NonNull
  public final TextView tvLogisticsName;

  @NonNull
  public final TextView tvLogisticsText;

  @NonNull
  public final TextView tvLogisticsWay;

  @NonNull
  public final TextView tvUpdateDeliveryNo;

  /**
   * Private, so the only way in is bind, which guarantees all ten arguments are non-null.
   */
  private ActivityDeliveryGoodBinding(@NonNull RelativeLayout rootView,
      @NonNull OptWrapperButton btnSubmit, @NonNull EditText etDeliveryNo,
      @NonNull LinearLayout llBottom, @NonNull TextView logisticsCompanyTextView,
      @NonNull ImageView qrCodeImageView, @NonNull TextView tvDeliveryWay,
      @NonNull TextView tvLogisticsName, @NonNull TextView tvLogisticsText,
      @NonNull TextView tvLogisticsWay, @NonNull TextView tvUpdateDeliveryNo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDeliveryNo = etDeliveryNo;
    this.llBottom = llBottom;
    this.logisticsCompanyTextView = logisticsCompanyTextView;
    this.qrCodeImageView = qrCodeImageView;
    this.tvDeliveryWay = tvDeliveryWay;
    this.tvLogisticsName = tvLogisticsName;
    this.tvLogisticsText = tvLogisticsText;
    this.tvLogisticsWay = tvLogisticsWay;
    this.tvUpdateDeliveryNo = tvUpdateDeliveryNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the caller to attach the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflated root, not the parent, comes back and
    // can be given to bind. parent is still passed so the root receives layout params suited to
    // it.
    View root = inflater.inflate(R.layout.activity_delivery_good, parent, false);
    // Requires a non-null parent when true; a null parent would make addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryGoodBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_submit;
      OptWrapperButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_delivery_no;
      EditText etDeliveryNo = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryNo == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.logisticsCompanyTextView;
      TextView logisticsCompanyTextView = ViewBindings.findChildViewById(rootView, id);
      if (logisticsCompanyTextView == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.tv_delivery_way;
      TextView tvDeliveryWay = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryWay == null) {
        break missingId;
      }

      // The ids in this layout mix snake case, a capital letter and camel case, for example
      // tv_Logistics_name and logisticsCompanyTextView. R.id field names are case-sensitive, so
      // each one must match the layout exactly or the code will not compile.
      id = R.id.tv_Logistics_name;
      TextView tvLogisticsName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsName == null) {
        break missingId;
      }

      id = R.id.tv_Logistics_text;
      TextView tvLogisticsText = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsText == null) {
        break missingId;
      }

      id = R.id.tv_Logistics_way;
      TextView tvLogisticsWay = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsWay == null) {
        break missingId;
      }

      id = R.id.tv_update_delivery_no;
      TextView tvUpdateDeliveryNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDeliveryNo == null) {
        break missingId;
      }

      return new ActivityDeliveryGoodBinding((RelativeLayout) rootView, btnSubmit, etDeliveryNo,
          llBottom, logisticsCompanyTextView, qrCodeImageView, tvDeliveryWay, tvLogisticsName,
          tvLogisticsText, tvLogisticsWay, tvUpdateDeliveryNo);
    }
    // id names the view that broke the chain. For example, if et_delivery_no is absent, btn_submit
    // has already been found and the exception message ends with id/et_delivery_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
