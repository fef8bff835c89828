/*
 * Binds the item_recycler_afl_supply layout, a FrameLayout root holding a LuBanButton, a
 * container, an image and three TextViews. inflate builds the tree without attaching, adds it to
 * the parent when asked, and calls bind. bind finds the six children in a fixed order and
 * constructs the binding only if all are found. Otherwise it throws a NullPointerException with
 * the first absent id's resource name.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecyclerAflSupplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the LuBanButton class, so bind's cast requires the btn_buy view in the layout to be
   * of that class.
   */
  @NonNull
  public final LuBanButton btnBuy;

  @NonNull
  public final ConstraintLayout clItemContainer;

  @NonNull
  public final ImageView ivSkuImg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductNumber;

  @NonNull
  public final TextView tvSkuName;

  /**
   * Only bind invokes this, passing children that have already been checked as non-null.
   */
  private ItemRecyclerAflSupplyBinding(@NonNull FrameLayout rootView, @NonNull LuBanButton btnBuy,
      @NonNull ConstraintLayout clItemContainer, @NonNull ImageView ivSkuImg,
      @NonNull TextView tvPrice, @NonNull TextView tvProductNumber, @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clItemContainer = clItemContainer;
    this.ivSkuImg = ivSkuImg;
    this.tvPrice = tvPrice;
    this.tvProductNumber = tvProductNumber;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerAflSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerAflSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as this layout's root, which is what bind
    // expects. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_recycler_afl_supply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerAflSupplyBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // btn_buy is checked first, so if it is absent it is reported even when later views are also
      // absent.
      id = R.id.btn_buy;
      LuBanButton btnBuy = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cl_item_container;
      ConstraintLayout clItemContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clItemContainer == null) {
        break missingId;
      }

      id = R.id.iv_sku_img;
      ImageView ivSkuImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSkuImg == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_number;
      TextView tvProductNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductNumber == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root element is not a FrameLayout.
      return new ItemRecyclerAflSupplyBinding((FrameLayout) rootView, btnBuy, clItemContainer,
          ivSkuImg, tvPrice, tvProductNumber, tvSkuName);
    }
    // The error names the id of the view whose lookup failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
