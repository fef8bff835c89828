/*
 * Binds the recycler_item_order_select_product_pp layout to typed fields: under a
 * LinearLayoutCompat root sit two ImageViews, two nested LinearLayoutCompat containers and six
 * TextViews. Both inflate overloads end in bind. bind resolves the ten ids in declaration order
 * and builds the binding only when all ten are found; otherwise it throws with the name of the
 * first one missing.
 */
package com.qualador.opt.udesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.opt.udesk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerItemOrderSelectProductPpBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayoutCompat; getRoot returns it with that narrower type
   * instead of plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivNeedConfirm;

  @NonNull
  public final LinearLayoutCompat llNotInspection;

  @NonNull
  public final LinearLayoutCompat llPriceArea;

  @NonNull
  public final TextView tvInspectionTips;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductNo;

  @NonNull
  public final TextView tvSkuLevel;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, after all ten lookups have succeeded, so every field is set to a real
   * view.
   */
  private RecyclerItemOrderSelectProductPpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCopy, @NonNull ImageView ivNeedConfirm,
      @NonNull LinearLayoutCompat llNotInspection, @NonNull LinearLayoutCompat llPriceArea,
      @NonNull TextView tvInspectionTips, @NonNull TextView tvPrice,
      @NonNull TextView tvProductNo, @NonNull TextView tvSkuLevel, @NonNull TextView tvSkuName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivNeedConfirm = ivNeedConfirm;
    this.llNotInspection = llNotInspection;
    this.llPriceArea = llPriceArea;
    this.tvInspectionTips = tvInspectionTips;
    this.tvPrice = tvPrice;
    this.tvProductNo = tvProductNo;
    this.tvSkuLevel = tvSkuLevel;
    this.tvSkuName = tvSkuName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemOrderSelectProductPpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemOrderSelectProductPpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so that inflate returns the layout root itself. With
    // true it would return parent, and the cast in bind would act on the wrong view.
    View root = inflater.inflate(R.layout.recycler_item_order_select_product_pp, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemOrderSelectProductPpBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Lookups run in the order the fields are declared. The first null result leaves its id in id
    // and jumps past the return to the throw.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_need_confirm;
      ImageView ivNeedConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedConfirm == null) {
        break missingId;
      }

      id = R.id.ll_not_inspection;
      LinearLayoutCompat llNotInspection = ViewBindings.findChildViewById(rootView, id);
      if (llNotInspection == null) {
        break missingId;
      }

      id = R.id.ll_price_area;
      LinearLayoutCompat llPriceArea = ViewBindings.findChildViewById(rootView, id);
      if (llPriceArea == null) {
        break missingId;
      }

      id = R.id.tv_inspection_tips;
      TextView tvInspectionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionTips == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_no;
      TextView tvProductNo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNo == null) {
        break missingId;
      }

      id = R.id.tv_sku_level;
      TextView tvSkuLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuLevel == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast holds only while the layout root is a LinearLayoutCompat.
      return new RecyclerItemOrderSelectProductPpBinding((LinearLayoutCompat) rootView, ivCopy,
          ivNeedConfirm, llNotInspection, llPriceArea, tvInspectionTips, tvPrice, tvProductNo,
          tvSkuLevel, tvSkuName, tvStatus);
    }
    // getResourceName turns the numeric id into a readable name, such as package:id/ll_price_area
    // when that container is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so that no caller holds a binding with an unfilled field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
