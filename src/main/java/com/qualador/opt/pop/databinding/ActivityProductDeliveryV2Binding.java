/*
 * Wraps the delivery page layout, whose root is a RelativeLayout, in an object that holds typed
 * references to its child views. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up each required view by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Otherwise it hands all views to the private constructor,
 * so a returned binding never has a null field. One child is wrapped in its own
 * DeliveryPageOperateCenterBinding rather than held as a plain view.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.widget.LuBanTabLayout;
import com.qualador.opt.optpublic.widget.InsuredPriceView;
import com.qualador.opt.pop.R;
import com.rensalia.button.widget.OptWrapperButton;

/**
 * 交货页面布局
 */
public final class ActivityProductDeliveryV2Binding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind fills it by casting the passed view, so
   * the layout's top-level element must be a RelativeLayout.
   */
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is set only from a view that bind has already null-checked, so
   * callers can use them without null checks. Field names follow the layout ids in camel case: for
   * example, btn_submit becomes btnSubmit and tv_delivery_pickup_address_hint2 becomes
   * tvDeliveryPickupAddressHint2.
   */
  public final OptWrapperButton btnSubmit;

  public final TextView centerAddressTv;

  public final TextView centerMobileTv;

  public final TextView copyOperateAddressTv;

  /**
   * Unlike the other fields, this holds a binding object, not a view. bind finds the view with id
   * delivery_operate_center_view and passes it to DeliveryPageOperateCenterBinding.bind, so the
   * children of that part of the layout are reached through this object.
   */
  public final DeliveryPageOperateCenterBinding deliveryOperateCenterView;

  public final InsuredPriceView insuredPrice;

  public final ImageView ivAddressArrow;

  public final ImageView ivAddressArrow2;

  public final ImageView ivDelivery;

  public final ImageView ivLogisticRebate;

  public final LinearLayout llAddressTitleNew;

  public final LinearLayout llBottom;

  public final LinearLayout llDeliveryType;

  public final LinearLayout llDeliveryTypeEmpty;

  public final LinearLayout llLogisticRebate;

  public final LinearLayout needSelect;

  public final LinearLayout operateCenter;

  public final LinearLayout platformAddress;

  public final RecyclerView recyclerViewPlatformAddress;

  public final RelativeLayout rlEmptyAddress;

  public final RelativeLayout rlPickupTime;

  public final RelativeLayout rlProductDeliveryAddress;

  public final RelativeLayout rlTipView;

  public final LinearLayout scrollLl;

  public final LuBanTabLayout tabLayout;

  public final FrameLayout toolBar;

  public final TextView tvAcceptAddressTitleNew;

  public final TextView tvAddress;

  public final TextView tvDeliveryPickupAddressHint;

  public final TextView tvDeliveryPickupAddressHint2;

  public final TextView tvDeliveryPickupTime;

  public final TextView tvDiscountLabel;

  public final TextView tvEmptyAddressHint;

  public final TextView tvInsuredRemind;

  public final TextView tvLastMonthNum;

  public final TextView tvLogisticRebateThis;

  public final TextView tvLogisticRebateTv;

  public final TextView tvPhoneNum;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the arguments are stored unchanged, one per field.
   */
  private ActivityProductDeliveryV2Binding(RelativeLayout rootView,
      OptWrapperButton btnSubmit, TextView centerAddressTv,
      TextView centerMobileTv, TextView copyOperateAddressTv,
      DeliveryPageOperateCenterBinding deliveryOperateCenterView,
      InsuredPriceView insuredPrice, ImageView ivAddressArrow,
      ImageView ivAddressArrow2, ImageView ivDelivery,
      ImageView ivLogisticRebate, LinearLayout llAddressTitleNew,
      LinearLayout llBottom, LinearLayout llDeliveryType,
      LinearLayout llDeliveryTypeEmpty, LinearLayout llLogisticRebate,
      LinearLayout needSelect, LinearLayout operateCenter,
      LinearLayout platformAddress, RecyclerView recyclerViewPlatformAddress,
      RelativeLayout rlEmptyAddress, RelativeLayout rlPickupTime,
      RelativeLayout rlProductDeliveryAddress, RelativeLayout rlTipView,
      LinearLayout scrollLl, LuBanTabLayout tabLayout,
      FrameLayout toolBar, TextView tvAcceptAddressTitleNew,
      TextView tvAddress, TextView tvDeliveryPickupAddressHint,
      TextView tvDeliveryPickupAddressHint2, TextView tvDeliveryPickupTime,
      TextView tvDiscountLabel, TextView tvEmptyAddressHint,
      TextView tvInsuredRemind, TextView tvLastMonthNum,
      TextView tvLogisticRebateThis, TextView tvLogisticRebateTv,
      TextView tvPhoneNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.centerAddressTv = centerAddressTv;
    this.centerMobileTv = centerMobileTv;
    this.copyOperateAddressTv = copyOperateAddressTv;
    this.deliveryOperateCenterView = deliveryOperateCenterView;
    this.insuredPrice = insuredPrice;
    this.ivAddressArrow = ivAddressArrow;
    this.ivAddressArrow2 = ivAddressArrow2;
    this.ivDelivery = ivDelivery;
    this.ivLogisticRebate = ivLogisticRebate;
    this.llAddressTitleNew = llAddressTitleNew;
    this.llBottom = llBottom;
    this.llDeliveryType = llDeliveryType;
    this.llDeliveryTypeEmpty = llDeliveryTypeEmpty;
    this.llLogisticRebate = llLogisticRebate;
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
    this.toolBar = toolBar;
    this.tvAcceptAddressTitleNew = tvAcceptAddressTitleNew;
    this.tvAddress = tvAddress;
    this.tvDeliveryPickupAddressHint = tvDeliveryPickupAddressHint;
    this.tvDeliveryPickupAddressHint2 = tvDeliveryPickupAddressHint2;
    this.tvDeliveryPickupTime = tvDeliveryPickupTime;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvEmptyAddressHint = tvEmptyAddressHint;
    this.tvInsuredRemind = tvInsuredRemind;
    this.tvLastMonthNum = tvLastMonthNum;
    this.tvLogisticRebateThis = tvLogisticRebateThis;
    this.tvLogisticRebateTv = tvLogisticRebateTv;
    this.tvPhoneNum = tvPhoneNum;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root layout
   * without a cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. The inflated layout gets no parent layout params and is
   * not attached anywhere, so the caller must add getRoot() to a window or container itself.
   */
  public static ActivityProductDeliveryV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent, which supplies layout params, but always passes false as the attach
   * flag. That way the inflater returns the layout's own root, which bind needs; inflating with
   * attach set to true would return the parent instead. The root is added to parent afterwards
   * only when attachToParent is true, and parent must then be non-null because addView is called
   * on it directly.
   */
  public static ActivityProductDeliveryV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_delivery_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of rootView and builds the binding, or throws
   * NullPointerException naming the first missing id. It inflates nothing, so it also serves view
   * trees inflated elsewhere.
   */
  public static ActivityProductDeliveryV2Binding bind(View rootView) {
    // Holds the id currently being looked up. Each step writes it before its lookup, so after a
    // break it still identifies the view that was not found.
    int id;
    // Labeled block used as a single exit for all failures. Any break jumps past the return to the
    // error code at the end, and control cannot fall out of the block normally because the block
    // ends in a return.
    missingId: {
      // Lookups run in alphabetical order of their ids. When several views are missing, this order
      // decides which one is reported, and later ids are not checked.
      id = R.id.btn_submit;
      // findChildViewById is generic in its return type, so the assignment to an OptWrapperButton
      // inserts a cast. A view with this id but of another class raises ClassCastException here
      // rather than producing null.
      OptWrapperButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.center_address_tv;
      TextView centerAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (centerAddressTv == null) {
        break missingId;
      }

      id = R.id.center_mobile_tv;
      TextView centerMobileTv = ViewBindings.findChildViewById(rootView, id);
      if (centerMobileTv == null) {
        break missingId;
      }

      id = R.id.copy_operate_address_tv;
      TextView copyOperateAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (copyOperateAddressTv == null) {
        break missingId;
      }

      id = R.id.delivery_operate_center_view;
      // Fetched as a plain View because only its binding is kept. The null check must come before
      // the nested bind, which receives this view as its root.
      View deliveryOperateCenterView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOperateCenterView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so if
      // DeliveryPageOperateCenterBinding.bind throws, none of the lookups below run.
      DeliveryPageOperateCenterBinding binding_deliveryOperateCenterView = DeliveryPageOperateCenterBinding.bind(deliveryOperateCenterView);

      id = R.id.insured_price;
      InsuredPriceView insuredPrice = ViewBindings.findChildViewById(rootView, id);
      if (insuredPrice == null) {
        break missingId;
      }

      id = R.id.iv_address_arrow;
      ImageView ivAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressArrow == null) {
        break missingId;
      }

      id = R.id.iv_address_arrow2;
      ImageView ivAddressArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_delivery;
      ImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.iv_logistic_rebate;
      ImageView ivLogisticRebate = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticRebate == null) {
        break missingId;
      }

      id = R.id.ll_address_title_new;
      LinearLayout llAddressTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (llAddressTitleNew == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_delivery_type;
      LinearLayout llDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryType == null) {
        break missingId;
      }

      id = R.id.ll_delivery_type_empty;
      LinearLayout llDeliveryTypeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryTypeEmpty == null) {
        break missingId;
      }

      id = R.id.ll_logistic_rebate;
      LinearLayout llLogisticRebate = ViewBindings.findChildViewById(rootView, id);
      if (llLogisticRebate == null) {
        break missingId;
      }

      id = R.id.need_select;
      LinearLayout needSelect = ViewBindings.findChildViewById(rootView, id);
      if (needSelect == null) {
        break missingId;
      }

      id = R.id.operate_center;
      LinearLayout operateCenter = ViewBindings.findChildViewById(rootView, id);
      if (operateCenter == null) {
        break missingId;
      }

      id = R.id.platform_address;
      LinearLayout platformAddress = ViewBindings.findChildViewById(rootView, id);
      if (platformAddress == null) {
        break missingId;
      }

      id = R.id.recycler_view_platform_address;
      RecyclerView recyclerViewPlatformAddress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlatformAddress == null) {
        break missingId;
      }

      id = R.id.rl_empty_address;
      RelativeLayout rlEmptyAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyAddress == null) {
        break missingId;
      }

      id = R.id.rl_pickup_time;
      RelativeLayout rlPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (rlPickupTime == null) {
        break missingId;
      }

      id = R.id.rl_product_delivery_address;
      RelativeLayout rlProductDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlProductDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.rl_tip_view;
      RelativeLayout rlTipView = ViewBindings.findChildViewById(rootView, id);
      if (rlTipView == null) {
        break missingId;
      }

      id = R.id.scroll_ll;
      LinearLayout scrollLl = ViewBindings.findChildViewById(rootView, id);
      if (scrollLl == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LuBanTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      FrameLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_accept_address_title_new;
      TextView tvAcceptAddressTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptAddressTitleNew == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_pickup_address_hint;
      TextView tvDeliveryPickupAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPickupAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_delivery_pickup_address_hint2;
      TextView tvDeliveryPickupAddressHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPickupAddressHint2 == null) {
        break missingId;
      }

      id = R.id.tv_delivery_pickup_time;
      TextView tvDeliveryPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPickupTime == null) {
        break missingId;
      }

      id = R.id.tv_discount_label;
      TextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tv_empty_address_hint;
      TextView tvEmptyAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_insured_remind;
      TextView tvInsuredRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuredRemind == null) {
        break missingId;
      }

      id = R.id.tv_last_month_num;
      TextView tvLastMonthNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthNum == null) {
        break missingId;
      }

      id = R.id.tv_logistic_rebate_this;
      TextView tvLogisticRebateThis = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticRebateThis == null) {
        break missingId;
      }

      id = R.id.tv_logistic_rebate_tv;
      TextView tvLogisticRebateTv = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticRebateTv == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens here, after the
      // lookups, so a root of the wrong class whose children are all present fails with
      // ClassCastException rather than with the missing-id message.
      return new ActivityProductDeliveryV2Binding((RelativeLayout) rootView, btnSubmit,
          centerAddressTv, centerMobileTv, copyOperateAddressTv, binding_deliveryOperateCenterView,
          insuredPrice, ivAddressArrow, ivAddressArrow2, ivDelivery, ivLogisticRebate,
          llAddressTitleNew, llBottom, llDeliveryType, llDeliveryTypeEmpty, llLogisticRebate,
          needSelect, operateCenter, platformAddress, recyclerViewPlatformAddress, rlEmptyAddress,
          rlPickupTime, rlProductDeliveryAddress, rlTipView, scrollLl, tabLayout, toolBar,
          tvAcceptAddressTitleNew, tvAddress, tvDeliveryPickupAddressHint,
          tvDeliveryPickupAddressHint2, tvDeliveryPickupTime, tvDiscountLabel, tvEmptyAddressHint,
          tvInsuredRemind, tvLastMonthNum, tvLogisticRebateThis, tvLogisticRebateTv, tvPhoneNum);
    }
    // Only reached through a break. getResourceName turns the numeric id into its full name. For
    // example, if btn_submit is found but center_address_tv is not, id still equals
    // R.id.center_address_tv and the message ends in <package>:id/center_address_tv. This local
    // variable shares its name with the block label without clashing, because Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
