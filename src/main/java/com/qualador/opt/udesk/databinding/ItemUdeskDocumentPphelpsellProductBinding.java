/*
 * Binds the item_udesk_document_pphelpsell_product layout to typed fields: a LinearLayoutCompat
 * root with two ImageViews, two nested LinearLayoutCompat containers and six TextViews. Compared
 * with ItemUdeskDocumentHelpSellProductBinding, it has tv_sku_level in place of tag_layout and
 * tv_sku_property. Both inflate overloads inflate the layout and defer to bind, which resolves all
 * ten children in a fixed order. Only a complete set reaches the private constructor; otherwise
 * bind throws naming the first missing id.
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

public final class ItemUdeskDocumentPphelpsellProductBinding implements ViewBinding {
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

  /**
   * Required by bind, so a layout that carries tv_sku_property instead of this id cannot be bound
   * here.
   */
  @NonNull
  public final TextView tvSkuLevel;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvStatus;

  /**
   * The argument order must match both the field list and bind's call, since six parameters are
   * TextViews and a swap would compile unnoticed.
   */
  private ItemUdeskDocumentPphelpsellProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCopy, @NonNull ImageView ivNeedConfirm,
      @NonNull LinearLayoutCompat llNotInspection, @NonNull LinearLayoutCompat llPriceArea,
      @NonNull TextView tvInspectionTips, @NonNull TextView tvPrice, @NonNull TextView tvProductNo,
      @NonNull TextView tvSkuLevel, @NonNull TextView tvSkuName, @NonNull TextView tvStatus) {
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
    // Returns the root already cast to LinearLayoutCompat in bind.
    return rootView;
  }

  @NonNull
  public static ItemUdeskDocumentPphelpsellProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, giving a detached root without parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUdeskDocumentPphelpsellProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the inflater returns the item's own root. Attaching is the
    // manual addView below, run only when attachToParent is true and requiring a non-null parent
    // then.
    View root = inflater.inflate(R.layout.item_udesk_document_pphelpsell_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUdeskDocumentPphelpsellProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups proceed in this order, and id always holds the one being tried. If
      // tv_inspection_tips and tv_sku_level are both missing, the message names
      // tv_inspection_tips.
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
      // The generic lookup casts to this variable's type; a view with this id that is not a
      // LinearLayoutCompat throws ClassCastException rather than reaching the missing-view path.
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

      // Reached only when all ten lookups returned non-null. A root that is not a
      // LinearLayoutCompat throws ClassCastException at this cast.
      return new ItemUdeskDocumentPphelpsellProductBinding((LinearLayoutCompat) rootView, ivCopy,
          ivNeedConfirm, llNotInspection, llPriceArea, tvInspectionTips, tvPrice, tvProductNo,
          tvSkuLevel, tvSkuName, tvStatus);
    }
    // Resolves the id of the first failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
