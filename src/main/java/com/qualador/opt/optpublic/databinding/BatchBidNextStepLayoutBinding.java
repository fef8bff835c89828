/*
 * Inflates the batch_bid_next_step_layout layout and keeps typed references to its fourteen
 * required children. These include price and prompt texts, two checkbox rows with their
 * LinearLayout buttons, a fragment container, a ViewPager2, a privacy view and an anchor view.
 * inflate always delegates to bind, and bind alone calls the constructor once every child is
 * found. bind is also called on an existing view by BatchBidSheetBinding for its next-step
 * section. So any change to the required ids affects both standalone inflation and the sheet.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.common.bidding.GreyProductPrivacyView;

public final class BatchBidNextStepLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final View bubbleAnchor;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView goodsCountInfoTv;

  @NonNull
  public final GreyProductPrivacyView greyProductPrivacyView;

  @NonNull
  public final LinearLayout llConfirmRisk;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LinearLayout recommendBtn;

  @NonNull
  public final CheckBox recommendCb;

  @NonNull
  public final LinearLayout serviceFeeCheck;

  @NonNull
  public final LinearLayout startPriceBtn;

  @NonNull
  public final CheckBox startPriceCb;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final ViewPager2 viewpager2;

  private BatchBidNextStepLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomTv,
      @NonNull View bubbleAnchor, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView goodsCountInfoTv, @NonNull GreyProductPrivacyView greyProductPrivacyView,
      @NonNull LinearLayout llConfirmRisk, @NonNull TextView priceTv,
      @NonNull LinearLayout recommendBtn, @NonNull CheckBox recommendCb,
      @NonNull LinearLayout serviceFeeCheck, @NonNull LinearLayout startPriceBtn,
      @NonNull CheckBox startPriceCb, @NonNull TextView tvPrompt, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.bubbleAnchor = bubbleAnchor;
    this.fragmentContainer = fragmentContainer;
    this.goodsCountInfoTv = goodsCountInfoTv;
    this.greyProductPrivacyView = greyProductPrivacyView;
    this.llConfirmRisk = llConfirmRisk;
    this.priceTv = priceTv;
    this.recommendBtn = recommendBtn;
    this.recommendCb = recommendCb;
    this.serviceFeeCheck = serviceFeeCheck;
    this.startPriceBtn = startPriceBtn;
    this.startPriceCb = startPriceCb;
    this.tvPrompt = tvPrompt;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no parent layout params and is not attached anywhere.
   */
  @NonNull
  public static BatchBidNextStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params, and attachToRoot stays false so
   * the returned view is the layout root that bind expects. If attachToParent is true, the root is
   * added here, and parent must then be non-null.
   */
  @NonNull
  public static BatchBidNextStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.batch_bid_next_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchBidNextStepLayoutBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out and is reported by its id.
    int id;
    // Lookups run in the field order below, and only the first absent id is reported. If both
    // price_tv and tv_prompt were missing, the message would name price_tv, and tv_prompt would
    // surface only after that was fixed.
    missingId: {
      id = R.id.bottom_tv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.bubble_anchor;
      // Declared as a plain View, so any widget type with this id passes. Only its presence is
      // checked.
      View bubbleAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bubbleAnchor == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.goods_count_info_tv;
      TextView goodsCountInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsCountInfoTv == null) {
        break missingId;
      }

      id = R.id.grey_product_privacy_view;
      GreyProductPrivacyView greyProductPrivacyView = ViewBindings.findChildViewById(rootView, id);
      if (greyProductPrivacyView == null) {
        break missingId;
      }

      id = R.id.ll_confirm_risk;
      LinearLayout llConfirmRisk = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmRisk == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.recommend_btn;
      LinearLayout recommendBtn = ViewBindings.findChildViewById(rootView, id);
      if (recommendBtn == null) {
        break missingId;
      }

      id = R.id.recommend_cb;
      CheckBox recommendCb = ViewBindings.findChildViewById(rootView, id);
      if (recommendCb == null) {
        break missingId;
      }

      id = R.id.service_fee_check;
      LinearLayout serviceFeeCheck = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeCheck == null) {
        break missingId;
      }

      id = R.id.start_price_btn;
      LinearLayout startPriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (startPriceBtn == null) {
        break missingId;
      }

      id = R.id.start_price_cb;
      CheckBox startPriceCb = ViewBindings.findChildViewById(rootView, id);
      if (startPriceCb == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast on rootView happens last. A root of the wrong type with all children present
      // throws a ClassCastException instead of a NullPointerException.
      return new BatchBidNextStepLayoutBinding((LinearLayout) rootView, bottomTv, bubbleAnchor,
          fragmentContainer, goodsCountInfoTv, greyProductPrivacyView, llConfirmRisk, priceTv,
          recommendBtn, recommendCb, serviceFeeCheck, startPriceBtn, startPriceCb, tvPrompt,
          viewpager2);
    }
    // Converts the numeric id into its package:id/entry name so the exception text identifies the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
