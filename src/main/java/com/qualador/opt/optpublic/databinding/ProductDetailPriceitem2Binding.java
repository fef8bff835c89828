/*
 * Holds the product detail price item layout: a LinearLayout root with eleven final view fields.
 * Among them are two BubbleTextViews, a CheckBox, a SleTextButton, a RaisePriceTicketView and
 * three TextViews. clSellWayContent is the root itself, so bind looks up ten ids in field order
 * and creates the holder only when all ten are found. inflate builds the tree unattached and
 * passes it to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.RaisePriceTicketView;
import com.qualador.pjt.bubbleview.BubbleTextView;
import com.freddy.silhouette.widget.button.SleTextButton;

public final class ProductDetailPriceitem2Binding implements ViewBinding {
  /**
   * This is returned by getRoot and is also stored as clSellWayContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleTextView additionalPremiumTv;

  @NonNull
  public final BubbleTextView btvPremiumRateCount;

  /**
   * The field is typed as plain View, so any view class under this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View checkDetailArrowP2;

  /**
   * This is the root LinearLayout, not a descendant found by id.
   */
  @NonNull
  public final LinearLayout clSellWayContent;

  @NonNull
  public final TextView finalSellCount;

  @NonNull
  public final LinearLayout llPremiumRate;

  @NonNull
  public final SleTextButton p2LoseEffect;

  @NonNull
  public final CheckBox showDetailP2;

  @NonNull
  public final RaisePriceTicketView ticketView;

  @NonNull
  public final TextView tvSellWay;

  @NonNull
  public final TextView tvStableSalePrompt;

  /**
   * The constructor is private so that only bind creates instances, after its checks. The
   * constructor only stores its arguments.
   */
  private ProductDetailPriceitem2Binding(@NonNull LinearLayout rootView,
      @NonNull BubbleTextView additionalPremiumTv, @NonNull BubbleTextView btvPremiumRateCount,
      @NonNull View checkDetailArrowP2, @NonNull LinearLayout clSellWayContent,
      @NonNull TextView finalSellCount, @NonNull LinearLayout llPremiumRate,
      @NonNull SleTextButton p2LoseEffect, @NonNull CheckBox showDetailP2,
      @NonNull RaisePriceTicketView ticketView, @NonNull TextView tvSellWay,
      @NonNull TextView tvStableSalePrompt) {
    this.rootView = rootView;
    this.additionalPremiumTv = additionalPremiumTv;
    this.btvPremiumRateCount = btvPremiumRateCount;
    this.checkDetailArrowP2 = checkDetailArrowP2;
    this.clSellWayContent = clSellWayContent;
    this.finalSellCount = finalSellCount;
    this.llPremiumRate = llPremiumRate;
    this.p2LoseEffect = p2LoseEffect;
    this.showDetailP2 = showDetailP2;
    this.ticketView = ticketView;
    this.tvSellWay = tvSellWay;
    this.tvStableSalePrompt = tvStableSalePrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailPriceitem2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailPriceitem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With the flag true the view is added next, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.product_detail_priceitem2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailPriceitem2Binding bind(@NonNull View rootView) {
    // Resolve each child by id; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first null. For example, if ll_premium_rate is missing, the four lookups
    // before it have run, id is R.id.ll_premium_rate, and the five after it are skipped.
    missingId: {
      id = R.id.additional_premium_tv;
      BubbleTextView additionalPremiumTv = ViewBindings.findChildViewById(rootView, id);
      if (additionalPremiumTv == null) {
        break missingId;
      }

      id = R.id.btv_premium_rate_count;
      BubbleTextView btvPremiumRateCount = ViewBindings.findChildViewById(rootView, id);
      if (btvPremiumRateCount == null) {
        break missingId;
      }

      id = R.id.check_detail_arrow_p2;
      View checkDetailArrowP2 = ViewBindings.findChildViewById(rootView, id);
      if (checkDetailArrowP2 == null) {
        break missingId;
      }

      // This value comes from the root by cast rather than lookup, so it sits between lookups
      // without touching id. A root that is not a LinearLayout fails here with ClassCastException
      // after three lookups.
      LinearLayout clSellWayContent = (LinearLayout) rootView;

      id = R.id.final_sell_count;
      TextView finalSellCount = ViewBindings.findChildViewById(rootView, id);
      if (finalSellCount == null) {
        break missingId;
      }

      id = R.id.ll_premium_rate;
      LinearLayout llPremiumRate = ViewBindings.findChildViewById(rootView, id);
      if (llPremiumRate == null) {
        break missingId;
      }

      id = R.id.p2_lose_effect;
      // SleTextButton and RaisePriceTicketView are cast from the lookup result. Another class
      // under these ids throws ClassCastException rather than the missing-view message.
      SleTextButton p2LoseEffect = ViewBindings.findChildViewById(rootView, id);
      if (p2LoseEffect == null) {
        break missingId;
      }

      id = R.id.show_detail_p2;
      CheckBox showDetailP2 = ViewBindings.findChildViewById(rootView, id);
      if (showDetailP2 == null) {
        break missingId;
      }

      id = R.id.ticket_view;
      RaisePriceTicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      id = R.id.tv_sell_way;
      TextView tvSellWay = ViewBindings.findChildViewById(rootView, id);
      if (tvSellWay == null) {
        break missingId;
      }

      id = R.id.tv_stable_sale_prompt;
      TextView tvStableSalePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvStableSalePrompt == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clSellWayContent, so both refer to one view.
      return new ProductDetailPriceitem2Binding((LinearLayout) rootView, additionalPremiumTv,
          btvPremiumRateCount, checkDetailArrowP2, clSellWayContent, finalSellCount, llPremiumRate,
          p2LoseEffect, showDetailP2, ticketView, tvSellWay, tvStableSalePrompt);
    }
    // This is reached only through a break, with id naming the unfound view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
