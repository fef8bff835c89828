/*
 * Binds the processed-quote card, exposing one plain View and six TextViews beneath a CardView
 * root. inflate turns the layout resource into a view tree and routes it through bind. bind
 * resolves the seven children in declaration order and builds the holder only when all are
 * present. The fields are final, so a holder keeps the views it was bound with, and binding a
 * different tree means calling bind again.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PReceivedQuoteLayoutReceivedQuoteProcessedItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a plain View rather than a TextView, so callers get only generic View operations on
   * it.
   */
  @NonNull
  public final View orderProductSolidDivider0;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHighestPrice;

  @NonNull
  public final TextView tvHighestText;

  @NonNull
  public final TextView tvHighestTip;

  @NonNull
  public final TextView tvStartPrice;

  @NonNull
  public final TextView tvTime;

  private PReceivedQuoteLayoutReceivedQuoteProcessedItemBinding(@NonNull CardView rootView,
      @NonNull View orderProductSolidDivider0, @NonNull TextView tvConfirm,
      @NonNull TextView tvHighestPrice, @NonNull TextView tvHighestText,
      @NonNull TextView tvHighestTip, @NonNull TextView tvStartPrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.orderProductSolidDivider0 = orderProductSolidDivider0;
    this.tvConfirm = tvConfirm;
    this.tvHighestPrice = tvHighestPrice;
    this.tvHighestText = tvHighestText;
    this.tvHighestTip = tvHighestTip;
    this.tvStartPrice = tvStartPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PReceivedQuoteLayoutReceivedQuoteProcessedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PReceivedQuoteLayoutReceivedQuoteProcessedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation while attachment is deferred to the
    // explicit addView. Calling with attachToParent true and a null parent fails there.
    View root = inflater.inflate(R.layout.p_received_quote_layout_received_quote_processed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PReceivedQuoteLayoutReceivedQuoteProcessedItemBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block is a single exit for all seven checks: each break jumps past the return to
    // the throw, carrying the id of the failed lookup. With tv_highest_tip absent, the first four
    // lookups succeed, id becomes R.id.tv_highest_tip, the break fires, and tv_start_price and
    // tv_time are not searched.
    missingId: {
      id = R.id.order_product_solid_divider0;
      View orderProductSolidDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (orderProductSolidDivider0 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_highest_price;
      TextView tvHighestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestPrice == null) {
        break missingId;
      }

      id = R.id.tv_highest_text;
      TextView tvHighestText = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestText == null) {
        break missingId;
      }

      id = R.id.tv_highest_tip;
      TextView tvHighestTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestTip == null) {
        break missingId;
      }

      id = R.id.tv_start_price;
      TextView tvStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Five are TextViews, so swapping any
      // two would still compile but bind the wrong views. The cast requires a CardView root.
      return new PReceivedQuoteLayoutReceivedQuoteProcessedItemBinding((CardView) rootView,
          orderProductSolidDivider0, tvConfirm, tvHighestPrice, tvHighestText, tvHighestTip,
          tvStartPrice, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
