/*
 * Binds the product_price_area_layout. inflate builds the tree, and bind gathers three
 * MoneyInProductCell views, a RelativeLayout and a TextView, then stores them with the
 * LinearLayout root. clPriceArea is not looked up; it is the root itself, so it and getRoot()
 * refer to one view. A missing id makes bind throw instead of returning a partial holder.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.MoneyInProductCell;

public final class ProductPriceAreaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoneyInProductCell cellBiddingPrice;

  @NonNull
  public final MoneyInProductCell cellCurrentHighPrice;

  @NonNull
  public final MoneyInProductCell cellFixedPrice;

  /**
   * Holds the same view as rootView; bind assigns it from the cast root.
   */
  @NonNull
  public final LinearLayout clPriceArea;

  @NonNull
  public final RelativeLayout llPriceDetail;

  @NonNull
  public final TextView tvTodayReference;

  private ProductPriceAreaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MoneyInProductCell cellBiddingPrice, @NonNull MoneyInProductCell cellCurrentHighPrice,
      @NonNull MoneyInProductCell cellFixedPrice, @NonNull LinearLayout clPriceArea,
      @NonNull RelativeLayout llPriceDetail, @NonNull TextView tvTodayReference) {
    this.rootView = rootView;
    this.cellBiddingPrice = cellBiddingPrice;
    this.cellCurrentHighPrice = cellCurrentHighPrice;
    this.cellFixedPrice = cellFixedPrice;
    this.clPriceArea = clPriceArea;
    this.llPriceDetail = llPriceDetail;
    this.tvTodayReference = tvTodayReference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPriceAreaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPriceAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_price_area_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPriceAreaLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id records the current lookup so the code after the block can name whichever view was
    // missing first. For instance, a missing cell_fixed_price is reported even if
    // tv_today_reference is also absent.
    missingId: {
      id = R.id.cell_bidding_price;
      // The assignment fails with ClassCastException if the view carrying this id is not a
      // MoneyInProductCell.
      MoneyInProductCell cellBiddingPrice = ViewBindings.findChildViewById(rootView, id);
      if (cellBiddingPrice == null) {
        break missingId;
      }

      id = R.id.cell_current_high_price;
      MoneyInProductCell cellCurrentHighPrice = ViewBindings.findChildViewById(rootView, id);
      if (cellCurrentHighPrice == null) {
        break missingId;
      }

      id = R.id.cell_fixed_price;
      MoneyInProductCell cellFixedPrice = ViewBindings.findChildViewById(rootView, id);
      if (cellFixedPrice == null) {
        break missingId;
      }

      // Taken from the cast root with no id set, so a root that is not a LinearLayout throws
      // ClassCastException here, after the three cell lookups succeed.
      LinearLayout clPriceArea = (LinearLayout) rootView;

      id = R.id.ll_price_detail;
      RelativeLayout llPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDetail == null) {
        break missingId;
      }

      id = R.id.tv_today_reference;
      TextView tvTodayReference = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayReference == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument; it is the same object already
      // stored as clPriceArea.
      return new ProductPriceAreaLayoutBinding((LinearLayout) rootView, cellBiddingPrice,
          cellCurrentHighPrice, cellFixedPrice, clPriceArea, llPriceDetail, tvTodayReference);
    }
    // Only a break reaches here, so id is always the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
