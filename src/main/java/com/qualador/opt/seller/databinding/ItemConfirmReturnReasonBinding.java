/*
 * Binds the item_confirm_return_reason layout. Its LinearLayout root also serves as containerLl,
 * and sixteen named child views hang under it. The inflate methods build the tree and pass the
 * root to bind. bind checks fourteen child IDs one after another. The first one that comes back
 * null aborts with a NullPointerException naming it. Only when all fourteen are found does bind
 * construct the binding, whose final fields then expose each view.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemConfirmReturnReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final LinearLayout itemCellCheckResult;

  @NonNull
  public final LinearLayout itemCellPrice;

  @NonNull
  public final LinearLayout itemCellStableSale;

  /**
   * Typed as EditText, so the view with ID item_et_reason must be an EditText or the cast in bind
   * throws.
   */
  @NonNull
  public final EditText itemEtReason;

  @NonNull
  public final FrameLayout itemFlCell;

  @NonNull
  public final LinearLayout itemLlComplain;

  @NonNull
  public final LinearLayout itemLlReport;

  @NonNull
  public final TextView itemTvComplain;

  @NonNull
  public final TextView itemTvRePriceInner;

  @NonNull
  public final TextView itemTvReport;

  @NonNull
  public final TextView itemTvStableSalePrice;

  @NonNull
  public final TextView itemTvTodayPrice;

  /**
   * Typed as plain View, so the view with ID item_view_line may be of any view class; bind does no
   * cast for it.
   */
  @NonNull
  public final View itemViewLine;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final TextView tvRePrice;

  /**
   * The argument order matches the field order and the order of lookups in bind; the first two
   * arguments are the same root object.
   */
  private ItemConfirmReturnReasonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLl, @NonNull LinearLayout itemCellCheckResult,
      @NonNull LinearLayout itemCellPrice, @NonNull LinearLayout itemCellStableSale,
      @NonNull EditText itemEtReason, @NonNull FrameLayout itemFlCell,
      @NonNull LinearLayout itemLlComplain, @NonNull LinearLayout itemLlReport,
      @NonNull TextView itemTvComplain, @NonNull TextView itemTvRePriceInner,
      @NonNull TextView itemTvReport, @NonNull TextView itemTvStableSalePrice,
      @NonNull TextView itemTvTodayPrice, @NonNull View itemViewLine, @NonNull TextView reasonTv,
      @NonNull TextView tvRePrice) {
    this.rootView = rootView;
    this.containerLl = containerLl;
    this.itemCellCheckResult = itemCellCheckResult;
    this.itemCellPrice = itemCellPrice;
    this.itemCellStableSale = itemCellStableSale;
    this.itemEtReason = itemEtReason;
    this.itemFlCell = itemFlCell;
    this.itemLlComplain = itemLlComplain;
    this.itemLlReport = itemLlReport;
    this.itemTvComplain = itemTvComplain;
    this.itemTvRePriceInner = itemTvRePriceInner;
    this.itemTvReport = itemTvReport;
    this.itemTvStableSalePrice = itemTvStableSalePrice;
    this.itemTvTodayPrice = itemTvTodayPrice;
    this.itemViewLine = itemViewLine;
    this.reasonTv = reasonTv;
    this.tvRePrice = tvRePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmReturnReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmReturnReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params during inflation; attachToParent true then calls addView on
    // it, so a null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.item_confirm_return_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmReturnReasonBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fourteen lookups below sets id first and breaks on null, so id always names the
    // lookup that failed when the block is left by a break.
    missingId: {
      // No lookup is done for containerLl, because the root stands in for it; this cast is the
      // only check it gets.
      LinearLayout containerLl = (LinearLayout) rootView;

      // Lookups run in the same alphabetical order as the fields; if item_cell_price and reason_tv
      // are both missing, the error names item_cell_price, because it is checked first.
      id = R.id.item_cell_check_result;
      LinearLayout itemCellCheckResult = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemCellCheckResult == null) {
        break missingId;
      }

      id = R.id.item_cell_price;
      LinearLayout itemCellPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemCellPrice == null) {
        break missingId;
      }

      id = R.id.item_cell_stable_sale;
      LinearLayout itemCellStableSale = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemCellStableSale == null) {
        break missingId;
      }

      // The cast succeeds only if the view with ID item_et_reason is an EditText.
      id = R.id.item_et_reason;
      EditText itemEtReason = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (itemEtReason == null) {
        break missingId;
      }

      // The cast succeeds only if the view with ID item_fl_cell is a FrameLayout.
      id = R.id.item_fl_cell;
      FrameLayout itemFlCell = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemFlCell == null) {
        break missingId;
      }

      id = R.id.item_ll_complain;
      LinearLayout itemLlComplain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLlComplain == null) {
        break missingId;
      }

      id = R.id.item_ll_report;
      LinearLayout itemLlReport = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLlReport == null) {
        break missingId;
      }

      id = R.id.item_tv_complain;
      TextView itemTvComplain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTvComplain == null) {
        break missingId;
      }

      id = R.id.item_tv_re_price_inner;
      TextView itemTvRePriceInner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTvRePriceInner == null) {
        break missingId;
      }

      id = R.id.item_tv_report;
      TextView itemTvReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTvReport == null) {
        break missingId;
      }

      id = R.id.item_tv_stable_sale_price;
      TextView itemTvStableSalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTvStableSalePrice == null) {
        break missingId;
      }

      id = R.id.item_tv_today_price;
      TextView itemTvTodayPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTvTodayPrice == null) {
        break missingId;
      }

      // Only a null result matters here, since the value is kept as a plain View with no cast.
      id = R.id.item_view_line;
      View itemViewLine = ViewBindings.findChildViewById(rootView, id);
      if (itemViewLine == null) {
        break missingId;
      }

      id = R.id.reason_tv;
      TextView reasonTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      // The last lookup; passing it means all fourteen child views were found.
      id = R.id.tv_re_price;
      TextView tvRePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRePrice == null) {
        break missingId;
      }

      // containerLl and the cast rootView are the same object, passed twice to fill both fields.
      return new ItemConfirmReturnReasonBinding((LinearLayout) rootView, containerLl,
          itemCellCheckResult, itemCellPrice, itemCellStableSale, itemEtReason, itemFlCell,
          itemLlComplain, itemLlReport, itemTvComplain, itemTvRePriceInner, itemTvReport,
          itemTvStableSalePrice, itemTvTodayPrice, itemViewLine, reasonTv, tvRePrice);
    }
    // For example, with only item_tv_report missing, id ends up as R.id.item_tv_report, and the
    // message ends with the full name ending in id/item_tv_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
