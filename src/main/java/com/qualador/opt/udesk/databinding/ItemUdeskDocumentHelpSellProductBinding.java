/*
 * Binds the item_udesk_document_help_sell_product layout to typed fields: a LinearLayoutCompat
 * root holding two ImageViews, two nested LinearLayoutCompat containers, a TagFlowLayout and six
 * TextViews. The two inflate overloads inflate the layout and pass the root to bind. bind finds
 * all eleven children in a fixed order and builds the binding only if none is missing. Callers
 * therefore get either a fully populated instance or a NullPointerException naming the first
 * absent id.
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
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUdeskDocumentHelpSellProductBinding implements ViewBinding {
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

  /**
   * A TagFlowLayout from the com.zhy flow layout library. Its id is resolved like any other child,
   * so the layout must contain a view of exactly this type under tag_layout.
   */
  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView tvInspectionTips;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductNo;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvSkuProperty;

  @NonNull
  public final TextView tvStatus;

  /**
   * Twelve parameters in field order; bind's call must list its locals in the same sequence,
   * because several share the TextView type and a swap would compile.
   */
  private ItemUdeskDocumentHelpSellProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCopy, @NonNull ImageView ivNeedConfirm,
      @NonNull LinearLayoutCompat llNotInspection, @NonNull LinearLayoutCompat llPriceArea,
      @NonNull TagFlowLayout tagLayout, @NonNull TextView tvInspectionTips,
      @NonNull TextView tvPrice, @NonNull TextView tvProductNo, @NonNull TextView tvSkuName,
      @NonNull TextView tvSkuProperty, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivNeedConfirm = ivNeedConfirm;
    this.llNotInspection = llNotInspection;
    this.llPriceArea = llPriceArea;
    this.tagLayout = tagLayout;
    this.tvInspectionTips = tvInspectionTips;
    this.tvPrice = tvPrice;
    this.tvProductNo = tvProductNo;
    this.tvSkuName = tvSkuName;
    this.tvSkuProperty = tvSkuProperty;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat that bind cast the root to, so no further cast is needed by
    // callers.
    return rootView;
  }

  @NonNull
  public static ItemUdeskDocumentHelpSellProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUdeskDocumentHelpSellProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Actual
    // attachment is the explicit addView below, run only when attachToParent is true, which makes
    // a non-null parent a precondition in that case.
    View root = inflater.inflate(R.layout.item_udesk_document_help_sell_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUdeskDocumentHelpSellProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step records the id before the lookup, so a break leaves id pointing at the child
      // that failed. With iv_need_confirm present but ll_not_inspection missing, the error names
      // ll_not_inspection.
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

      id = R.id.tag_layout;
      // The generic lookup takes its type from this variable; a view with this id of another type
      // fails here with ClassCastException.
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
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

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_sku_property;
      TextView tvSkuProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuProperty == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All eleven lookups succeeded to get here; the root itself must also be a
      // LinearLayoutCompat, or this cast throws.
      return new ItemUdeskDocumentHelpSellProductBinding((LinearLayoutCompat) rootView, ivCopy,
          ivNeedConfirm, llNotInspection, llPriceArea, tagLayout, tvInspectionTips, tvPrice,
          tvProductNo, tvSkuName, tvSkuProperty, tvStatus);
    }
    // Converts the failing numeric id into its resource name, so the message identifies the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
