/*
 * Binds the layout_home_product_info layout, with a LinearLayout root, to a holder of a
 * LuBanButton and five TextViews. The inflate overloads build the tree and hand it to bind. bind
 * finds each view by ID in declaration order and throws a NullPointerException naming the first
 * one missing, so a returned holder always has every field set.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.R;

public final class LayoutHomeProductInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LuBanButton btnConfirm;

  public final TextView tvPrice;

  public final TextView tvPriceDesc;

  public final TextView tvPriceType;

  public final TextView tvProduct;

  public final TextView tvSku;

  private LayoutHomeProductInfoBinding(LinearLayout rootView,
      LuBanButton btnConfirm, TextView tvPrice, TextView tvPriceDesc,
      TextView tvPriceType, TextView tvProduct, TextView tvSku) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
    this.tvPriceType = tvPriceType;
    this.tvProduct = tvProduct;
    this.tvSku = tvSku;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * until the caller places the view somewhere.
   */
  public static LayoutHomeProductInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only for layout params, with attachToRoot false, so the returned
   * view is the layout root. When attachToParent is true, parent must not be null.
   */
  public static LayoutHomeProductInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeProductInfoBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id at the ID being checked. For
    // example, with btn_confirm and tv_price present but tv_price_desc absent, the thrown message
    // names tv_price_desc.
    missingId: {
      id = R.id.btn_confirm;
      LuBanButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new LayoutHomeProductInfoBinding((LinearLayout) rootView, btnConfirm, tvPrice,
          tvPriceDesc, tvPriceType, tvProduct, tvSku);
    }
    // getResourceName maps the integer ID to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
