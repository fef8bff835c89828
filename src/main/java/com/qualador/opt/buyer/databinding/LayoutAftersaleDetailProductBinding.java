/*
 * Binds the layout_aftersale_detail_product layout: a LinearLayout root with twelve named
 * children, five of them LinearLayouts and seven TextViews. The inflate overloads inflate the
 * layout unattached, optionally add it to parent, and pass the root to bind. bind is also the
 * entry point for a view inflated elsewhere. It looks up every child by id in a fixed order and
 * returns an instance only when all twelve exist, so no field of a constructed binding is null.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAftersaleDetailProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSealingBagNo;

  @NonNull
  public final TextView nosDetail;

  @NonNull
  public final LinearLayout productSkuNoLl;

  @NonNull
  public final LinearLayout rlImei;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final TextView tvProductName;

  /**
   * Declared as a LinearLayout, like tvProductSkuName, so no TextView methods can be called on it
   * directly.
   */
  @NonNull
  public final LinearLayout tvProductPrice;

  @NonNull
  public final TextView tvProductSku;

  @NonNull
  public final LinearLayout tvProductSkuName;

  @NonNull
  public final TextView tvSealingBagNo;

  private LayoutAftersaleDetailProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSealingBagNo, @NonNull TextView nosDetail,
      @NonNull LinearLayout productSkuNoLl, @NonNull LinearLayout rlImei, @NonNull TextView tvImei,
      @NonNull TextView tvPrice, @NonNull TextView tvProductCode, @NonNull TextView tvProductName,
      @NonNull LinearLayout tvProductPrice, @NonNull TextView tvProductSku,
      @NonNull LinearLayout tvProductSkuName, @NonNull TextView tvSealingBagNo) {
    this.rootView = rootView;
    this.llSealingBagNo = llSealingBagNo;
    this.nosDetail = nosDetail;
    this.productSkuNoLl = productSkuNoLl;
    this.rlImei = rlImei;
    this.tvImei = tvImei;
    this.tvPrice = tvPrice;
    this.tvProductCode = tvProductCode;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSku = tvProductSku;
    this.tvProductSkuName = tvProductSkuName;
    this.tvSealingBagNo = tvSealingBagNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAftersaleDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAftersaleDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the root itself, which bind needs. If attachToParent is true
    // and parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_aftersale_detail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAftersaleDetailProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // id is assigned before each search, so a break leaves it on the missing view. Example: if
    // ll_sealing_bag_no, nos_detail and product_sku_no_ll are found but rl_imei is not, id equals
    // R.id.rl_imei. The last eight lookups are skipped, and the message names rl_imei.
    missingId: {
      id = R.id.ll_sealing_bag_no;
      LinearLayout llSealingBagNo = ViewBindings.findChildViewById(rootView, id);
      if (llSealingBagNo == null) {
        break missingId;
      }

      id = R.id.nos_detail;
      TextView nosDetail = ViewBindings.findChildViewById(rootView, id);
      if (nosDetail == null) {
        break missingId;
      }

      id = R.id.product_sku_no_ll;
      LinearLayout productSkuNoLl = ViewBindings.findChildViewById(rootView, id);
      if (productSkuNoLl == null) {
        break missingId;
      }

      id = R.id.rl_imei;
      LinearLayout rlImei = ViewBindings.findChildViewById(rootView, id);
      if (rlImei == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_code;
      TextView tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The lookup's result type comes from the assignment. If the view with this id is not a
      // LinearLayout, the assignment throws ClassCastException instead of breaking.
      id = R.id.tv_product_price;
      LinearLayout tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_sku;
      TextView tvProductSku = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSku == null) {
        break missingId;
      }

      id = R.id.tv_product_sku_name;
      LinearLayout tvProductSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSkuName == null) {
        break missingId;
      }

      id = R.id.tv_sealing_bag_no;
      TextView tvSealingBagNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSealingBagNo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Because the root is cast to LinearLayout here, a
      // wrong root type surfaces after a missing-child error, never before it.
      return new LayoutAftersaleDetailProductBinding((LinearLayout) rootView, llSealingBagNo,
          nosDetail, productSkuNoLl, rlImei, tvImei, tvPrice, tvProductCode, tvProductName,
          tvProductPrice, tvProductSku, tvProductSkuName, tvSealingBagNo);
    }
    // getResourceName maps the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
