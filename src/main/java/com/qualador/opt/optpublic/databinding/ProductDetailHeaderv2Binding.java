/*
 * Holds the product detail header layout as final typed fields: a FrameLayout root with fourteen
 * required children. They are a FrameLayout, two image views, a LinearLayout, a PictureDragList, a
 * BuyerTaskBar and eight TextViews. Callers use inflate to build the tree, or bind for one built
 * elsewhere. Both end in bind, which resolves each child by id in the order the fields are
 * declared and constructs the holder only if all fourteen are present.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.draglayout.picture.PictureDragList;
import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.dealtask.BuyerTaskBar;

public final class ProductDetailHeaderv2Binding implements ViewBinding {
  /**
   * This is the top view of the layout, returned by getRoot, and the same object that was passed
   * to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flProductAd;

  /**
   * The field is typed as AppCompatImageView, so the layout must declare that class or a subclass
   * for this id, not a plain ImageView.
   */
  @NonNull
  public final AppCompatImageView ivProductAd;

  @NonNull
  public final ImageView ivProductTag;

  @NonNull
  public final LinearLayout llProduct;

  /**
   * These are custom view types: bind only finds and casts them and does no setup of its own.
   */
  @NonNull
  public final PictureDragList picturePreview;

  @NonNull
  public final BuyerTaskBar taskBar;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDiscountsPrice;

  @NonNull
  public final TextView tvPriceProduct;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRetailPrice;

  @NonNull
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvSkuName;

  /**
   * The constructor is private so that only bind creates instances, after every child has been
   * found. The constructor itself checks nothing.
   */
  private ProductDetailHeaderv2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flProductAd, @NonNull AppCompatImageView ivProductAd,
      @NonNull ImageView ivProductTag, @NonNull LinearLayout llProduct,
      @NonNull PictureDragList picturePreview, @NonNull BuyerTaskBar taskBar,
      @NonNull TextView tvCoupon, @NonNull TextView tvDiscountsPrice,
      @NonNull TextView tvPriceProduct, @NonNull TextView tvPriceType,
      @NonNull TextView tvProductName, @NonNull TextView tvRetailPrice,
      @NonNull TextView tvSaleCount, @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.flProductAd = flProductAd;
    this.ivProductAd = ivProductAd;
    this.ivProductTag = ivProductTag;
    this.llProduct = llProduct;
    this.picturePreview = picturePreview;
    this.taskBar = taskBar;
    this.tvCoupon = tvCoupon;
    this.tvDiscountsPrice = tvDiscountsPrice;
    this.tvPriceProduct = tvPriceProduct;
    this.tvPriceType = tvPriceType;
    this.tvProductName = tvProductName;
    this.tvRetailPrice = tvRetailPrice;
    this.tvSaleCount = tvSaleCount;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailHeaderv2Binding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut uses no parent and does no attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailHeaderv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout parameters.
    // Attaching is done next, which requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.product_detail_headerv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailHeaderv2Binding bind(@NonNull View rootView) {
    // Resolve each child by id; the first missing one is reported by its resource name.
    int id;
    // A missing child breaks out of this block with id holding that child's id. For example, with
    // tv_coupon absent, the six views before it are found, id equals R.id.tv_coupon, and the
    // remaining seven are never looked up.
    missingId: {
      id = R.id.fl_product_ad;
      FrameLayout flProductAd = ViewBindings.findChildViewById(rootView, id);
      if (flProductAd == null) {
        break missingId;
      }

      id = R.id.iv_product_ad;
      AppCompatImageView ivProductAd = ViewBindings.findChildViewById(rootView, id);
      if (ivProductAd == null) {
        break missingId;
      }

      id = R.id.iv_product_tag;
      ImageView ivProductTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProductTag == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.picturePreview;
      // The generic lookup returns whatever view has this id, and the assignment casts it. A
      // different class under this id fails with ClassCastException rather than the missing-view
      // message.
      PictureDragList picturePreview = ViewBindings.findChildViewById(rootView, id);
      if (picturePreview == null) {
        break missingId;
      }

      id = R.id.task_bar;
      BuyerTaskBar taskBar = ViewBindings.findChildViewById(rootView, id);
      if (taskBar == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_discounts_price;
      TextView tvDiscountsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountsPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_product;
      TextView tvPriceProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceProduct == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_retail_price;
      TextView tvRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_count;
      TextView tvSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCount == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // All fourteen lookups succeeded, and the root cast requires a FrameLayout at the top of the
      // tree.
      return new ProductDetailHeaderv2Binding((FrameLayout) rootView, flProductAd, ivProductAd,
          ivProductTag, llProduct, picturePreview, taskBar, tvCoupon, tvDiscountsPrice,
          tvPriceProduct, tvPriceType, tvProductName, tvRetailPrice, tvSaleCount, tvSkuName);
    }
    // This is reached only through a break; getResourceName expands the numeric id into its
    // qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
