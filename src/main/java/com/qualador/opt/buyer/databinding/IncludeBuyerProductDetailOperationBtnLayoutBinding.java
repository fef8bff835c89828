/*
 * Holds typed references to the seven LuBanButton views of the operation-button layout and to its
 * LinearLayout root, so callers reach them through fields instead of repeated id lookups. Both
 * inflate overloads parse the layout and pass its top view to bind. bind looks up each button by
 * id and builds the instance through the private constructor. It can also wrap a view that was
 * inflated elsewhere. If a lookup finds nothing, binding stops with a NullPointerException that
 * names the missing id.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeBuyerProductDetailOperationBtnLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind stores the same object in
   * llOperateButton.
   */
  private final LinearLayout rootView;

  public final LuBanButton buyerProductDetailApplyAfterSale;

  public final LuBanButton buyerProductDetailCancelAfterSale;

  public final LuBanButton buyerProductDetailViewAfterSaleDetail;

  public final LuBanButton buyerProductDetailViewOrderDetail;

  /**
   * Not found by lookup: bind assigns the root view itself here, so this field and getRoot always
   * return the same object.
   */
  public final LinearLayout llOperateButton;

  public final LuBanButton tvConfirmReceive;

  public final LuBanButton tvGo2Pay;

  public final LuBanButton tvRemind;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so a finished binding
   * never holds a null button.
   */
  private IncludeBuyerProductDetailOperationBtnLayoutBinding(LinearLayout rootView,
      LuBanButton buyerProductDetailApplyAfterSale,
      LuBanButton buyerProductDetailCancelAfterSale,
      LuBanButton buyerProductDetailViewAfterSaleDetail,
      LuBanButton buyerProductDetailViewOrderDetail,
      LinearLayout llOperateButton, LuBanButton tvConfirmReceive,
      LuBanButton tvGo2Pay, LuBanButton tvRemind) {
    this.rootView = rootView;
    this.buyerProductDetailApplyAfterSale = buyerProductDetailApplyAfterSale;
    this.buyerProductDetailCancelAfterSale = buyerProductDetailCancelAfterSale;
    this.buyerProductDetailViewAfterSaleDetail = buyerProductDetailViewAfterSaleDetail;
    this.buyerProductDetailViewOrderDetail = buyerProductDetailViewOrderDetail;
    this.llOperateButton = llOperateButton;
    this.tvConfirmReceive = tvConfirmReceive;
    this.tvGo2Pay = tvGo2Pay;
    this.tvRemind = tvRemind;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view gets no parent-derived layout params and is left
   * unattached.
   */
  public static IncludeBuyerProductDetailOperationBtnLayoutBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeBuyerProductDetailOperationBtnLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent while always passing false for attaching lets it build layout
    // params that suit parent, while the add itself stays with this method; with attachToParent
    // true the view goes to the end of parent's children, and parent must then be non-null.
    View root = inflater.inflate(R.layout.include_buyer_product_detail_operation_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeBuyerProductDetailOperationBtnLayoutBinding bind(View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a break out of this block leaves id
    // naming the view that failed; lookups run in field order and only the first absent one is
    // reported.
    missingId: {
      id = R.id.buyer_product_detail_apply_after_sale;
      LuBanButton buyerProductDetailApplyAfterSale = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (buyerProductDetailApplyAfterSale == null) {
        break missingId;
      }

      id = R.id.buyer_product_detail_cancel_after_sale;
      LuBanButton buyerProductDetailCancelAfterSale = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (buyerProductDetailCancelAfterSale == null) {
        break missingId;
      }

      id = R.id.buyer_product_detail_view_after_sale_detail;
      LuBanButton buyerProductDetailViewAfterSaleDetail = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (buyerProductDetailViewAfterSaleDetail == null) {
        break missingId;
      }

      id = R.id.buyer_product_detail_view_order_detail;
      LuBanButton buyerProductDetailViewOrderDetail = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (buyerProductDetailViewOrderDetail == null) {
        break missingId;
      }

      // The lookup searches only the root's children and their descendants, never the root, so the
      // root is reused here; the cast throws ClassCastException if the bound view is not a
      // LinearLayout.
      LinearLayout llOperateButton = (LinearLayout) rootView;

      id = R.id.tv_confirm_receive;
      LuBanButton tvConfirmReceive = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmReceive == null) {
        break missingId;
      }

      id = R.id.tv_go2_pay;
      LuBanButton tvGo2Pay = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (tvGo2Pay == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      LuBanButton tvRemind = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      return new IncludeBuyerProductDetailOperationBtnLayoutBinding((LinearLayout) rootView,
          buyerProductDetailApplyAfterSale, buyerProductDetailCancelAfterSale,
          buyerProductDetailViewAfterSaleDetail, buyerProductDetailViewOrderDetail,
          llOperateButton, tvConfirmReceive, tvGo2Pay, tvRemind);
    }
    // For example, if tv_remind is absent, the six earlier lookups succeed, id still holds
    // R.id.tv_remind, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
