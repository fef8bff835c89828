/*
 * Binds the product_sku_layout layout, whose root is a LinearLayout, to sixteen typed child
 * fields. inflate builds the tree from the layout resource and passes its root to bind. bind
 * performs fifteen id lookups below the root, one after another. The sixteenth field, skuArea, is
 * the root itself, taken by cast. The constructor only receives views that were all found. The
 * first id that cannot be found ends binding with a NullPointerException carrying that id's
 * resource name, so callers either get a complete binding or an exception.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * All public fields are final and non-null once constructed, so callers can read them without null
 * checks. skuArea and getRoot return the same view.
 */
public final class ProductSkuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final LinearLayout imeiExtraInfo;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final Space ivIconSpacing;

  @NonNull
  public final ImageView joinVendorFlag1;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView productImeiTv;

  @NonNull
  public final TextView productScanTimesTv;

  @NonNull
  public final LinearLayout skuArea;

  @NonNull
  public final Space skuBottomMargin;

  @NonNull
  public final RelativeLayout skuInfoLl;

  @NonNull
  public final TextView tvItemTransitionHint;

  @NonNull
  public final TextView tvPaipai;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument list in bind exactly. Many parameters share a type,
   * such as the TextViews and the two Space views, so swapping two of them would still compile
   * while wiring the wrong views.
   */
  private ProductSkuLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull LinearLayout imeiExtraInfo, @NonNull ImageView ivFlag,
      @NonNull RoundedImageView ivIcon, @NonNull Space ivIconSpacing,
      @NonNull ImageView joinVendorFlag1, @NonNull LinearLayout llTop,
      @NonNull TextView productImeiTv, @NonNull TextView productScanTimesTv,
      @NonNull LinearLayout skuArea, @NonNull Space skuBottomMargin,
      @NonNull RelativeLayout skuInfoLl, @NonNull TextView tvItemTransitionHint,
      @NonNull TextView tvPaipai, @NonNull TextView tvSkuName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.imeiExtraInfo = imeiExtraInfo;
    this.ivFlag = ivFlag;
    this.ivIcon = ivIcon;
    this.ivIconSpacing = ivIconSpacing;
    this.joinVendorFlag1 = joinVendorFlag1;
    this.llTop = llTop;
    this.productImeiTv = productImeiTv;
    this.productScanTimesTv = productScanTimesTv;
    this.skuArea = skuArea;
    this.skuBottomMargin = skuBottomMargin;
    this.skuInfoLl = skuInfoLl;
    this.tvItemTransitionHint = tvItemTransitionHint;
    this.tvPaipai = tvPaipai;
    this.tvSkuName = tvSkuName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSkuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSkuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root during inflation; attaching is done only by the
    // explicit addView. That requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_sku_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSkuLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.imei_extra_info;
      LinearLayout imeiExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (imeiExtraInfo == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_spacing;
      Space ivIconSpacing = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSpacing == null) {
        break missingId;
      }

      id = R.id.join_vendor_flag1;
      ImageView joinVendorFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (joinVendorFlag1 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.product_imei_tv;
      TextView productImeiTv = ViewBindings.findChildViewById(rootView, id);
      if (productImeiTv == null) {
        break missingId;
      }

      id = R.id.product_scan_times_tv;
      TextView productScanTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (productScanTimesTv == null) {
        break missingId;
      }

      // skuArea is the root rather than a descendant, and findChildViewById looks only below the
      // root, so the root is cast instead of searched for. If the root is not a LinearLayout, this
      // line throws ClassCastException after nine successful lookups and before the last six run.
      LinearLayout skuArea = (LinearLayout) rootView;

      id = R.id.sku_bottom_margin;
      Space skuBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (skuBottomMargin == null) {
        break missingId;
      }

      id = R.id.sku_info_ll;
      RelativeLayout skuInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (skuInfoLl == null) {
        break missingId;
      }

      id = R.id.tv_item_transition_hint;
      TextView tvItemTransitionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTransitionHint == null) {
        break missingId;
      }

      id = R.id.tv_paipai;
      TextView tvPaipai = ViewBindings.findChildViewById(rootView, id);
      if (tvPaipai == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so rootView and skuArea refer
      // to one object.
      return new ProductSkuLayoutBinding((LinearLayout) rootView, flIcon, imeiExtraInfo, ivFlag,
          ivIcon, ivIconSpacing, joinVendorFlag1, llTop, productImeiTv, productScanTimesTv,
          skuArea, skuBottomMargin, skuInfoLl, tvItemTransitionHint, tvPaipai, tvSkuName, tvTitle);
    }
    // id names the first missing view in lookup order. For example, if both tv_paipai and tv_title
    // are absent, the lookup for tv_paipai runs first and breaks, so only R.id.tv_paipai is
    // reported and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
