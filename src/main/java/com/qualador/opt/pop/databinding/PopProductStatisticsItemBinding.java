/*
 * Holds references to the views of the pop_product_statistics_item layout, whose root is a
 * ProductItemContainer. The inflate overloads create the layout and delegate to bind, which
 * resolves each child by id and stops at the first missing one, reporting it by resource name. The
 * price area under ll_price_detail_container is not kept as a plain view but wrapped in its own
 * ProductPriceAreaLayoutNewBinding, so callers reach its inner views through that nested binding.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.qualador.opt.pop.R;

public final class PopProductStatisticsItemBinding implements ViewBinding {
  /**
   * bind stores this same object in productContainer as well.
   */
  @NonNull
  private final ProductItemContainer rootView;

  @NonNull
  public final ImageView ivStableSaleArrow;

  @NonNull
  public final ImageView ivTipSchedule;

  @NonNull
  public final LinearLayout llConfirmRisk;

  /**
   * A nested binding built from the view found under ll_price_detail_container, not that view
   * itself.
   */
  @NonNull
  public final ProductPriceAreaLayoutNewBinding llPriceDetailContainer;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final LinearLayout llStableSaleBar;

  @NonNull
  public final LinearLayout operateArea;

  @NonNull
  public final ProductItemContainer productContainer;

  @NonNull
  public final RelativeLayout rlPromptTip;

  @NonNull
  public final OperateButton tvChangePrice;

  @NonNull
  public final OperateButton tvReturnGoods;

  @NonNull
  public final TextView tvTipSchedule;

  @NonNull
  public final View viewLineTop;

  private PopProductStatisticsItemBinding(@NonNull ProductItemContainer rootView,
      @NonNull ImageView ivStableSaleArrow, @NonNull ImageView ivTipSchedule,
      @NonNull LinearLayout llConfirmRisk,
      @NonNull ProductPriceAreaLayoutNewBinding llPriceDetailContainer,
      @NonNull LinearLayout llSchedule, @NonNull LinearLayout llStableSaleBar,
      @NonNull LinearLayout operateArea, @NonNull ProductItemContainer productContainer,
      @NonNull RelativeLayout rlPromptTip, @NonNull OperateButton tvChangePrice,
      @NonNull OperateButton tvReturnGoods, @NonNull TextView tvTipSchedule,
      @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.ivStableSaleArrow = ivStableSaleArrow;
    this.ivTipSchedule = ivTipSchedule;
    this.llConfirmRisk = llConfirmRisk;
    this.llPriceDetailContainer = llPriceDetailContainer;
    this.llSchedule = llSchedule;
    this.llStableSaleBar = llStableSaleBar;
    this.operateArea = operateArea;
    this.productContainer = productContainer;
    this.rlPromptTip = rlPromptTip;
    this.tvChangePrice = tvChangePrice;
    this.tvReturnGoods = tvReturnGoods;
    this.tvTipSchedule = tvTipSchedule;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ProductItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProductStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout parameters until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProductStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind casts to
    // ProductItemContainer; adding it to parent happens afterward and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_product_statistics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProductStatisticsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_stable_sale_arrow;
      ImageView ivStableSaleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStableSaleArrow == null) {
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

      id = R.id.ll_price_detail_container;
      View llPriceDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDetailContainer == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, before ll_schedule and the later
      // lookups, so any failure it raises surfaces ahead of them and not through the missingId
      // exit below.
      ProductPriceAreaLayoutNewBinding binding_llPriceDetailContainer = ProductPriceAreaLayoutNewBinding.bind(llPriceDetailContainer);

      id = R.id.ll_schedule;
      LinearLayout llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.ll_stable_sale_bar;
      LinearLayout llStableSaleBar = ViewBindings.findChildViewById(rootView, id);
      if (llStableSaleBar == null) {
        break missingId;
      }

      id = R.id.operate_area;
      LinearLayout operateArea = ViewBindings.findChildViewById(rootView, id);
      if (operateArea == null) {
        break missingId;
      }

      // The container is the root itself, taken by cast because findChildViewById only searches
      // below the root; a root of another class throws ClassCastException here, before
      // rl_prompt_tip and the later views are checked.
      ProductItemContainer productContainer = (ProductItemContainer) rootView;

      id = R.id.rl_prompt_tip;
      RelativeLayout rlPromptTip = ViewBindings.findChildViewById(rootView, id);
      if (rlPromptTip == null) {
        break missingId;
      }

      id = R.id.tv_change_price;
      // The lookup result is cast to OperateButton on assignment, so a view of another class under
      // tv_change_price or tv_return_goods throws ClassCastException before the null check is
      // reached.
      OperateButton tvChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePrice == null) {
        break missingId;
      }

      id = R.id.tv_return_goods;
      OperateButton tvReturnGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnGoods == null) {
        break missingId;
      }

      id = R.id.tv_tip_schedule;
      TextView tvTipSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSchedule == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the root and once as productContainer.
      return new PopProductStatisticsItemBinding((ProductItemContainer) rootView, ivStableSaleArrow,
          ivTipSchedule, llConfirmRisk, binding_llPriceDetailContainer, llSchedule, llStableSaleBar,
          operateArea, productContainer, rlPromptTip, tvChangePrice, tvReturnGoods, tvTipSchedule,
          viewLineTop);
    }
    // id still holds the failed lookup; a missing view_line_top, for example, yields a message
    // ending in id/view_line_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
