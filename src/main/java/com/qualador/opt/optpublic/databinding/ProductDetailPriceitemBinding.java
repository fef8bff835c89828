/*
 * Holds the views of the product_detail_priceitem layout, whose root is a LinearLayout. inflate
 * builds the tree and hands the root to bind, which finds nine named descendants and stores them
 * with the root in final public fields. bind either returns a complete object or throws naming the
 * first id it could not find, so no field of a returned instance is ever null.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.freddy.silhouette.widget.button.SleTextButton;

public final class ProductDetailPriceitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountMoneyTv;

  @NonNull
  public final View checkDetailArrow;

  @NonNull
  public final LinearLayout llSetterAmountMoney;

  @NonNull
  public final LinearLayout llSettleCountDetail;

  @NonNull
  public final SleTextButton loseEffect;

  @NonNull
  public final TextView priceNameTv;

  @NonNull
  public final RecyclerView priceitem2Rcv;

  @NonNull
  public final RecyclerView rvFeeDetailContainer;

  @NonNull
  public final CheckBox showDetail;

  /**
   * Only bind calls this, after checking each view, so the constructor does no validation of its
   * own.
   */
  private ProductDetailPriceitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountMoneyTv, @NonNull View checkDetailArrow,
      @NonNull LinearLayout llSetterAmountMoney, @NonNull LinearLayout llSettleCountDetail,
      @NonNull SleTextButton loseEffect, @NonNull TextView priceNameTv,
      @NonNull RecyclerView priceitem2Rcv, @NonNull RecyclerView rvFeeDetailContainer,
      @NonNull CheckBox showDetail) {
    this.rootView = rootView;
    this.amountMoneyTv = amountMoneyTv;
    this.checkDetailArrow = checkDetailArrow;
    this.llSetterAmountMoney = llSetterAmountMoney;
    this.llSettleCountDetail = llSettleCountDetail;
    this.loseEffect = loseEffect;
    this.priceNameTv = priceNameTv;
    this.priceitem2Rcv = priceitem2Rcv;
    this.rvFeeDetailContainer = rvFeeDetailContainer;
    this.showDetail = showDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailPriceitemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_width and layout_height are not turned into
    // layout params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailPriceitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attachToRoot is false, so inflate returns the layout
    // root. The explicit addView does the attaching and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.product_detail_priceitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailPriceitemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each search, so after a break it identifies the lookup that failed.
    // With amount_money_tv present and check_detail_arrow absent, the message names
    // check_detail_arrow, and later ids are never searched.
    missingId: {
      id = R.id.amount_money_tv;
      TextView amountMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (amountMoneyTv == null) {
        break missingId;
      }

      id = R.id.check_detail_arrow;
      // Typed as plain View, so any widget carrying this id satisfies the lookup; typed lookups
      // such as the TextView above throw ClassCastException if the id belongs to another class.
      View checkDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (checkDetailArrow == null) {
        break missingId;
      }

      id = R.id.ll_setter_amount_money;
      LinearLayout llSetterAmountMoney = ViewBindings.findChildViewById(rootView, id);
      if (llSetterAmountMoney == null) {
        break missingId;
      }

      id = R.id.ll_settle_count_detail;
      LinearLayout llSettleCountDetail = ViewBindings.findChildViewById(rootView, id);
      if (llSettleCountDetail == null) {
        break missingId;
      }

      id = R.id.lose_effect;
      SleTextButton loseEffect = ViewBindings.findChildViewById(rootView, id);
      if (loseEffect == null) {
        break missingId;
      }

      id = R.id.price_name_tv;
      TextView priceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (priceNameTv == null) {
        break missingId;
      }

      id = R.id.priceitem2_rcv;
      // Both RecyclerView lookups only resolve the views; nothing here configures them.
      RecyclerView priceitem2Rcv = ViewBindings.findChildViewById(rootView, id);
      if (priceitem2Rcv == null) {
        break missingId;
      }

      id = R.id.rv_fee_detail_container;
      RecyclerView rvFeeDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvFeeDetailContainer == null) {
        break missingId;
      }

      id = R.id.show_detail;
      CheckBox showDetail = ViewBindings.findChildViewById(rootView, id);
      if (showDetail == null) {
        break missingId;
      }

      // The root cast needs the layout's root element to be a LinearLayout, matching the narrowed
      // return type of getRoot.
      return new ProductDetailPriceitemBinding((LinearLayout) rootView, amountMoneyTv,
          checkDetailArrow, llSetterAmountMoney, llSettleCountDetail, loseEffect, priceNameTv,
          priceitem2Rcv, rvFeeDetailContainer, showDetail);
    }
    // Reached only through a break, so id here is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
