/*
 * Binds the fragment_matches_buy_list layout to typed view references. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each required child by id in a fixed
 * order and builds the binding only when every one is found. The first id that comes back null
 * ends the search and is thrown as a NullPointerException naming that resource. The root must be a
 * FrameLayout because bind casts it, and getRoot returns that same root.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds one final reference per child view plus the root; instances come only from bind, so every
 * field is non-null once constructed.
 */
public final class FragmentMatchesBuyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablTop;

  @NonNull
  public final LinearLayout biddingSessionContainer;

  @NonNull
  public final FrameLayout flFilter;

  /**
   * Same object as the root view: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView nsvBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlList;

  @NonNull
  public final Toolbar tlFilter;

  @NonNull
  public final TextView tvAddProduct;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterShadow;

  @NonNull
  public final TextView tvFilterValid;

  @NonNull
  public final TextView tvImport;

  /**
   * Private so that the checks in bind are the only route to an instance.
   */
  private FragmentMatchesBuyListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout ablTop, @NonNull LinearLayout biddingSessionContainer,
      @NonNull FrameLayout flFilter, @NonNull FrameLayout flRoot, @NonNull LinearLayout llEmpty,
      @NonNull NestedScrollView nsvBottom, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srlList, @NonNull Toolbar tlFilter,
      @NonNull TextView tvAddProduct, @NonNull TextView tvFilter,
      @NonNull TextView tvFilterShadow, @NonNull TextView tvFilterValid,
      @NonNull TextView tvImport) {
    this.rootView = rootView;
    this.ablTop = ablTop;
    this.biddingSessionContainer = biddingSessionContainer;
    this.flFilter = flFilter;
    this.flRoot = flRoot;
    this.llEmpty = llEmpty;
    this.nsvBottom = nsvBottom;
    this.rvList = rvList;
    this.srlList = srlList;
    this.tlFilter = tlFilter;
    this.tvAddProduct = tvAddProduct;
    this.tvFilter = tvFilter;
    this.tvFilterShadow = tvFilterShadow;
    this.tvFilterValid = tvFilterValid;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static FragmentMatchesBuyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchesBuyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here, so the parent only supplies layout params; attaching
    // is done by addView below when asked.
    View root = inflater.inflate(R.layout.fragment_matches_buy_list, parent, false);
    // Calling with attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchesBuyListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: every null check breaks out to the error path below, and the return at the
    // end is reached only when all lookups succeed. Lookups run in the listed order, so if two ids
    // are missing only the earlier one is reported.
    missingId: {
      id = R.id.abl_top;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id; a view with the id but of another class fails this generic assignment with a
      // ClassCastException instead.
      AppBarLayout ablTop = ViewBindings.findChildViewById(rootView, id);
      if (ablTop == null) {
        break missingId;
      }

      id = R.id.bidding_session_container;
      LinearLayout biddingSessionContainer = ViewBindings.findChildViewById(rootView, id);
      if (biddingSessionContainer == null) {
        break missingId;
      }

      id = R.id.fl_filter;
      FrameLayout flFilter = ViewBindings.findChildViewById(rootView, id);
      if (flFilter == null) {
        break missingId;
      }

      // Not looked up and not null-checked, because the root itself is the view; a root of another
      // class fails this cast.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.nsv_bottom;
      NestedScrollView nsvBottom = ViewBindings.findChildViewById(rootView, id);
      if (nsvBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_list;
      SwipeRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      id = R.id.tl_filter;
      Toolbar tlFilter = ViewBindings.findChildViewById(rootView, id);
      if (tlFilter == null) {
        break missingId;
      }

      id = R.id.tv_add_product;
      TextView tvAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProduct == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_shadow;
      TextView tvFilterShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterShadow == null) {
        break missingId;
      }

      id = R.id.tv_filter_valid;
      TextView tvFilterValid = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterValid == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      return new FragmentMatchesBuyListBinding((FrameLayout) rootView, ablTop,
          biddingSessionContainer, flFilter, flRoot, llEmpty, nsvBottom, rvList, srlList, tlFilter,
          tvAddProduct, tvFilter, tvFilterShadow, tvFilterValid, tvImport);
    }
    // Reached only via break, with id left at the failing lookup; for example, a layout without
    // tv_filter stops after tl_filter succeeds, and getResourceName turns the id into a name of
    // the form package:id/tv_filter for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
