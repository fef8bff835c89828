/*
 * Binds fragment_fixed_price_bargaining: a FrameLayout root with a content FrameLayout, a
 * RecyclerView, a StatusLayout, a SwipeRefreshLayout and a sort layout. bind finds each one by id
 * in a fixed order. The sort layout is found as a plain View and wrapped with
 * CommonSortsSortLayoutBinding.bind, so callers reach it through the nested sortLayout binding
 * rather than through a view field. A missing child makes bind throw naming its id; inflate
 * creates the tree and then calls bind.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.databinding.CommonSortsSortLayoutBinding;
import com.qualador.opt.optpublic.widget.StatusLayout;
import com.qualador.opt.pop.R;

public final class FragmentFixedPriceBargainingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView rvFixPriceList;

  /**
   * This field holds the binding that bind builds from the sort_layout view, not a view.
   */
  @NonNull
  public final CommonSortsSortLayoutBinding sortLayout;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentFixedPriceBargainingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull RecyclerView rvFixPriceList,
      @NonNull CommonSortsSortLayoutBinding sortLayout, @NonNull StatusLayout statusLayout,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.rvFixPriceList = rvFixPriceList;
    this.sortLayout = sortLayout;
    this.statusLayout = statusLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFixedPriceBargainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixedPriceBargainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent for addView; otherwise the parent is used
    // only for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_fixed_price_bargaining, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFixedPriceBargainingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in `id`.
    int id;
    // If swipe_refresh is missing, the earlier views and the sort binding are all dropped, and the
    // message names "<package>:id/swipe_refresh".
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.rv_fix_price_list;
      RecyclerView rvFixPriceList = ViewBindings.findChildViewById(rootView, id);
      if (rvFixPriceList == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      // This view is looked up as a plain View because it is handed to
      // CommonSortsSortLayoutBinding.bind rather than stored directly.
      View sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }
      // Runs before status_layout and swipe_refresh are checked, so any exception from this nested
      // bind surfaces ahead of a missing-id error for those two.
      CommonSortsSortLayoutBinding binding_sortLayout = CommonSortsSortLayoutBinding.bind(sortLayout);

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentFixedPriceBargainingBinding((FrameLayout) rootView, contentContainer,
          rvFixPriceList, binding_sortLayout, statusLayout, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
