/*
 * Binds the item_recycler_afl_price layout to typed fields: a container, an image and six
 * TextViews under a FrameLayout root. inflate builds the tree from the resource without attaching,
 * optionally adds the root to the parent, then calls bind. bind resolves the eight child views in
 * a fixed order. It builds the instance only when all eight are found, and otherwise throws a
 * NullPointerException naming the first absent id.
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

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds final references only, so a binding stays tied to the one tree it was built from and is
 * rebuilt through bind for a new tree.
 */
public final class ItemRecyclerAflPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clItemContainer;

  @NonNull
  public final ImageView ivSkuImg;

  @NonNull
  public final TextView tvAvgUnitPrice;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNewUnitPrice;

  @NonNull
  public final TextView tvNewUnitTitle;

  @NonNull
  public final TextView tvSkuName;

  /**
   * Private, so every instance comes through bind with all eight children verified as present.
   */
  private ItemRecyclerAflPriceBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clItemContainer, @NonNull ImageView ivSkuImg,
      @NonNull TextView tvAvgUnitPrice, @NonNull TextView tvCategoryName, @NonNull TextView tvCity,
      @NonNull TextView tvNewUnitPrice, @NonNull TextView tvNewUnitTitle,
      @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.clItemContainer = clItemContainer;
    this.ivSkuImg = ivSkuImg;
    this.tvAvgUnitPrice = tvAvgUnitPrice;
    this.tvCategoryName = tvCategoryName;
    this.tvCity = tvCity;
    this.tvNewUnitPrice = tvNewUnitPrice;
    this.tvNewUnitTitle = tvNewUnitTitle;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerAflPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the resource get no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerAflPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when the caller asks to attach, because attaching would make the
    // inflater return the parent. bind must receive the item's own root.
    View root = inflater.inflate(R.layout.item_recycler_afl_price, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerAflPriceBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // id is written before each lookup, so when the block breaks, id still holds the view that
    // failed.
    missingId: {
      id = R.id.cl_item_container;
      // Unchecked cast: a view with this id that is not a ConstraintLayout throws a
      // ClassCastException instead of reaching the missing-view error.
      ConstraintLayout clItemContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clItemContainer == null) {
        break missingId;
      }

      id = R.id.iv_sku_img;
      ImageView ivSkuImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSkuImg == null) {
        break missingId;
      }

      id = R.id.tv_avg_unit_price;
      TextView tvAvgUnitPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvgUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_new_unit_price;
      TextView tvNewUnitPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_new_unit_title;
      TextView tvNewUnitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewUnitTitle == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new ItemRecyclerAflPriceBinding((FrameLayout) rootView, clItemContainer, ivSkuImg,
          tvAvgUnitPrice, tvCategoryName, tvCity, tvNewUnitPrice, tvNewUnitTitle, tvSkuName);
    }
    // Builds the message from the resource name. For example, an absent tv_city gives one ending
    // in :id/tv_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
