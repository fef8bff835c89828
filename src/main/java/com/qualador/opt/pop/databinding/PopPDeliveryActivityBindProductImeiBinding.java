/*
 * Binds a layout with a ConstraintLayout root that holds an OptButton, an EditText, an ImageView,
 * two TextViews, two containers and a nested block bound as PopPDeliveryLayoutProductInfoBinding.
 * bind resolves each id in order. For the nested block, it hands the found view to that class's
 * own bind, so the two bindings share one view tree and failures inside the block surface from
 * this call. The instance is built only after every lookup, nested ones included, has succeeded.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.pop.R;
import com.rensalia.button.widget.OptButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopPDeliveryActivityBindProductImeiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OptButton btnConfirm;

  @NonNull
  public final RelativeLayout ctlImei;

  @NonNull
  public final EditText etImei;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llImei;

  /**
   * This field is a binding, not a view. Its getRoot() is the view found under R.id.product_info,
   * and that block's children are reached through its own fields.
   */
  @NonNull
  public final PopPDeliveryLayoutProductInfoBinding productInfo;

  @NonNull
  public final TextView tvImeiHint;

  @NonNull
  public final TextView tvImeiTitle;

  private PopPDeliveryActivityBindProductImeiBinding(@NonNull ConstraintLayout rootView,
      @NonNull OptButton btnConfirm, @NonNull RelativeLayout ctlImei, @NonNull EditText etImei,
      @NonNull ImageView ivScan, @NonNull LinearLayout llImei,
      @NonNull PopPDeliveryLayoutProductInfoBinding productInfo, @NonNull TextView tvImeiHint,
      @NonNull TextView tvImeiTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ctlImei = ctlImei;
    this.etImei = etImei;
    this.ivScan = ivScan;
    this.llImei = llImei;
    this.productInfo = productInfo;
    this.tvImeiHint = tvImeiHint;
    this.tvImeiTitle = tvImeiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPDeliveryActivityBindProductImeiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called on parent when attachToParent is true, so parent must then be non-null.
   * Inflating with attachToRoot false lets a non-null parent supply layout parameters without
   * attaching twice.
   */
  @NonNull
  public static PopPDeliveryActivityBindProductImeiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_p_delivery_activity_bind_product_imei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPDeliveryActivityBindProductImeiBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out and reports the id that was not found.
    int id;
    // Lookups stop at the first miss in the order below. If btn_confirm and ctl_imei exist but
    // et_imei does not, the message names et_imei and no later id is checked.
    missingId: {
      id = R.id.btn_confirm;
      OptButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ctl_imei;
      RelativeLayout ctlImei = ViewBindings.findChildViewById(rootView, id);
      if (ctlImei == null) {
        break missingId;
      }

      id = R.id.et_imei;
      EditText etImei = ViewBindings.findChildViewById(rootView, id);
      if (etImei == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_imei;
      LinearLayout llImei = ViewBindings.findChildViewById(rootView, id);
      if (llImei == null) {
        break missingId;
      }

      id = R.id.product_info;
      // The view is fetched as a plain View because the nested binding fixes its type; it is cast
      // to ConstraintLayout inside that class's bind.
      View productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }
      // The nested bind searches only inside productInfo. For a missing child such as
      // tv_product_sku, it throws its own NullPointerException naming that id, before tv_imei_hint
      // and tv_imei_title are checked here.
      PopPDeliveryLayoutProductInfoBinding binding_productInfo = PopPDeliveryLayoutProductInfoBinding.bind(productInfo);

      id = R.id.tv_imei_hint;
      TextView tvImeiHint = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiHint == null) {
        break missingId;
      }

      id = R.id.tv_imei_title;
      TextView tvImeiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a root of another type fails with ClassCastException only
      // after every child has been found.
      return new PopPDeliveryActivityBindProductImeiBinding((ConstraintLayout) rootView, btnConfirm,
          ctlImei, etImei, ivScan, llImei, binding_productInfo, tvImeiHint, tvImeiTitle);
    }
    // The resource name of the last id tried is the one that was missing, and it is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
