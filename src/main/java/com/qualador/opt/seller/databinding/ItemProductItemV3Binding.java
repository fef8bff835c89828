/*
 * Holds typed references to the children of the item_product_item_v3 layout, so callers reach each
 * one through a public final field instead of repeated lookups. Both inflate overloads build the
 * view tree and pass its root to bind, and bind can also be called on a tree built elsewhere. bind
 * looks up each required child by resource ID in a fixed order, then either returns a filled
 * holder or throws naming the first ID it could not find. The root itself must be a
 * ProductItemContainer, and the price area is exposed as its own nested binding rather than as a
 * view.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.databinding.ProductPriceAreaLayoutNewBinding;
import com.qualador.opt.optpublic.widget.OperateButton;
import com.qualador.opt.optpublic.widget.ProductItemContainer;
import com.qualador.opt.seller.R;
import com.google.android.material.textview.MaterialTextView;
import com.rensalia.button.widget.buttongroup.OptButtonGroup;

/**
 * Instances can only come from bind, because the constructor is private, so each final field is
 * set once to a view that bind has already confirmed is present.
 */
public final class ItemProductItemV3Binding implements ViewBinding {
  /**
   * This is the same object as productContainer, and it lets getRoot return the narrower
   * ProductItemContainer type.
   */
  @NonNull
  private final ProductItemContainer rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this ID; bind only checks that a
   * view with this ID exists.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Also a plain View, found and checked the same way as bottomLine.
   */
  @NonNull
  public final View dividerLinePrice;

  @NonNull
  public final LinearLayout exceptionTip;

  @NonNull
  public final MaterialTextView exceptionTipTv;

  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final FrameLayout flOperate;

  @NonNull
  public final ImageView imgvDelayPayHelp;

  @NonNull
  public final ImageView ivTipSchedule;

  @NonNull
  public final LinearLayout llConfirmRisk;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llInspectionSpecific;

  @NonNull
  public final OptButtonGroup llOperate;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final LinearLayout llSellImmediate;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView logisticsCodeArea;

  /**
   * Not a view but the binding of the price area subtree, which bind builds from the view found at
   * price_showcase; reach the price views through this object's own fields.
   */
  @NonNull
  public final ProductPriceAreaLayoutNewBinding priceShowcase;

  /**
   * Never looked up by ID: bind fills it by casting the root, so it is the same instance as
   * rootView and getRoot().
   */
  @NonNull
  public final ProductItemContainer productContainer;

  @NonNull
  public final LinearLayout productItemDescLl;

  @NonNull
  public final RelativeLayout rlReturnContent;

  @NonNull
  public final OperateButton tvAfterSalesDetails;

  @NonNull
  public final OperateButton tvAppealDetail;

  @NonNull
  public final OperateButton tvApplyAppeal;

  @NonNull
  public final OperateButton tvApplyReturns;

  @NonNull
  public final OperateButton tvChangeReturnMethod;

  @NonNull
  public final TextView tvCheckSellImmediately;

  @NonNull
  public final OperateButton tvConfirmSell;

  @NonNull
  public final MaterialTextView tvDelayPayHelp;

  @NonNull
  public final MaterialTextView tvDelayPayHelpCheck;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvInspect;

  @NonNull
  public final TextView tvItemTransitionHint2;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final OperateButton tvRemind;

  @NonNull
  public final TextView tvRemindInspection;

  @NonNull
  public final OperateButton tvReturnDetail;

  @NonNull
  public final TextView tvStableSalePrice;

  @NonNull
  public final TextView tvTipSchedule;

