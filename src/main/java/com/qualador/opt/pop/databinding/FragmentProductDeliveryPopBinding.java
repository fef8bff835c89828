/*
 * Gives typed, checked access to the 33 child views of the fragment_product_delivery_pop layout
 * under a RelativeLayout root. inflate builds the tree and passes it to bind; bind looks up each
 * child by id in a fixed order, casting it to its widget type, and builds the binding only after
 * every lookup has found a view. One child, delivery_operate_center_view, is not stored as a view
 * but handed to DeliveryPageOperateCenterBinding.bind, so the result nests a second binding. The
 * first id that resolves to no view ends the search and is named in a NullPointerException.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualador.luban.widget.LuBanTabLayout;
import com.qualador.opt.optpublic.widget.InsuredPriceView;
import com.qualador.opt.pop.R;
import com.rensalia.button.widget.OptWrapperButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProductDeliveryPopBinding implements ViewBinding {
  /**
   * Root of the tree, cast from the View passed to bind; a root that is not a RelativeLayout fails
   * there with ClassCastException.
   */
  private final RelativeLayout rootView;

  /**
   * Typed as the custom OptWrapperButton, so the view under btn_submit must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  public final OptWrapperButton btnSubmit;

  public final TextView centerAddressTv;

  public final TextView centerMobileTv;

  public final TextView copyOperateAddressTv;

  /**
   * Holds the binding made from the view under delivery_operate_center_view, not that view itself,
   * so the views inside it are reached through this object.
   */
  public final DeliveryPageOperateCenterBinding deliveryOperateCenterView;

  public final InsuredPriceView insuredPrice;

  /**
   * Plain View: bind casts nothing for insured_price_gap, so any view class under that id is
   * accepted.
   */
  public final View insuredPriceGap;

  public final ImageView ivAddressArrow;

  public final ImageView ivAddressArrow2;

  public final LinearLayout llAddressTitleNew;

  public final LinearLayout llBottom;

  public final LinearLayout llDeliveryType;

  public final LinearLayout llDeliveryTypeEmpty;

  public final LinearLayout needSelect;

  public final LinearLayout operateCenter;

  public final LinearLayout platformAddress;

  /**
   * The same id is looked up by FragmentSelfDeliveryPopBinding; each binding searches only below
   * the root it is given.
   */
  public final RecyclerView recyclerViewPlatformAddress;

  public final RelativeLayout rlEmptyAddress;

  public final RelativeLayout rlPickupTime;

  public final RelativeLayout rlProductDeliveryAddress;

  public final RelativeLayout rlTipView;

  public final LinearLayout scrollLl;

  /**
   * Like insuredPrice and btnSubmit, typed as a custom widget class, so bind fails with
   * ClassCastException if the layout puts another class under tab_layout.
   */
  public final LuBanTabLayout tabLayout;

  public final TextView tvAcceptAddressTitleNew;

  public final TextView tvAddress;

  public final TextView tvDeliveryPickupAddressHint;

  public final TextView tvDeliveryPickupAddressHint2;

  public final TextView tvDeliveryPickupTime;

  public final TextView tvDiscountLabel;

  public final TextView tvEmptyAddressHint;

  public final TextView tvInsuredRemind;

  public final TextView tvLastMonthNum;

  public final TextView tvPhoneNum;

  /**
   * Private, so bind is the only way to build a binding; adding a field means adding it here, to
   * the assignments below and to the lookups and constructor call in bind.
   */
  private FragmentProductDeliveryPopBinding(RelativeLayout rootView,
      OptWrapperButton btnSubmit, TextView centerAddressTv,
      TextView centerMobileTv, TextView copyOperateAddressTv,
      DeliveryPageOperateCenterBinding deliveryOperateCenterView,
      InsuredPriceView insuredPrice, View insuredPriceGap,
      ImageView ivAddressArrow, ImageView ivAddressArrow2,
      LinearLayout llAddressTitleNew, LinearLayout llBottom,
      LinearLayout llDeliveryType, LinearLayout llDeliveryTypeEmpty,
      LinearLayout needSelect, LinearLayout operateCenter,
      LinearLayout platformAddress, RecyclerView recyclerViewPlatformAddress,
      RelativeLayout rlEmptyAddress, RelativeLayout rlPickupTime,
      RelativeLayout rlProductDeliveryAddress, RelativeLayout rlTipView,
      LinearLayout scrollLl, LuBanTabLayout tabLayout,
      TextView tvAcceptAddressTitleNew, TextView tvAddress,
      TextView tvDeliveryPickupAddressHint, TextView tvDeliveryPickupAddressHint2,
      TextView tvDeliveryPickupTime, TextView tvDiscountLabel,
      TextView tvEmptyAddressHint, TextView tvInsuredRemind,
      TextView tvLastMonthNum, TextView tvPhoneNum) {
    // Each field is assigned exactly once, and bind never passes null, so every field is non-null
    // for the life of the binding.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.centerAddressTv = centerAddressTv;
    this.centerMobileTv = centerMobileTv;
    this.copyOperateAddressTv = copyOperateAddressTv;
    this.deliveryOperateCenterView = deliveryOperateCenterView;
    this.insuredPrice = insuredPrice;
    this.insuredPriceGap = insuredPriceGap;
    this.ivAddressArrow = ivAddressArrow;
    this.ivAddressArrow2 = ivAddressArrow2;
    this.llAddressTitleNew = llAddressTitleNew;
    this.llBottom = llBottom;
    this.llDeliveryType = llDeliveryType;
    this.llDeliveryTypeEmpty = llDeliveryTypeEmpty;
    this.needSelect = needSelect;
    this.operateCenter = operateCenter;
    this.platformAddress = platformAddress;
    this.recyclerViewPlatformAddress = recyclerViewPlatformAddress;
    this.rlEmptyAddress = rlEmptyAddress;
    this.rlPickupTime = rlPickupTime;
    this.rlProductDeliveryAddress = rlProductDeliveryAddress;
    this.rlTipView = rlTipView;
    this.scrollLl = scrollLl;
    this.tabLayout = tabLayout;
    this.tvAcceptAddressTitleNew = tvAcceptAddressTitleNew;
    this.tvAddress = tvAddress;
    this.tvDeliveryPickupAddressHint = tvDeliveryPickupAddressHint;
    this.tvDeliveryPickupAddressHint2 = tvDeliveryPickupAddressHint2;
    this.tvDeliveryPickupTime = tvDeliveryPickupTime;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvEmptyAddressHint = tvEmptyAddressHint;
    this.tvInsuredRemind = tvInsuredRemind;
    this.tvLastMonthNum = tvLastMonthNum;
    this.tvPhoneNum = tvPhoneNum;
  }

  /**
   * Returns the RelativeLayout given to bind, typed narrower than View so callers need no cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added somewhere.
   */
  public static FragmentProductDeliveryPopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProductDeliveryPopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root rather than parent, while parent, when
    // given, still supplies layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_product_delivery_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProductDeliveryPopBinding bind(View rootView) {
    // Required child views are looked up in order; the first missing one is reported by id.
    int id;
    // The block exits two ways: the return at its end when all 33 lookups succeed, or a break with
    // id naming the view not found, which falls through to the throw.
    missingId: {
      // First lookup, so a root lacking btn_submit reports btn_submit regardless of which other
      // ids are also missing.
      id = R.id.btn_submit;
      OptWrapperButton btnSubmit = (OptWrapperButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.center_address_tv;
      TextView centerAddressTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (centerAddressTv == null) {
        break missingId;
      }

      id = R.id.center_mobile_tv;
      TextView centerMobileTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (centerMobileTv == null) {
        break missingId;
      }

      id = R.id.copy_operate_address_tv;
      TextView copyOperateAddressTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyOperateAddressTv == null) {
        break missingId;
      }

      // Looked up as a plain View because it is turned into a binding next, not stored directly.
      id = R.id.delivery_operate_center_view;
      View deliveryOperateCenterView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOperateCenterView == null) {
        break missingId;
      }
      // Runs before the lookups that follow, so if it throws, insured_price and the later ids are
      // never checked; its result fills the deliveryOperateCenterView slot of the constructor.
      DeliveryPageOperateCenterBinding binddeliveryOperateCenterView = DeliveryPageOperateCenterBinding.bind(deliveryOperateCenterView);

      id = R.id.insured_price;
      InsuredPriceView insuredPrice = (InsuredPriceView) ViewBindings.findChildViewById(rootView, id);
      if (insuredPrice == null) {
        break missingId;
      }

      id = R.id.insured_price_gap;
      View insuredPriceGap = ViewBindings.findChildViewById(rootView, id);
      if (insuredPriceGap == null) {
        break missingId;
      }

      id = R.id.iv_address_arrow;
      ImageView ivAddressArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddressArrow == null) {
        break missingId;
      }

      id = R.id.iv_address_arrow2;
      ImageView ivAddressArrow2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddressArrow2 == null) {
        break missingId;
      }

      id = R.id.ll_address_title_new;
      LinearLayout llAddressTitleNew = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddressTitleNew == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_delivery_type;
      LinearLayout llDeliveryType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryType == null) {
        break missingId;
      }

      id = R.id.ll_delivery_type_empty;
      LinearLayout llDeliveryTypeEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryTypeEmpty == null) {
        break missingId;
      }

      id = R.id.need_select;
      LinearLayout needSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (needSelect == null) {
        break missingId;
      }

      id = R.id.operate_center;
      LinearLayout operateCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (operateCenter == null) {
        break missingId;
      }

      id = R.id.platform_address;
      LinearLayout platformAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (platformAddress == null) {
        break missingId;
      }

      id = R.id.recycler_view_platform_address;
      RecyclerView recyclerViewPlatformAddress = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlatformAddress == null) {
        break missingId;
      }

      id = R.id.rl_empty_address;
      RelativeLayout rlEmptyAddress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyAddress == null) {
        break missingId;
      }

      id = R.id.rl_pickup_time;
      RelativeLayout rlPickupTime = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPickupTime == null) {
        break missingId;
      }

      id = R.id.rl_product_delivery_address;
      RelativeLayout rlProductDeliveryAddress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProductDeliveryAddress == null) {
        break missingId;
      }

      // rl_pickup_time, rl_product_delivery_address and rl_tip_view must all be RelativeLayouts;
      // changing one to another container in the layout needs the field type and this cast changed
      // together.
      id = R.id.rl_tip_view;
      RelativeLayout rlTipView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTipView == null) {
        break missingId;
      }

      id = R.id.scroll_ll;
      LinearLayout scrollLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollLl == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LuBanTabLayout tabLayout = (LuBanTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_accept_address_title_new;
      TextView tvAcceptAddressTitleNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptAddressTitleNew == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_pickup_address_hint;
      TextView tvDeliveryPickupAddressHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPickupAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_delivery_pickup_address_hint2;
      TextView tvDeliveryPickupAddressHint2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPickupAddressHint2 == null) {
        break missingId;
      }

      id = R.id.tv_delivery_pickup_time;
      TextView tvDeliveryPickupTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPickupTime == null) {
        break missingId;
      }

      id = R.id.tv_discount_label;
      TextView tvDiscountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tv_empty_address_hint;
      TextView tvEmptyAddressHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_insured_remind;
      TextView tvInsuredRemind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInsuredRemind == null) {
        break missingId;
      }

      id = R.id.tv_last_month_num;
      TextView tvLastMonthNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthNum == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor means every id from btn_submit to tv_phone_num
      // resolved.
      id = R.id.tv_phone_num;
      TextView tvPhoneNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; several share a type, such as
      // the 13 TextViews, so swapping two would still compile but wire fields to the wrong views.
      return new FragmentProductDeliveryPopBinding((RelativeLayout) rootView, btnSubmit,
          centerAddressTv, centerMobileTv, copyOperateAddressTv, binddeliveryOperateCenterView,
          insuredPrice, insuredPriceGap, ivAddressArrow, ivAddressArrow2, llAddressTitleNew,
          llBottom, llDeliveryType, llDeliveryTypeEmpty, needSelect, operateCenter, platformAddress,
          recyclerViewPlatformAddress, rlEmptyAddress, rlPickupTime, rlProductDeliveryAddress,
          rlTipView, scrollLl, tabLayout, tvAcceptAddressTitleNew, tvAddress,
          tvDeliveryPickupAddressHint, tvDeliveryPickupAddressHint2, tvDeliveryPickupTime,
          tvDiscountLabel, tvEmptyAddressHint, tvInsuredRemind, tvLastMonthNum, tvPhoneNum);
    }
    // Example: if btn_submit through insured_price are found but insured_price_gap is missing, id
    // equals R.id.insured_price_gap here and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
