/*
 * Binds the dai-pai bill record fragment layout, whose SwipeRefreshLayout root contains a
 * FrameLayout list area, a RecyclerView, an empty-state TextView and an included load-more layout.
 * bind resolves those children in order and wraps the included layout in its own
 * ItemBillListLoadMoreBinding. It fails with a NullPointerException naming the first missing id.
 * The root is exposed both through getRoot and as swipeSearchRefresh.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class FragmentDaiPaiBillRecordBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds the binding built from the view with id include_load_more, not that view itself.
   */
  @NonNull
  public final ItemBillListLoadMoreBinding includeLoadMore;

  @NonNull
  public final FrameLayout lvBillList;

  @NonNull
  public final RecyclerView rvSearchSellerBillList;

  /**
   * Same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final SwipeRefreshLayout swipeSearchRefresh;

  @NonNull
  public final TextView tvEmpty;

  private FragmentDaiPaiBillRecordBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ItemBillListLoadMoreBinding includeLoadMore, @NonNull FrameLayout lvBillList,
      @NonNull RecyclerView rvSearchSellerBillList, @NonNull SwipeRefreshLayout swipeSearchRefresh,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.includeLoadMore = includeLoadMore;
    this.lvBillList = lvBillList;
    this.rvSearchSellerBillList = rvSearchSellerBillList;
    this.swipeSearchRefresh = swipeSearchRefresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaiPaiBillRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaiPaiBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dai_pai_bill_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaiPaiBillRecordBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.include_load_more;
      View includeLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (includeLoadMore == null) {
        break missingId;
      }
      // The included view is handed to ItemBillListLoadMoreBinding.bind at once, so anything that
      // call throws surfaces before the remaining lookups run.
      ItemBillListLoadMoreBinding binding_includeLoadMore = ItemBillListLoadMoreBinding.bind(includeLoadMore);

      id = R.id.lv_bill_list;
      FrameLayout lvBillList = ViewBindings.findChildViewById(rootView, id);
      if (lvBillList == null) {
        break missingId;
      }

      id = R.id.rv_search_seller_bill_list;
      RecyclerView rvSearchSellerBillList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchSellerBillList == null) {
        break missingId;
      }

      // The refresh layout is the root itself, and findChildViewById searches only below the root,
      // so it is cast instead; a ViewGroup root of another type that holds the first three
      // children throws ClassCastException here.
      SwipeRefreshLayout swipeSearchRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentDaiPaiBillRecordBinding((SwipeRefreshLayout) rootView, binding_includeLoadMore,
          lvBillList, rvSearchSellerBillList, swipeSearchRefresh, tvEmpty);
    }
    // id is the last one tried; e.g. if tv_empty is absent after the first three lookups succeed,
    // the message names tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
