/*
 * Inflates or binds the unconfirmed price-match product item layout and exposes eighteen typed
 * views. These include four ProductPriceItemView cells, the acceptDealBtn and cancelDealBtn
 * TextViews, a Chronometer, and several LinearLayout and ConstraintLayout containers. Both inflate
 * overloads feed the root to bind, which looks up seventeen ids one by one and throws at the first
 * missing one, naming it. The root must be a ProductItemContainer; it fills both rootView, which
 * getRoot returns, and the public productRoot field. A binding that is returned therefore never
 * has a null field.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.ProductItemContainer;
import com.qualador.opt.optpublic.widget.ProductPriceItemView;

public final class PriceMatchProductUnconfirmedItemBinding implements ViewBinding {
  /**
   * getRoot returns this with its ProductItemContainer type rather than a plain View, so callers
   * need no cast.
   */
  @NonNull
  private final ProductItemContainer rootView;

  @NonNull
  public final TextView acceptDealBtn;

  @NonNull
  public final ProductPriceItemView bidPriceView;

  @NonNull
  public final TextView cancelDealBtn;

  @NonNull
  public final ProductPriceItemView curHighestPrice;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llConfirmRisk;

  @NonNull
  public final ConstraintLayout matchBottomCl;

  @NonNull
  public final View matchBottomLine;

  @NonNull
  public final LinearLayout matchCountDownLl;

  @NonNull
  public final LinearLayout matchStressColorLl;

  @NonNull
  public final Chronometer mathingTimeCm;

  @NonNull
  public final LinearLayout priceArea;

  /**
   * Holds the same ProductItemContainer instance as rootView; bind assigns both from the one root
   * view and does no id lookup for it.
   */
  @NonNull
  public final ProductItemContainer productRoot;

  @NonNull
  public final ProductPriceItemView returnPenaltyCell;

  @NonNull
  public final View tipLine;

  @NonNull
  public final ProductPriceItemView todayReferencePriceView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUnsale;

  /**
   * Only bind calls this private constructor, after every lookup succeeded, so all eighteen public
   * fields are non-null and rootView and productRoot receive the same object.
   */
  private PriceMatchProductUnconfirmedItemBinding(@NonNull ProductItemContainer rootView,
      @NonNull TextView acceptDealBtn, @NonNull ProductPriceItemView bidPriceView,
      @NonNull TextView cancelDealBtn, @NonNull ProductPriceItemView curHighestPrice,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llConfirmRisk,
      @NonNull ConstraintLayout matchBottomCl, @NonNull View matchBottomLine,
      @NonNull LinearLayout matchCountDownLl, @NonNull LinearLayout matchStressColorLl,
      @NonNull Chronometer mathingTimeCm, @NonNull LinearLayout priceArea,
      @NonNull ProductItemContainer productRoot,
      @NonNull ProductPriceItemView returnPenaltyCell, @NonNull View tipLine,
      @NonNull ProductPriceItemView todayReferencePriceView, @NonNull TextView tvTips,
      @NonNull TextView tvUnsale) {
    this.rootView = rootView;
    this.acceptDealBtn = acceptDealBtn;
    this.bidPriceView = bidPriceView;
    this.cancelDealBtn = cancelDealBtn;
    this.curHighestPrice = curHighestPrice;
    this.llBottom = llBottom;
    this.llConfirmRisk = llConfirmRisk;
    this.matchBottomCl = matchBottomCl;
    this.matchBottomLine = matchBottomLine;
    this.matchCountDownLl = matchCountDownLl;
    this.matchStressColorLl = matchStressColorLl;
    this.mathingTimeCm = mathingTimeCm;
    this.priceArea = priceArea;
    this.productRoot = productRoot;
    this.returnPenaltyCell = returnPenaltyCell;
    this.tipLine = tipLine;
    this.todayReferencePriceView = todayReferencePriceView;
    this.tvTips = tvTips;
    this.tvUnsale = tvUnsale;
  }

  @Override
  @NonNull
  public ProductItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceMatchProductUnconfirmedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceMatchProductUnconfirmedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false stops the inflater from attaching. The addView
    // below attaches only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.price_match_product_unconfirmed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceMatchProductUnconfirmedItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, starting with accept_deal_btn. For example,
      // if accept_deal_btn and tv_unsale are both absent, only accept_deal_btn appears in the
      // exception.
      id = R.id.accept_deal_btn;
      TextView acceptDealBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptDealBtn == null) {
        break missingId;
      }

      id = R.id.bid_price_view;
      // bid_price_view, cur_highest_price, return_penalty_cell and today_reference_price_view must
      // each be a ProductPriceItemView. Another class at any of those ids throws
      // ClassCastException at the assignment, not the missing-view exception.
      ProductPriceItemView bidPriceView = ViewBindings.findChildViewById(rootView, id);
      if (bidPriceView == null) {
        break missingId;
      }

      id = R.id.cancel_deal_btn;
      TextView cancelDealBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelDealBtn == null) {
        break missingId;
      }

      id = R.id.cur_highest_price;
      ProductPriceItemView curHighestPrice = ViewBindings.findChildViewById(rootView, id);
      if (curHighestPrice == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_confirm_risk;
      LinearLayout llConfirmRisk = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmRisk == null) {
        break missingId;
      }

      id = R.id.match_bottom_cl;
      // The typed assignment also checks the class: match_bottom_cl must be a ConstraintLayout,
      // just as mathing_time_cm below must be a Chronometer.
      ConstraintLayout matchBottomCl = ViewBindings.findChildViewById(rootView, id);
      if (matchBottomCl == null) {
        break missingId;
      }

      id = R.id.match_bottom_line;
      View matchBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (matchBottomLine == null) {
        break missingId;
      }

      id = R.id.match_count_down_ll;
      LinearLayout matchCountDownLl = ViewBindings.findChildViewById(rootView, id);
      if (matchCountDownLl == null) {
        break missingId;
      }

      id = R.id.match_stress_color_ll;
      LinearLayout matchStressColorLl = ViewBindings.findChildViewById(rootView, id);
      if (matchStressColorLl == null) {
        break missingId;
      }

      id = R.id.mathing_time_cm;
      Chronometer mathingTimeCm = ViewBindings.findChildViewById(rootView, id);
      if (mathingTimeCm == null) {
        break missingId;
      }

      id = R.id.price_area;
      LinearLayout priceArea = ViewBindings.findChildViewById(rootView, id);
      if (priceArea == null) {
        break missingId;
      }

      // This cast runs before the last five lookups. If the root is not a ProductItemContainer
      // and, say, tip_line is also missing, the ClassCastException is thrown here and the missing
      // id is never reported.
      ProductItemContainer productRoot = (ProductItemContainer) rootView;

      id = R.id.return_penalty_cell;
      ProductPriceItemView returnPenaltyCell = ViewBindings.findChildViewById(rootView, id);
      if (returnPenaltyCell == null) {
        break missingId;
      }

      id = R.id.tip_line;
      View tipLine = ViewBindings.findChildViewById(rootView, id);
      if (tipLine == null) {
        break missingId;
      }

      id = R.id.today_reference_price_view;
      ProductPriceItemView todayReferencePriceView = ViewBindings.findChildViewById(rootView, id);
      if (todayReferencePriceView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_unsale;
      TextView tvUnsale = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsale == null) {
        break missingId;
      }

      // All seventeen lookups passed, so every argument is non-null; the root is passed twice, as
      // rootView and as productRoot.
      return new PriceMatchProductUnconfirmedItemBinding((ProductItemContainer) rootView,
          acceptDealBtn, bidPriceView, cancelDealBtn, curHighestPrice, llBottom, llConfirmRisk,
          matchBottomCl, matchBottomLine, matchCountDownLl, matchStressColorLl, mathingTimeCm,
          priceArea, productRoot, returnPenaltyCell, tipLine, todayReferencePriceView, tvTips,
          tvUnsale);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // needs the id to be a resource of rootView's Resources, which holds for the R ids used above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
