/*
 * Binds the return-goods fragment layout: a FrameLayout root holding a processing tips bar with a
 * go-to-ship button, a filter area, a sort container, a content list with swipe refresh, and a
 * no-worry return tip. bind walks thirteen ids in a fixed order. For fl_filter it does not keep
 * the raw view but passes it to BuyerFragmentReturnSortsBinding.bind, so the filter area is
 * exposed as a nested binding with its own typed children. A binding is returned only when every
 * outer and nested lookup succeeds; the first outer id not found is reported here, while nested
 * failures are thrown from the inner bind.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.freddy.silhouette.widget.button.SleTextButton;

public final class BuyerFragmentReturnGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SleTextButton btnProcessingTopGoToShip;

  /**
   * This is not a view but the binding for the sort layout. Its root is the fl_filter view, which
   * is reachable through flFilter.getRoot().
   */
  @NonNull
  public final BuyerFragmentReturnSortsBinding flFilter;

  @NonNull
  public final FrameLayout flSortContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llProcessingTopTips;

  @NonNull
  public final LinearLayout noWorryReturnTopTip;

  @NonNull
  public final TextView noWorryReturnTopTipTv;

  /**
   * processingTopTips and processingTopTips1 are typed as plain View, so the lookup accepts any
   * view class with those ids.
   */
  @NonNull
  public final View processingTopTips;

  @NonNull
  public final View processingTopTips1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvProcessingTopTips;

  private BuyerFragmentReturnGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull SleTextButton btnProcessingTopGoToShip, @NonNull BuyerFragmentReturnSortsBinding flFilter,
      @NonNull FrameLayout flSortContainer, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llProcessingTopTips,
      @NonNull LinearLayout noWorryReturnTopTip, @NonNull TextView noWorryReturnTopTipTv,
      @NonNull View processingTopTips, @NonNull View processingTopTips1,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvProcessingTopTips) {
    this.rootView = rootView;
    this.btnProcessingTopGoToShip = btnProcessingTopGoToShip;
    this.flFilter = flFilter;
    this.flSortContainer = flSortContainer;
    this.llContent = llContent;
    this.llFilter = llFilter;
    this.llProcessingTopTips = llProcessingTopTips;
    this.noWorryReturnTopTip = noWorryReturnTopTip;
    this.noWorryReturnTopTipTv = noWorryReturnTopTipTv;
    this.processingTopTips = processingTopTips;
    this.processingTopTips1 = processingTopTips1;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvProcessingTopTips = tvProcessingTopTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyerFragmentReturnGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyerFragmentReturnGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.buyer_fragment_return_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyerFragmentReturnGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_processing_top_go_to_ship;
      // A view of another class under this id throws ClassCastException on assignment instead of
      // reaching the missing-view error.
      SleTextButton btnProcessingTopGoToShip = ViewBindings.findChildViewById(rootView, id);
      if (btnProcessingTopGoToShip == null) {
        break missingId;
      }

      id = R.id.fl_filter;
      // It is looked up as a plain View because only its presence is checked here; its type is
      // checked by the nested bind below.
      View flFilter = ViewBindings.findChildViewById(rootView, id);
      if (flFilter == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer lookups. If the fl_filter view lacks
      // fl_res_tag or rv_sort_tags, the inner bind throws and names the inner id, and later outer
      // ids such as fl_sort_container are never checked. The fl_filter view must also be a
      // LinearLayout for the inner cast.
      BuyerFragmentReturnSortsBinding binding_flFilter = BuyerFragmentReturnSortsBinding.bind(flFilter);

      id = R.id.fl_sort_container;
      FrameLayout flSortContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSortContainer == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_processing_top_tips;
      LinearLayout llProcessingTopTips = ViewBindings.findChildViewById(rootView, id);
      if (llProcessingTopTips == null) {
        break missingId;
      }

      id = R.id.no_worry_return_top_tip;
      LinearLayout noWorryReturnTopTip = ViewBindings.findChildViewById(rootView, id);
      if (noWorryReturnTopTip == null) {
        break missingId;
      }

      id = R.id.no_worry_return_top_tip_tv;
      TextView noWorryReturnTopTipTv = ViewBindings.findChildViewById(rootView, id);
      if (noWorryReturnTopTipTv == null) {
        break missingId;
      }

      id = R.id.processing_top_tips;
      View processingTopTips = ViewBindings.findChildViewById(rootView, id);
      if (processingTopTips == null) {
        break missingId;
      }

      id = R.id.processing_top_tips_1;
      View processingTopTips1 = ViewBindings.findChildViewById(rootView, id);
      if (processingTopTips1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_processing_top_tips;
      TextView tvProcessingTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingTopTips == null) {
        break missingId;
      }

      // The nested binding, not the raw fl_filter view, is stored, and rootView must be a
      // FrameLayout for the cast.
      return new BuyerFragmentReturnGoodsBinding((FrameLayout) rootView, btnProcessingTopGoToShip,
          binding_flFilter, flSortContainer, llContent, llFilter, llProcessingTopTips,
          noWorryReturnTopTip, noWorryReturnTopTipTv, processingTopTips, processingTopTips1,
          recyclerView, swipeRefresh, tvProcessingTopTips);
    }
    // Only outer lookups reach here. For example, with ll_content and swipe_refresh both absent,
    // the message names ll_content, because the search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
