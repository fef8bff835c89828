/*
 * Binds the product detail info layout: a LinearLayout root with direct child views plus six
 * included sub-layouts, each wrapped in its own binding. inflate creates the tree and defers to
 * bind, which walks eighteen ids in a fixed order. For an included layout, bind first finds the
 * include's root as a plain View and then calls that layout's bind. Any missing view stops the
 * walk with a NullPointerException naming its id.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.databinding.PopLayoutPriceDetail2Binding;
import com.qualador.opt.seller.R;

public final class ItemProductDetailProductInfoBinding implements ViewBinding {
  /**
   * The LinearLayout root; bind casts rootView to it only at the end, once every lookup has
   * succeeded.
   */
  private final LinearLayout rootView;

  /**
   * Nested binding over the include whose root has id include_settle_debit_balance; its child
   * views are reached through it, not through this class.
   */
  public final LayoutSettleDebitBalanceBinding includeSettleDebitBalance;

  public final LayoutSettleDebitDetailBinding includeSettleDebitDetail;

  public final LayoutSettleDetailBinding includeSettleDetail;

  public final LayoutSettleStableSaleBinding includeSettleStableSale;

  public final ItemProductInInspectionStatusBinding inspectionStatusView;

  public final LinearLayout llImeiNo;

  public final LinearLayout llPrePayAmount;

  /**
   * Comes from the optpublic module's binding package rather than this one, yet it is bound the
   * same way as the seller includes.
   */
  public final PopLayoutPriceDetail2Binding llPriceDetailContainer;

  public final ImageView productTypeFlag;

  public final FrameLayout skuFl;

  public final TextView tvImeiCopy;

  public final TextView tvImeiNo;

  public final TextView tvItemTransitionHint;

  public final TextView tvP2Price;

  public final TextView tvPrePayAmount;

  public final TextView tvProductNum;

  public final TextView tvProductNumCopy;

  public final TextView tvSkuName;

  private ItemProductDetailProductInfoBinding(LinearLayout rootView,
      LayoutSettleDebitBalanceBinding includeSettleDebitBalance,
      LayoutSettleDebitDetailBinding includeSettleDebitDetail,
      LayoutSettleDetailBinding includeSettleDetail,
      LayoutSettleStableSaleBinding includeSettleStableSale,
      ItemProductInInspectionStatusBinding inspectionStatusView,
      LinearLayout llImeiNo, LinearLayout llPrePayAmount,
      PopLayoutPriceDetail2Binding llPriceDetailContainer,
      ImageView productTypeFlag, FrameLayout skuFl, TextView tvImeiCopy,
      TextView tvImeiNo, TextView tvItemTransitionHint,
      TextView tvP2Price, TextView tvPrePayAmount, TextView tvProductNum,
      TextView tvProductNumCopy, TextView tvSkuName) {
    this.rootView = rootView;
    this.includeSettleDebitBalance = includeSettleDebitBalance;
    this.includeSettleDebitDetail = includeSettleDebitDetail;
    this.includeSettleDetail = includeSettleDetail;
    this.includeSettleStableSale = includeSettleStableSale;
    this.inspectionStatusView = inspectionStatusView;
    this.llImeiNo = llImeiNo;
    this.llPrePayAmount = llPrePayAmount;
    this.llPriceDetailContainer = llPriceDetailContainer;
    this.productTypeFlag = productTypeFlag;
    this.skuFl = skuFl;
    this.tvImeiCopy = tvImeiCopy;
    this.tvImeiNo = tvImeiNo;
    this.tvItemTransitionHint = tvItemTransitionHint;
    this.tvP2Price = tvP2Price;
    this.tvPrePayAmount = tvPrePayAmount;
    this.tvProductNum = tvProductNum;
    this.tvProductNumCopy = tvProductNumCopy;
    this.tvSkuName = tvSkuName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemProductDetailProductInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same inflate-then-bind flow. Attaching after inflating means the LinearLayout root takes
   * layout params from parent, and attachToParent true with a null parent fails in addView.
   */
  public static ItemProductDetailProductInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductDetailProductInfoBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step assigns id before its lookup, so after a break id names exactly the view that was
    // not found.
    missingId: {
      id = R.id.include_settle_debit_balance;
      // Kept as a plain View, because the nested bind below takes a View and turns it into the
      // typed include binding.
      View includeSettleDebitBalance = ViewBindings.findChildViewById(rootView, id);
      if (includeSettleDebitBalance == null) {
        break missingId;
      }
      // The nested bind runs at once, before later ids are searched, so any exception it throws
      // stops the remaining lookups here.
      LayoutSettleDebitBalanceBinding binding_includeSettleDebitBalance = LayoutSettleDebitBalanceBinding.bind(includeSettleDebitBalance);

      id = R.id.include_settle_debit_detail;
      View includeSettleDebitDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeSettleDebitDetail == null) {
        break missingId;
      }
      LayoutSettleDebitDetailBinding binding_includeSettleDebitDetail = LayoutSettleDebitDetailBinding.bind(includeSettleDebitDetail);

      id = R.id.include_settle_detail;
      View includeSettleDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeSettleDetail == null) {
        break missingId;
      }
      LayoutSettleDetailBinding binding_includeSettleDetail = LayoutSettleDetailBinding.bind(includeSettleDetail);

      id = R.id.include_settle_stable_sale;
      View includeSettleStableSale = ViewBindings.findChildViewById(rootView, id);
      if (includeSettleStableSale == null) {
        break missingId;
      }
      LayoutSettleStableSaleBinding binding_includeSettleStableSale = LayoutSettleStableSaleBinding.bind(includeSettleStableSale);

      id = R.id.inspection_status_view;
      View inspectionStatusView = ViewBindings.findChildViewById(rootView, id);
      if (inspectionStatusView == null) {
        break missingId;
      }
      // Same pattern: the include's root id must be present here, and that root is then handed to
      // ItemProductInInspectionStatusBinding.bind.
      ItemProductInInspectionStatusBinding binding_inspectionStatusView = ItemProductInInspectionStatusBinding.bind(inspectionStatusView);

      id = R.id.ll_imei_no;
      LinearLayout llImeiNo = ViewBindings.findChildViewById(rootView, id);
      if (llImeiNo == null) {
        break missingId;
      }

      id = R.id.ll_pre_pay_amount;
      LinearLayout llPrePayAmount = ViewBindings.findChildViewById(rootView, id);
      if (llPrePayAmount == null) {
        break missingId;
      }

      id = R.id.ll_price_detail_container;
      View llPriceDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDetailContainer == null) {
        break missingId;
      }
      // The last nested binding; every lookup after this point is a direct view with no further
      // binding layer.
      PopLayoutPriceDetail2Binding binding_llPriceDetailContainer = PopLayoutPriceDetail2Binding.bind(llPriceDetailContainer);

      id = R.id.product_type_flag;
      ImageView productTypeFlag = ViewBindings.findChildViewById(rootView, id);
      if (productTypeFlag == null) {
        break missingId;
      }

      // The lookup searches all descendants of rootView, so skuFl may sit at any depth under the
      // root, not only as a direct child.
      id = R.id.sku_fl;
      FrameLayout skuFl = ViewBindings.findChildViewById(rootView, id);
      if (skuFl == null) {
        break missingId;
      }

      id = R.id.tv_imei_copy;
      TextView tvImeiCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiCopy == null) {
        break missingId;
      }

      id = R.id.tv_imei_no;
      TextView tvImeiNo = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNo == null) {
        break missingId;
      }

      id = R.id.tv_item_transition_hint;
      TextView tvItemTransitionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTransitionHint == null) {
        break missingId;
      }

      // If tv_p2_price and tv_sku_name were both missing, the message would name tv_p2_price, the
      // earlier of the two in this sequence.
      id = R.id.tv_p2_price;
      TextView tvP2Price = ViewBindings.findChildViewById(rootView, id);
      if (tvP2Price == null) {
        break missingId;
      }

      id = R.id.tv_pre_pay_amount;
      TextView tvPrePayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePayAmount == null) {
        break missingId;
      }

      id = R.id.tv_product_num;
      TextView tvProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNum == null) {
        break missingId;
      }

      id = R.id.tv_product_num_copy;
      TextView tvProductNumCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNumCopy == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list exactly. Several
      // neighbouring arguments are TextViews, so a swap would still compile and wire the wrong
      // views.
      return new ItemProductDetailProductInfoBinding((LinearLayout) rootView,
          binding_includeSettleDebitBalance, binding_includeSettleDebitDetail,
          binding_includeSettleDetail, binding_includeSettleStableSale, binding_inspectionStatusView,
          llImeiNo, llPrePayAmount, binding_llPriceDetailContainer, productTypeFlag, skuFl,
          tvImeiCopy, tvImeiNo, tvItemTransitionHint, tvP2Price, tvPrePayAmount, tvProductNum,
          tvProductNumCopy, tvSkuName);
    }
    // Resolves the failing numeric id to its full resource name so the message is readable; an id
    // unknown to the resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