  /**
   * Stores the resolved views unchanged and performs no checks of its own, which is why only bind
   * calls it, after verifying every lookup.
   */
  private ItemProductItemV3Binding(@NonNull ProductItemContainer rootView,
      @NonNull View bottomLine, @NonNull View dividerLinePrice,
      @NonNull LinearLayout exceptionTip, @NonNull MaterialTextView exceptionTipTv,
      @NonNull LinearLayout flContent, @NonNull FrameLayout flOperate,
      @NonNull ImageView imgvDelayPayHelp, @NonNull ImageView ivTipSchedule,
      @NonNull LinearLayout llConfirmRisk, @NonNull LinearLayout llDescription,
      @NonNull LinearLayout llInspectionSpecific, @NonNull OptButtonGroup llOperate,
      @NonNull LinearLayout llSchedule, @NonNull LinearLayout llSellImmediate,
      @NonNull LinearLayout llTips, @NonNull TextView logisticsCodeArea,
      @NonNull ProductPriceAreaLayoutNewBinding priceShowcase,
      @NonNull ProductItemContainer productContainer, @NonNull LinearLayout productItemDescLl,
      @NonNull RelativeLayout rlReturnContent, @NonNull OperateButton tvAfterSalesDetails,
      @NonNull OperateButton tvAppealDetail, @NonNull OperateButton tvApplyAppeal,
      @NonNull OperateButton tvApplyReturns, @NonNull OperateButton tvChangeReturnMethod,
      @NonNull TextView tvCheckSellImmediately, @NonNull OperateButton tvConfirmSell,
      @NonNull MaterialTextView tvDelayPayHelp, @NonNull MaterialTextView tvDelayPayHelpCheck,
      @NonNull TextView tvDelete, @NonNull TextView tvDescription, @NonNull TextView tvInspect,
      @NonNull TextView tvItemTransitionHint2, @NonNull TextView tvRecharge,
      @NonNull OperateButton tvRemind, @NonNull TextView tvRemindInspection,
      @NonNull OperateButton tvReturnDetail, @NonNull TextView tvStableSalePrice,
      @NonNull TextView tvTipSchedule) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.dividerLinePrice = dividerLinePrice;
    this.exceptionTip = exceptionTip;
    this.exceptionTipTv = exceptionTipTv;
    this.flContent = flContent;
    this.flOperate = flOperate;
    this.imgvDelayPayHelp = imgvDelayPayHelp;
    this.ivTipSchedule = ivTipSchedule;
    this.llConfirmRisk = llConfirmRisk;
    this.llDescription = llDescription;
    this.llInspectionSpecific = llInspectionSpecific;
    this.llOperate = llOperate;
    this.llSchedule = llSchedule;
    this.llSellImmediate = llSellImmediate;
    this.llTips = llTips;
    this.logisticsCodeArea = logisticsCodeArea;
    this.priceShowcase = priceShowcase;
    this.productContainer = productContainer;
    this.productItemDescLl = productItemDescLl;
    this.rlReturnContent = rlReturnContent;
    this.tvAfterSalesDetails = tvAfterSalesDetails;
    this.tvAppealDetail = tvAppealDetail;
    this.tvApplyAppeal = tvApplyAppeal;
    this.tvApplyReturns = tvApplyReturns;
    this.tvChangeReturnMethod = tvChangeReturnMethod;
    this.tvCheckSellImmediately = tvCheckSellImmediately;
    this.tvConfirmSell = tvConfirmSell;
    this.tvDelayPayHelp = tvDelayPayHelp;
    this.tvDelayPayHelpCheck = tvDelayPayHelpCheck;
    this.tvDelete = tvDelete;
    this.tvDescription = tvDescription;
    this.tvInspect = tvInspect;
    this.tvItemTransitionHint2 = tvItemTransitionHint2;
    this.tvRecharge = tvRecharge;
    this.tvRemind = tvRemind;
    this.tvRemindInspection = tvRemindInspection;
    this.tvReturnDetail = tvReturnDetail;
    this.tvStableSalePrice = tvStableSalePrice;
    this.tvTipSchedule = tvTipSchedule;
  }

  /**
   * Returns the root that bind cast, typed as ProductItemContainer so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public ProductItemContainer getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; use the three-argument form when the item goes into a list or another parent.
   */
  @NonNull
  public static ItemProductItemV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and attaches as a separate step, so the parent only supplies layout
   * params during inflation; when attachToParent is true, parent must not be null because addView
   * is called on it.
   */
  @NonNull
  public static ItemProductItemV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes LayoutInflater build LayoutParams from the
    // parent while still returning the layout's own root rather than the parent, which is the tree
    // bind must search.
    View root = inflater.inflate(R.layout.item_product_item_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the root has already been added to parent
    // whenever attachToParent was true.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and throws if any is absent; each lookup result is
   * assigned to a variable of the field's type, so a view of another class fails with
   * ClassCastException instead of the missing-ID message.
   */
  @NonNull
  public static ItemProductItemV3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks out to the error path below,
    // while full success returns from inside the block, so the code after the block runs only on
    // failure.
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the ID that failed;
      // for example, if bottom_line is found but divider_line_price is not, the message names
      // divider_line_price.
      id = R.id.bottom_line;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // and returns null when nothing with this ID exists.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.divider_line_price;
      View dividerLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (dividerLinePrice == null) {
        break missingId;
      }

      id = R.id.exception_tip;
      LinearLayout exceptionTip = ViewBindings.findChildViewById(rootView, id);
      if (exceptionTip == null) {
        break missingId;
      }

      id = R.id.exception_tip_tv;
      MaterialTextView exceptionTipTv = ViewBindings.findChildViewById(rootView, id);
      if (exceptionTipTv == null) {
        break missingId;
      }

      id = R.id.fl_content;
      LinearLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_operate;
      FrameLayout flOperate = ViewBindings.findChildViewById(rootView, id);
      if (flOperate == null) {
        break missingId;
      }

      id = R.id.imgv_delay_pay_help;
      ImageView imgvDelayPayHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgvDelayPayHelp == null) {
        break missingId;
      }

      id = R.id.iv_tip_schedule;
      ImageView ivTipSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivTipSchedule == null) {
        break missingId;
      }

      id = R.id.ll_confirm_risk;
      LinearLayout llConfirmRisk = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmRisk == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ll_inspection_specific;
      LinearLayout llInspectionSpecific = ViewBindings.findChildViewById(rootView, id);
      if (llInspectionSpecific == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      OptButtonGroup llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.ll_schedule;
      LinearLayout llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.ll_sell_immediate;
      LinearLayout llSellImmediate = ViewBindings.findChildViewById(rootView, id);
      if (llSellImmediate == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.logistics_code_area;
      TextView logisticsCodeArea = ViewBindings.findChildViewById(rootView, id);
      if (logisticsCodeArea == null) {
        break missingId;
      }

      id = R.id.price_showcase;
      // Looked up as a plain View first, so its absence takes the same missing-ID path as the
      // other children before the nested binding is built.
      View priceShowcase = ViewBindings.findChildViewById(rootView, id);
      if (priceShowcase == null) {
        break missingId;
      }
      // Hands the inner views of the price area to ProductPriceAreaLayoutNewBinding.bind; any
      // exception it raises propagates out of this method unchanged.
      ProductPriceAreaLayoutNewBinding binding_priceShowcase = ProductPriceAreaLayoutNewBinding.bind(priceShowcase);

      // The root is cast directly instead of looked up; because this cast comes after the price
      // area, a root of the wrong class shows up as ClassCastException only when all the earlier
      // IDs were found.
      ProductItemContainer productContainer = (ProductItemContainer) rootView;

      id = R.id.product_item_desc_ll;
      LinearLayout productItemDescLl = ViewBindings.findChildViewById(rootView, id);
      if (productItemDescLl == null) {
        break missingId;
      }

      id = R.id.rl_return_content;
      RelativeLayout rlReturnContent = ViewBindings.findChildViewById(rootView, id);
      if (rlReturnContent == null) {
        break missingId;
      }

      id = R.id.tv_after_sales_details;
      OperateButton tvAfterSalesDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSalesDetails == null) {
        break missingId;
      }

      id = R.id.tv_appeal_detail;
      OperateButton tvAppealDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealDetail == null) {
        break missingId;
      }

      id = R.id.tv_apply_appeal;
      OperateButton tvApplyAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAppeal == null) {
        break missingId;
      }

      id = R.id.tv_apply_returns;
      OperateButton tvApplyReturns = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyReturns == null) {
        break missingId;
      }

      id = R.id.tv_change_return_method;
      OperateButton tvChangeReturnMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeReturnMethod == null) {
        break missingId;
      }

      id = R.id.tv_check_sell_immediately;
      TextView tvCheckSellImmediately = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckSellImmediately == null) {
        break missingId;
      }

      id = R.id.tv_confirm_sell;
      OperateButton tvConfirmSell = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSell == null) {
        break missingId;
      }

      id = R.id.tv_delay_pay_help;
      MaterialTextView tvDelayPayHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayPayHelp == null) {
        break missingId;
      }

      id = R.id.tv_delay_pay_help_check;
      MaterialTextView tvDelayPayHelpCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayPayHelpCheck == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_inspect;
      TextView tvInspect = ViewBindings.findChildViewById(rootView, id);
      if (tvInspect == null) {
        break missingId;
      }

      id = R.id.tv_item_transition_hint_2;
      TextView tvItemTransitionHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTransitionHint2 == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      OperateButton tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind_inspection;
      TextView tvRemindInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindInspection == null) {
        break missingId;
      }

      id = R.id.tv_return_detail;
      OperateButton tvReturnDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDetail == null) {
        break missingId;
      }

      id = R.id.tv_stable_sale_price;
      TextView tvStableSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStableSalePrice == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means every required ID resolved.
      id = R.id.tv_tip_schedule;
      TextView tvTipSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSchedule == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so the rootView field and
      // productContainer refer to the same object.
      return new ItemProductItemV3Binding((ProductItemContainer) rootView, bottomLine,
          dividerLinePrice, exceptionTip, exceptionTipTv, flContent, flOperate, imgvDelayPayHelp,
          ivTipSchedule, llConfirmRisk, llDescription, llInspectionSpecific, llOperate, llSchedule,
          llSellImmediate, llTips, logisticsCodeArea, binding_priceShowcase, productContainer,
          productItemDescLl, rlReturnContent, tvAfterSalesDetails, tvAppealDetail, tvApplyAppeal,
          tvApplyReturns, tvChangeReturnMethod, tvCheckSellImmediately, tvConfirmSell,
          tvDelayPayHelp, tvDelayPayHelpCheck, tvDelete, tvDescription, tvInspect,
          tvItemTransitionHint2, tvRecharge, tvRemind, tvRemindInspection, tvReturnDetail,
          tvStableSalePrice, tvTipSchedule);
    }
    // Converts the numeric ID into its resource name, in package:type/entry form, so the message
    // is readable; id is never stale here because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that want to recover must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
