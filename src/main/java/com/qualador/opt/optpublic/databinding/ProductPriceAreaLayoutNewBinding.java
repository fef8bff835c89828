/*
 * Binds the product_price_area_layout_new layout to typed fields. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up five price item views and one
 * inner LinearLayout by id below the root, then passes them with the root to the private
 * constructor. The root must be a LinearLayout, and it is exposed twice: through getRoot and as
 * llPriceDetail. Lookups run in a fixed order, and the first id not found stops binding with a
 * NullPointerException, so no binding ever holds an absent view.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.ProductPriceItemView;

/**
 * Every field is final and set once in the constructor, and bind only builds an instance after
 * each lookup has succeeded, so no field is ever null.
 */
public final class ProductPriceAreaLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductPriceItemView bidPriceView;

  @NonNull
  public final ProductPriceItemView dealPriceView;

  @NonNull
  public final LinearLayout immediatelySalePriceLayout;

  @NonNull
  public final ProductPriceItemView immediatelySalePriceView;

  @NonNull
  public final LinearLayout llPriceDetail;

  @NonNull
  public final ProductPriceItemView payPriceView;

  @NonNull
  public final ProductPriceItemView todayReferencePriceView;

  private ProductPriceAreaLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull ProductPriceItemView bidPriceView, @NonNull ProductPriceItemView dealPriceView,
      @NonNull LinearLayout immediatelySalePriceLayout,
      @NonNull ProductPriceItemView immediatelySalePriceView, @NonNull LinearLayout llPriceDetail,
      @NonNull ProductPriceItemView payPriceView,
      @NonNull ProductPriceItemView todayReferencePriceView) {
    this.rootView = rootView;
    this.bidPriceView = bidPriceView;
    this.dealPriceView = dealPriceView;
    this.immediatelySalePriceLayout = immediatelySalePriceLayout;
    this.immediatelySalePriceView = immediatelySalePriceView;
    this.llPriceDetail = llPriceDetail;
    this.payPriceView = payPriceView;
    this.todayReferencePriceView = todayReferencePriceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPriceAreaLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build the root's layout params,
    // and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPriceAreaLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's layout params from
    // parent, while attaching is left to the explicit addView below. When attachToParent is true,
    // parent must be non-null, or the addView call fails on null.
    View root = inflater.inflate(R.layout.product_price_area_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPriceAreaLayoutNewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bid_price_view;
      ProductPriceItemView bidPriceView = ViewBindings.findChildViewById(rootView, id);
      if (bidPriceView == null) {
        break missingId;
      }

      id = R.id.deal_price_view;
      ProductPriceItemView dealPriceView = ViewBindings.findChildViewById(rootView, id);
      if (dealPriceView == null) {
        break missingId;
      }

      id = R.id.immediately_sale_price_layout;
      LinearLayout immediatelySalePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (immediatelySalePriceLayout == null) {
        break missingId;
      }

      id = R.id.immediately_sale_price_view;
      ProductPriceItemView immediatelySalePriceView = ViewBindings.findChildViewById(rootView, id);
      if (immediatelySalePriceView == null) {
        break missingId;
      }

      // llPriceDetail is the root itself rather than a descendant, and findChildViewById searches
      // only below the root, so it is taken by casting rootView instead of by lookup. A root that
      // is not a LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout llPriceDetail = (LinearLayout) rootView;

      id = R.id.pay_price_view;
      ProductPriceItemView payPriceView = ViewBindings.findChildViewById(rootView, id);
      if (payPriceView == null) {
        break missingId;
      }

      id = R.id.today_reference_price_view;
      ProductPriceItemView todayReferencePriceView = ViewBindings.findChildViewById(rootView, id);
      if (todayReferencePriceView == null) {
        break missingId;
      }

      return new ProductPriceAreaLayoutNewBinding((LinearLayout) rootView, bidPriceView,
          dealPriceView, immediatelySalePriceLayout, immediatelySalePriceView, llPriceDetail,
          payPriceView, todayReferencePriceView);
    }
    // This is reached only by a break, with id holding the first lookup that returned null. For
    // example, if bid_price_view is found and deal_price_view is not, id is R.id.deal_price_view,
    // and the message names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
