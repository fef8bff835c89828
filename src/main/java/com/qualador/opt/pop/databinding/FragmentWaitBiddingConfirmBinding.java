/*
 * Holds typed references to the fourteen views a screen needs from the
 * fragment_wait_bidding_confirm layout, plus its LinearLayoutCompat root. Both inflate overloads
 * pass the new tree to bind. bind looks each view up by id under the root and hands all of them to
 * the private constructor, so an instance exists only once every view has been found. Callers
 * either inflate a fresh tree or bind one that already exists, then read the public final fields
 * and getRoot; none of these references change after construction. A layout lacking any of the ids
 * makes bind throw instead of returning a partly filled binding.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar;
import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWaitBiddingConfirmBinding implements ViewBinding {
  /**
   * The top of the bound tree; bind casts the view it receives to this type, so the layout's root
   * must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button MoreBtn;

  @NonNull
  public final FilterGroupStateBar filterStateBar;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llSortContainer;

  @NonNull
  public final TextView loadMoreTipTv;

  /**
   * Declared as LuBanButton, so the view under this id must be a LuBanButton or a subclass; a view
   * of another class fails with ClassCastException at lookup, not with the missing-view error.
   */
  @NonNull
  public final LuBanButton optConfirmReferencePrice;

  @NonNull
  public final View popProductBottomDivider;

  @NonNull
  public final RecyclerView rlProductList;

  @NonNull
  public final CheckBox selectAllCb;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout topAddCoupon;

  @NonNull
  public final TextView tvTopAddCoupon;

  private FragmentWaitBiddingConfirmBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button MoreBtn, @NonNull FilterGroupStateBar filterStateBar,
      @NonNull RelativeLayout llBottom, @NonNull LinearLayout llSortContainer,
      @NonNull TextView loadMoreTipTv, @NonNull LuBanButton optConfirmReferencePrice,
      @NonNull View popProductBottomDivider, @NonNull RecyclerView rlProductList,
      @NonNull CheckBox selectAllCb, @NonNull LinearLayout selectAllLayout,
      @NonNull LinearLayout statusLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull FrameLayout topAddCoupon, @NonNull TextView tvTopAddCoupon) {
    this.rootView = rootView;
    this.MoreBtn = MoreBtn;
    this.filterStateBar = filterStateBar;
    this.llBottom = llBottom;
    this.llSortContainer = llSortContainer;
    this.loadMoreTipTv = loadMoreTipTv;
    this.optConfirmReferencePrice = optConfirmReferencePrice;
    this.popProductBottomDivider = popProductBottomDivider;
    this.rlProductList = rlProductList;
    this.selectAllCb = selectAllCb;
    this.selectAllLayout = selectAllLayout;
    this.statusLayout = statusLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topAddCoupon = topAddCoupon;
    this.tvTopAddCoupon = tvTopAddCoupon;
  }

  /**
   * Returns the same view that bind received, which the host attaches or returns as this layout's
   * content.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentWaitBiddingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitBiddingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent while leaving the root detached; the addView below then attaches it, so binding
    // always sees the same tree.
    View root = inflater.inflate(R.layout.fragment_wait_bidding_confirm, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; it works on any tree already built from this layout, such as one inflated
   * elsewhere.
   */
  @NonNull
  public static FragmentWaitBiddingConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first failure: if MoreBtn is found but
      // filter_state_bar is not, id still holds R.id.filter_state_bar when the block exits, so the
      // error names that view and no later id is checked.
      id = R.id.MoreBtn;
      Button MoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (MoreBtn == null) {
        break missingId;
      }

      id = R.id.filter_state_bar;
      FilterGroupStateBar filterStateBar = ViewBindings.findChildViewById(rootView, id);
      if (filterStateBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_sort_container;
      LinearLayout llSortContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSortContainer == null) {
        break missingId;
      }

      id = R.id.load_more_tip_tv;
      TextView loadMoreTipTv = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreTipTv == null) {
        break missingId;
      }

      id = R.id.opt_confirm_reference_price;
      LuBanButton optConfirmReferencePrice = ViewBindings.findChildViewById(rootView, id);
      if (optConfirmReferencePrice == null) {
        break missingId;
      }

      id = R.id.pop_product_bottom_divider;
      View popProductBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (popProductBottomDivider == null) {
        break missingId;
      }

      id = R.id.rl_product_list;
      RecyclerView rlProductList = ViewBindings.findChildViewById(rootView, id);
      if (rlProductList == null) {
        break missingId;
      }

      id = R.id.selectAllCb;
      CheckBox selectAllCb = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCb == null) {
        break missingId;
      }

      id = R.id.selectAllLayout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_add_coupon;
      FrameLayout topAddCoupon = ViewBindings.findChildViewById(rootView, id);
      if (topAddCoupon == null) {
        break missingId;
      }

      id = R.id.tv_top_add_coupon;
      TextView tvTopAddCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAddCoupon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new FragmentWaitBiddingConfirmBinding((LinearLayoutCompat) rootView, MoreBtn,
          filterStateBar, llBottom, llSortContainer, loadMoreTipTv, optConfirmReferencePrice,
          popProductBottomDivider, rlProductList, selectAllCb, selectAllLayout, statusLayout,
          swipeRefreshLayout, topAddCoupon, tvTopAddCoupon);
    }
    // Reached only through a break, so id is the first missing view's id; getResourceName turns it
    // into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
