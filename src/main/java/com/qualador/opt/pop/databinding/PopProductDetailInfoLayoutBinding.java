/*
 * Binds the views of the pop_product_detail_info_layout layout to typed final fields, so callers
 * reach them without their own findViewById calls. Both inflate overloads end in bind. It looks up
 * every required id beneath the root in a fixed order and turns the two price containers into
 * their own binding objects. It builds the instance only when every lookup succeeds. The first id
 * that fails aborts the rest and surfaces as a NullPointerException naming that resource.
 * Instances only hold references and never change the views.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.draglayout.picture.PictureDragList;
import com.qualador.opt.optpublic.databinding.PopLayoutPriceDetail2Binding;
import com.qualador.opt.pop.R;

/**
 * Every public field is final and set once in the private constructor, so instances come only from
 * inflate or bind, and each field points at a view found beneath getRoot().
 */
public final class PopProductDetailInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbStableSaleDetail;

  @NonNull
  public final LinearLayout imeiAndPic;

  @NonNull
  public final ImageView ivStableSaleArrow;

  @NonNull
  public final ImageView ivStableSaleHelp;

  /**
   * Holds another binding, not a view: bind wraps the view found at ll_price_detail_container in
   * PopLayoutPriceDetail2Binding, and the views under it are reached through that binding's
   * fields.
   */
  @NonNull
  public final PopLayoutPriceDetail2Binding llPriceDetailContainer;

  /**
   * Same pattern with PopLayoutPriceDetail3Binding, which lives in this package and so needs no
   * import, unlike PopLayoutPriceDetail2Binding.
   */
  @NonNull
  public final PopLayoutPriceDetail3Binding llPriceDetailListContainer;

  @NonNull
  public final LinearLayout llStableTime;

  @NonNull
  public final View popProductDetailDashDivider;

  @NonNull
  public final TextView popProductDetailItemImei;

  @NonNull
  public final TextView popProductDetailItemName;

  @NonNull
  public final TextView popProductDetailItemNo;

  @NonNull
  public final TextView popProductDetailSkuName;

  @NonNull
  public final TextView popProductPicsIndicator;

  @NonNull
  public final FrameLayout popProductPicsLayout;

  @NonNull
  public final PictureDragList popProductPicsPager;

  @NonNull
  public final LinearLayoutCompat popProductViewDetailListContainer;

  @NonNull
  public final TextView popProductViewPictures;

  @NonNull
  public final FrameLayout priceArea;

  @NonNull
  public final ImageView productStatusFlagImgv;

  @NonNull
  public final LinearLayout stableSaleArea;

  @NonNull
  public final TextView tvStableSale;

  @NonNull
  public final TextView tvUnsale;

  /**
   * Only bind calls this, after it has checked that no argument is null; the constructor itself
   * just assigns.
   */
  private PopProductDetailInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbStableSaleDetail, @NonNull LinearLayout imeiAndPic,
      @NonNull ImageView ivStableSaleArrow, @NonNull ImageView ivStableSaleHelp,
      @NonNull PopLayoutPriceDetail2Binding llPriceDetailContainer,
      @NonNull PopLayoutPriceDetail3Binding llPriceDetailListContainer,
      @NonNull LinearLayout llStableTime, @NonNull View popProductDetailDashDivider,
      @NonNull TextView popProductDetailItemImei, @NonNull TextView popProductDetailItemName,
      @NonNull TextView popProductDetailItemNo, @NonNull TextView popProductDetailSkuName,
      @NonNull TextView popProductPicsIndicator, @NonNull FrameLayout popProductPicsLayout,
      @NonNull PictureDragList popProductPicsPager,
      @NonNull LinearLayoutCompat popProductViewDetailListContainer,
      @NonNull TextView popProductViewPictures, @NonNull FrameLayout priceArea,
      @NonNull ImageView productStatusFlagImgv, @NonNull LinearLayout stableSaleArea,
      @NonNull TextView tvStableSale, @NonNull TextView tvUnsale) {
    this.rootView = rootView;
    this.cbStableSaleDetail = cbStableSaleDetail;
    this.imeiAndPic = imeiAndPic;
    this.ivStableSaleArrow = ivStableSaleArrow;
    this.ivStableSaleHelp = ivStableSaleHelp;
    this.llPriceDetailContainer = llPriceDetailContainer;
    this.llPriceDetailListContainer = llPriceDetailListContainer;
    this.llStableTime = llStableTime;
    this.popProductDetailDashDivider = popProductDetailDashDivider;
    this.popProductDetailItemImei = popProductDetailItemImei;
    this.popProductDetailItemName = popProductDetailItemName;
    this.popProductDetailItemNo = popProductDetailItemNo;
    this.popProductDetailSkuName = popProductDetailSkuName;
    this.popProductPicsIndicator = popProductPicsIndicator;
    this.popProductPicsLayout = popProductPicsLayout;
    this.popProductPicsPager = popProductPicsPager;
    this.popProductViewDetailListContainer = popProductViewDetailListContainer;
    this.popProductViewPictures = popProductViewPictures;
    this.priceArea = priceArea;
    this.productStatusFlagImgv = productStatusFlagImgv;
    this.stableSaleArea = stableSaleArea;
    this.tvStableSale = tvStableSale;
    this.tvUnsale = tvUnsale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no parent-derived layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static PopProductDetailInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static PopProductDetailInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so parent only supplies the root's
    // layout params; the inflater then returns the layout root itself rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.pop_product_detail_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, since the lookups search only beneath it and the
   * constructor call casts it to RelativeLayout.
   */
  @NonNull
  public static PopProductDetailInfoLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id whose lookup just
    // failed.
    int id;
    // Each step sets id, looks the view up and breaks out on null, so the return at the end of the
    // block runs only when every lookup succeeded. For example, if imei_and_pic is absent, the
    // break leaves id equal to R.id.imei_and_pic and none of the later checks run.
    missingId: {
      id = R.id.cb_stable_sale_detail;
      CheckBox cbStableSaleDetail = ViewBindings.findChildViewById(rootView, id);
      if (cbStableSaleDetail == null) {
        break missingId;
      }

      id = R.id.imei_and_pic;
      LinearLayout imeiAndPic = ViewBindings.findChildViewById(rootView, id);
      if (imeiAndPic == null) {
        break missingId;
      }

      id = R.id.iv_stable_sale_arrow;
      ImageView ivStableSaleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStableSaleArrow == null) {
        break missingId;
      }

      id = R.id.iv_stable_sale_help;
      ImageView ivStableSaleHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivStableSaleHelp == null) {
        break missingId;
      }

      id = R.id.ll_price_detail_container;
      // Fetched as a plain View; the nested binding class knows the types of the views inside it.
      View llPriceDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDetailContainer == null) {
        break missingId;
      }
      // The nested bind runs its own checks, so a view missing inside this container throws from
      // there, before any of this method's remaining lookups.
      PopLayoutPriceDetail2Binding binding_llPriceDetailContainer = PopLayoutPriceDetail2Binding.bind(llPriceDetailContainer);

      id = R.id.ll_price_detail_list_container;
      View llPriceDetailListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDetailListContainer == null) {
        break missingId;
      }
      // Same lookup-then-wrap step as the price container above, with the second nested binding
      // class.
      PopLayoutPriceDetail3Binding binding_llPriceDetailListContainer = PopLayoutPriceDetail3Binding.bind(llPriceDetailListContainer);

      id = R.id.ll_stable_time;
      LinearLayout llStableTime = ViewBindings.findChildViewById(rootView, id);
      if (llStableTime == null) {
        break missingId;
      }

      id = R.id.pop_product_detail_dash_divider;
      View popProductDetailDashDivider = ViewBindings.findChildViewById(rootView, id);
      if (popProductDetailDashDivider == null) {
        break missingId;
      }

      id = R.id.pop_product_detail_item_imei;
      TextView popProductDetailItemImei = ViewBindings.findChildViewById(rootView, id);
      if (popProductDetailItemImei == null) {
        break missingId;
      }

      id = R.id.pop_product_detail_item_name;
      TextView popProductDetailItemName = ViewBindings.findChildViewById(rootView, id);
      if (popProductDetailItemName == null) {
        break missingId;
      }

      id = R.id.pop_product_detail_item_no;
      TextView popProductDetailItemNo = ViewBindings.findChildViewById(rootView, id);
      if (popProductDetailItemNo == null) {
        break missingId;
      }

      id = R.id.pop_product_detail_sku_name;
      TextView popProductDetailSkuName = ViewBindings.findChildViewById(rootView, id);
      if (popProductDetailSkuName == null) {
        break missingId;
      }

      id = R.id.pop_product_pics_indicator;
      TextView popProductPicsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (popProductPicsIndicator == null) {
        break missingId;
      }

      id = R.id.pop_product_pics_layout;
      FrameLayout popProductPicsLayout = ViewBindings.findChildViewById(rootView, id);
      if (popProductPicsLayout == null) {
        break missingId;
      }

      id = R.id.pop_product_pics_pager;
      PictureDragList popProductPicsPager = ViewBindings.findChildViewById(rootView, id);
      if (popProductPicsPager == null) {
        break missingId;
      }

      id = R.id.pop_product_view_detail_list_container;
      LinearLayoutCompat popProductViewDetailListContainer = ViewBindings.findChildViewById(rootView, id);
      if (popProductViewDetailListContainer == null) {
        break missingId;
      }

      id = R.id.pop_product_view_pictures;
      TextView popProductViewPictures = ViewBindings.findChildViewById(rootView, id);
      if (popProductViewPictures == null) {
        break missingId;
      }

      id = R.id.price_area;
      FrameLayout priceArea = ViewBindings.findChildViewById(rootView, id);
      if (priceArea == null) {
        break missingId;
      }

      id = R.id.product_status_flag_imgv;
      ImageView productStatusFlagImgv = ViewBindings.findChildViewById(rootView, id);
      if (productStatusFlagImgv == null) {
        break missingId;
      }

      id = R.id.stable_sale_area;
      LinearLayout stableSaleArea = ViewBindings.findChildViewById(rootView, id);
      if (stableSaleArea == null) {
        break missingId;
      }

      id = R.id.tv_stable_sale;
      TextView tvStableSale = ViewBindings.findChildViewById(rootView, id);
      if (tvStableSale == null) {
        break missingId;
      }

      id = R.id.tv_unsale;
      TextView tvUnsale = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsale == null) {
        break missingId;
      }

      // The cast is the last check: a root that is not a RelativeLayout throws ClassCastException
      // even though every lookup passed.
      return new PopProductDetailInfoLayoutBinding((RelativeLayout) rootView, cbStableSaleDetail,
          imeiAndPic, ivStableSaleArrow, ivStableSaleHelp, binding_llPriceDetailContainer,
          binding_llPriceDetailListContainer, llStableTime, popProductDetailDashDivider,
          popProductDetailItemImei, popProductDetailItemName, popProductDetailItemNo,
          popProductDetailSkuName, popProductPicsIndicator, popProductPicsLayout,
          popProductPicsPager, popProductViewDetailListContainer, popProductViewPictures,
          priceArea, productStatusFlagImgv, stableSaleArea, tvStableSale, tvUnsale);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so the
    // message names the id instead of a raw number; the local String may share the label's name
    // because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first absent view in lookup order; views after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
