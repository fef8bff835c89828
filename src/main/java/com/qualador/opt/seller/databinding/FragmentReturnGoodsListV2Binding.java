/*
 * Inflates or wraps the fragment_return_goods_list_v2 layout and exposes its data and empty
 * containers, a tip row with its text, a RecyclerView and a SwipeRefreshLayout. Both inflate
 * overloads build the tree unattached, optionally add it to the parent, and delegate to bind. bind
 * resolves every child by id inside the root in a fixed order. It constructs the binding only when
 * all six are found, and otherwise throws naming the first missing id.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class FragmentReturnGoodsListV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout noReasonSaleReturnTipLayout;

  @NonNull
  public final TextView noReasonSaleReturnTipTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentReturnGoodsListV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llData, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout noReasonSaleReturnTipLayout, @NonNull TextView noReasonSaleReturnTipTv,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.llData = llData;
    this.llEmpty = llEmpty;
    this.noReasonSaleReturnTipLayout = noReasonSaleReturnTipLayout;
    this.noReasonSaleReturnTipTv = noReasonSaleReturnTipTv;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnGoodsListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnGoodsListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent serves only for layout parameters, and must be non-null
    // when attachToParent is true since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_return_goods_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnGoodsListV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order ll_data, ll_empty, no_reason_sale_return_tip_layout,
    // no_reason_sale_return_tip_tv, recycler_view, swipe_refresh_layout. A null result breaks out
    // of the block with id still holding the failing id. For example, a layout lacking only
    // recycler_view passes the first four checks and then reports recycler_view.
    missingId: {
      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.no_reason_sale_return_tip_layout;
      LinearLayout noReasonSaleReturnTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (noReasonSaleReturnTipLayout == null) {
        break missingId;
      }

      // The tip TextView is searched from rootView, not from the tip layout found above, so the
      // binding does not require it to be nested inside that layout.
      id = R.id.no_reason_sale_return_tip_tv;
      TextView noReasonSaleReturnTipTv = ViewBindings.findChildViewById(rootView, id);
      if (noReasonSaleReturnTipTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentReturnGoodsListV2Binding((LinearLayout) rootView, llData, llEmpty,
          noReasonSaleReturnTipLayout, noReasonSaleReturnTipTv, recyclerView, swipeRefreshLayout);
    }
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
