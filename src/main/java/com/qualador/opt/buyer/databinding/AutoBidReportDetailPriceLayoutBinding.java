/*
 * Holds typed references to the views of the auto-bid report price layout, which has a
 * ConstraintLayout root and seven TextViews. Callers either inflate the layout, which ends in
 * bind, or pass an already inflated view straight to bind. bind looks up each child by id in a
 * fixed order and builds the holder only when all seven are found. The first id that is absent
 * stops the search and is reported in a NullPointerException. Every field is final and set once in
 * the private constructor, so a binding never changes which views it points at.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class AutoBidReportDetailPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoBidReportDetailGoodsCode;

  @NonNull
  public final TextView autoBidReportDetailPrice;

  @NonNull
  public final TextView autoBidReportDetailStatusName;

  @NonNull
  public final TextView autoBidReportDetailSuggestPrice;

  @NonNull
  public final TextView autoBidReportPriceHigher;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  private AutoBidReportDetailPriceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoBidReportDetailGoodsCode, @NonNull TextView autoBidReportDetailPrice,
      @NonNull TextView autoBidReportDetailStatusName,
      @NonNull TextView autoBidReportDetailSuggestPrice,
      @NonNull TextView autoBidReportPriceHigher, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.autoBidReportDetailGoodsCode = autoBidReportDetailGoodsCode;
    this.autoBidReportDetailPrice = autoBidReportDetailPrice;
    this.autoBidReportDetailStatusName = autoBidReportDetailStatusName;
    this.autoBidReportDetailSuggestPrice = autoBidReportDetailSuggestPrice;
    this.autoBidReportPriceHigher = autoBidReportPriceHigher;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  /**
   * rootView is private and reached only through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoBidReportDetailPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached, and
    // attachToParent is false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoBidReportDetailPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params of its own type, and attach is always false
    // here; attaching happens below through addView. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.auto_bid_report_detail_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoBidReportDetailPriceLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.auto_bid_report_detail_goods_code;
      // findChildViewById is generic, so assigning its result to a TextView adds a cast. A view
      // with this id but of another class throws ClassCastException here instead of breaking out.
      TextView autoBidReportDetailGoodsCode = ViewBindings.findChildViewById(rootView, id);
      if (autoBidReportDetailGoodsCode == null) {
        break missingId;
      }

      id = R.id.auto_bid_report_detail_price;
      TextView autoBidReportDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (autoBidReportDetailPrice == null) {
        break missingId;
      }

      id = R.id.auto_bid_report_detail_status_name;
      TextView autoBidReportDetailStatusName = ViewBindings.findChildViewById(rootView, id);
      if (autoBidReportDetailStatusName == null) {
        break missingId;
      }

      id = R.id.auto_bid_report_detail_suggest_price;
      TextView autoBidReportDetailSuggestPrice = ViewBindings.findChildViewById(rootView, id);
      if (autoBidReportDetailSuggestPrice == null) {
        break missingId;
      }

      id = R.id.auto_bid_report_price_higher;
      TextView autoBidReportPriceHigher = ViewBindings.findChildViewById(rootView, id);
      if (autoBidReportPriceHigher == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a
      // ConstraintLayout, even when every child was found.
      return new AutoBidReportDetailPriceLayoutBinding((ConstraintLayout) rootView,
          autoBidReportDetailGoodsCode, autoBidReportDetailPrice, autoBidReportDetailStatusName,
          autoBidReportDetailSuggestPrice, autoBidReportPriceHigher, textView4, textView5);
    }
    // This is reached only through a break, with id still holding the first id not found in the
    // order above. For example, if the first five views exist but textView4 does not, the message
    // names textView4 and textView5 is never searched; getResourceName gives the full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
