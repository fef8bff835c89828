/*
 * Wraps one inflated copy of the batch SKU detail layout and holds a typed reference to each of
 * its 23 child views, so callers reach them as fields instead of searching by id. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up every child in a fixed order
 * and stops at the first missing one with a NullPointerException that names its id; otherwise it
 * passes them all to the private constructor. Because bind is the only path to the constructor, a
 * built instance never holds a null reference. All fields are final and set once, so the object
 * keeps no mutable state of its own beyond the views themselves.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot, while the typed child fields stay available here.
 */
public final class PopBatchDetailSkuDetailInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the interface's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout batchProductStock;

  @NonNull
  public final TextView batchTvStockNumber;

  @NonNull
  public final TextView batchTvTag;

  @NonNull
  public final LinearLayout popProductBiddingPriceLayout;

  @NonNull
  public final TextView popProductBiddingPriceTitle;

  @NonNull
  public final TextView popProductBiddingStockPrice;

  @NonNull
  public final TextView popProductCurrentPic;

  /**
   * Typed as plain View, so any widget class placed under this id satisfies the binding; the same
   * holds for popProductDivider1 and both price dividers.
   */
  @NonNull
  public final View popProductDetailDashDivider;

  @NonNull
  public final TextView popProductDetailItemName;

  @NonNull
  public final TextView popProductDetailSkuName;

  @NonNull
  public final TextView popProductDetailStockPrice;

  @NonNull
  public final View popProductDivider1;

  @NonNull
  public final LinearLayout popProductPicsIndicator;

  @NonNull
  public final FrameLayout popProductPicsLayout;

  @NonNull
  public final RecyclerView popProductPicsPager;

  @NonNull
  public final View popProductPriceDivider0;

  @NonNull
  public final View popProductPriceDivider1;

  @NonNull
  public final LinearLayout popProductStockPriceLayout;

  @NonNull
  public final TextView popProductStockPriceTitle;

  @NonNull
  public final LinearLayout popProductSuggestPriceLayout;

  @NonNull
  public final TextView popProductSuggestStockPrice;

  @NonNull
  public final TextView popProductTotalPics;

  @NonNull
  public final TextView popProductViewPictures;

  /**
   * Private, so bind is the sole caller and every argument has already passed its null check
   * before it is stored.
   */
  private PopBatchDetailSkuDetailInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout batchProductStock, @NonNull TextView batchTvStockNumber,
      @NonNull TextView batchTvTag, @NonNull LinearLayout popProductBiddingPriceLayout,
      @NonNull TextView popProductBiddingPriceTitle, @NonNull TextView popProductBiddingStockPrice,
      @NonNull TextView popProductCurrentPic, @NonNull View popProductDetailDashDivider,
      @NonNull TextView popProductDetailItemName, @NonNull TextView popProductDetailSkuName,
      @NonNull TextView popProductDetailStockPrice, @NonNull View popProductDivider1,
      @NonNull LinearLayout popProductPicsIndicator, @NonNull FrameLayout popProductPicsLayout,
      @NonNull RecyclerView popProductPicsPager, @NonNull View popProductPriceDivider0,
      @NonNull View popProductPriceDivider1, @NonNull LinearLayout popProductStockPriceLayout,
      @NonNull TextView popProductStockPriceTitle,
      @NonNull LinearLayout popProductSuggestPriceLayout,
      @NonNull TextView popProductSuggestStockPrice, @NonNull TextView popProductTotalPics,
      @NonNull TextView popProductViewPictures) {
    this.rootView = rootView;
    this.batchProductStock = batchProductStock;
    this.batchTvStockNumber = batchTvStockNumber;
    this.batchTvTag = batchTvTag;
    this.popProductBiddingPriceLayout = popProductBiddingPriceLayout;
    this.popProductBiddingPriceTitle = popProductBiddingPriceTitle;
    this.popProductBiddingStockPrice = popProductBiddingStockPrice;
    this.popProductCurrentPic = popProductCurrentPic;
    this.popProductDetailDashDivider = popProductDetailDashDivider;
    this.popProductDetailItemName = popProductDetailItemName;
    this.popProductDetailSkuName = popProductDetailSkuName;
    this.popProductDetailStockPrice = popProductDetailStockPrice;
    this.popProductDivider1 = popProductDivider1;
    this.popProductPicsIndicator = popProductPicsIndicator;
    this.popProductPicsLayout = popProductPicsLayout;
    this.popProductPicsPager = popProductPicsPager;
    this.popProductPriceDivider0 = popProductPriceDivider0;
    this.popProductPriceDivider1 = popProductPriceDivider1;
    this.popProductStockPriceLayout = popProductStockPriceLayout;
    this.popProductStockPriceTitle = popProductStockPriceTitle;
    this.popProductSuggestPriceLayout = popProductSuggestPriceLayout;
    this.popProductSuggestStockPrice = popProductSuggestStockPrice;
    this.popProductTotalPics = popProductTotalPics;
    this.popProductViewPictures = popProductViewPictures;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, whether it came from inflate or from a tree
    // the caller already had.
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root, so the container that later
   * adds it decides its size.
   */
  @NonNull
  public static PopBatchDetailSkuDetailInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from that container even when
   * attaching is deferred; if attachToParent is true, parent must not be null because addView is
   * called on it.
   */
  @NonNull
  public static PopBatchDetailSkuDetailInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is this layout's own root rather
    // than parent; attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.pop_batch_detail_sku_detail_info_layout, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent.
      parent.addView(root);
    }
    // If bind throws here, a root already added to parent stays attached even though no binding is
    // returned.
    return bind(root);
  }

  /**
   * Accepts any view tree with matching ids, not only one from inflate; rootView must be a
   * RelativeLayout, otherwise the cast in the constructor call throws ClassCastException, and only
   * after every lookup has passed.
   */
  @NonNull
  public static PopBatchDetailSkuDetailInfoLayoutBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one leaves the block and is reported below.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view; when several views are missing, the order of these checks decides which one is
    // reported.
    missingId: {
      id = R.id.batch_product_stock;
      // findChildViewById returns a generic type, so if the view under this id is not a
      // LinearLayout, this assignment throws ClassCastException instead of the missing-view error.
      LinearLayout batchProductStock = ViewBindings.findChildViewById(rootView, id);
      if (batchProductStock == null) {
        break missingId;
      }

      id = R.id.batch_tv_stock_number;
      TextView batchTvStockNumber = ViewBindings.findChildViewById(rootView, id);
      if (batchTvStockNumber == null) {
        break missingId;
      }

      id = R.id.batch_tv_tag;
      TextView batchTvTag = ViewBindings.findChildViewById(rootView, id);
      if (batchTvTag == null) {
        break missingId;
      }

      id = R.id.pop_product_bidding_price_layout;
      LinearLayout popProductBiddingPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (popProductBiddingPriceLayout == null) {
        break missingId;
      }

      id = R.id.pop_product_bidding_price_title;
      TextView popProductBiddingPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (popProductBiddingPriceTitle == null) {
        break missingId;
      }

      id = R.id.pop_product_bidding_stock_price;
      TextView popProductBiddingStockPrice = ViewBindings.findChildViewById(rootView, id);
      if (popProductBiddingStockPrice == null) {
        break missingId;
      }

      id = R.id.pop_product_current_pic;
      TextView popProductCurrentPic = ViewBindings.findChildViewById(rootView, id);
      if (popProductCurrentPic == null) {
        break missingId;
      }

      // Looked up as plain View, so this check tests only that the id is present, not which widget
      // class carries it.
      id = R.id.pop_product_detail_dash_divider;
      View popProductDetailDashDivider = ViewBindings.findChildViewById(rootView, id);
      if (popProductDetailDashDivider == null) {
        break missingId;
      }

      id = R.id.pop_product_detail_item_name;
      TextView popProductDetailItemName = ViewBindings.findChildViewById(rootView, id);
      if (popProductDetailItemName == null) {
        break missingId;
      }

      id = R.id.pop_product_detail_sku_name;
      TextView popProductDetailSkuName = ViewBindings.findChildViewById(rootView, id);
      if (popProductDetailSkuName == null) {
        break missingId;
      }

      id = R.id.pop_product_detail_stock_price;
      TextView popProductDetailStockPrice = ViewBindings.findChildViewById(rootView, id);
      if (popProductDetailStockPrice == null) {
        break missingId;
      }

      id = R.id.pop_product_divider1;
      View popProductDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (popProductDivider1 == null) {
        break missingId;
      }

      id = R.id.pop_product_pics_indicator;
      LinearLayout popProductPicsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (popProductPicsIndicator == null) {
        break missingId;
      }

      id = R.id.pop_product_pics_layout;
      FrameLayout popProductPicsLayout = ViewBindings.findChildViewById(rootView, id);
      if (popProductPicsLayout == null) {
        break missingId;
      }

      id = R.id.pop_product_pics_pager;
      RecyclerView popProductPicsPager = ViewBindings.findChildViewById(rootView, id);
      if (popProductPicsPager == null) {
        break missingId;
      }

      id = R.id.pop_product_price_divider0;
      View popProductPriceDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (popProductPriceDivider0 == null) {
        break missingId;
      }

      id = R.id.pop_product_price_divider1;
      View popProductPriceDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (popProductPriceDivider1 == null) {
        break missingId;
      }

      id = R.id.pop_product_stock_price_layout;
      LinearLayout popProductStockPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (popProductStockPriceLayout == null) {
        break missingId;
      }

      id = R.id.pop_product_stock_price_title;
      TextView popProductStockPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (popProductStockPriceTitle == null) {
        break missingId;
      }

      id = R.id.pop_product_suggest_price_layout;
      LinearLayout popProductSuggestPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (popProductSuggestPriceLayout == null) {
        break missingId;
      }

      id = R.id.pop_product_suggest_stock_price;
      TextView popProductSuggestStockPrice = ViewBindings.findChildViewById(rootView, id);
      if (popProductSuggestStockPrice == null) {
        break missingId;
      }

      id = R.id.pop_product_total_pics;
      TextView popProductTotalPics = ViewBindings.findChildViewById(rootView, id);
      if (popProductTotalPics == null) {
        break missingId;
      }

      id = R.id.pop_product_view_pictures;
      TextView popProductViewPictures = ViewBindings.findChildViewById(rootView, id);
      if (popProductViewPictures == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view; arguments must follow the constructor's
      // parameter order, since many share a type and a swap would still compile.
      return new PopBatchDetailSkuDetailInfoLayoutBinding((RelativeLayout) rootView,
          batchProductStock, batchTvStockNumber, batchTvTag, popProductBiddingPriceLayout,
          popProductBiddingPriceTitle, popProductBiddingStockPrice, popProductCurrentPic,
          popProductDetailDashDivider, popProductDetailItemName, popProductDetailSkuName,
          popProductDetailStockPrice, popProductDivider1, popProductPicsIndicator,
          popProductPicsLayout, popProductPicsPager, popProductPriceDivider0, popProductPriceDivider1,
          popProductStockPriceLayout, popProductStockPriceTitle, popProductSuggestPriceLayout,
          popProductSuggestStockPrice, popProductTotalPics, popProductViewPictures);
    }
    // Example: if batch_tv_tag is absent, the third check breaks with id set to R.id.batch_tv_tag,
    // and the message becomes the prefix followed by that id's full resource name in
    // package:id/batch_tv_tag form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
