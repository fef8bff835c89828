/*
 * Gives typed references to the fragment_home_afl layout: plain child views, the root itself, and
 * three included sub-layouts that are wrapped in their own binding classes. inflate creates the
 * tree and calls bind, which walks the IDs in order, breaks to a NullPointerException naming the
 * first missing one, and otherwise builds the binding. For each included layout, bind finds the
 * include's root view and hands it to that layout's bind, storing the returned binding instead of
 * the raw view. The root must be a ConstraintLayout.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar;
import com.qualador.opt.optpublic.widget.PjtViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the fragment_home_afl layout, which may be bound to a View within
 * a layout that has it included, or be used for a layout XML file itself.
 */
public final class FragmentHomeAflBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout; bind casts it, and the same object is also stored
   * in clHome.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout aflTitle;

  public final LinearLayout aflTitleHint;

  public final AppBarLayout appBar;

  public final CoordinatorLayout clFlod;

  /**
   * The root itself, not a child; it is set from rootView in bind, so clHome and getRoot return
   * the same view.
   */
  public final ConstraintLayout clHome;

  public final FilterGroupStateBar filterStateBar;

  public final FrameLayout flContainer;

  /**
   * Binding for an included layout rather than a view; its own fields reach the views inside that
   * include.
   */
  public final LayoutHomeFixHeaderAflBinding homeFixHeader;

  public final LayoutHomeContentStatingBinding layoutStating;

  public final LayoutHomeContentTitleAflBinding layoutTitle;

  public final LinearLayout llFilter;

  public final NestedScrollView nvHomeContent;

  /**
   * Held as a plain View because no subtype is needed for it.
   */
  public final View refreshBg;

  public final RecyclerView rvHead;

  public final SmartRefreshLayout srlRefresh;

  public final CollapsingToolbarLayout toolBar;

  public final TextView tvAFLZC;

  public final TextView tvQHZQ;

  public final PjtViewPager vpOncePrice;

  /**
   * Called only from bind with every argument already checked non-null.
   */
  private FragmentHomeAflBinding(ConstraintLayout rootView, LinearLayout aflTitle,
      LinearLayout aflTitleHint, AppBarLayout appBar, CoordinatorLayout clFlod,
      ConstraintLayout clHome, FilterGroupStateBar filterStateBar, FrameLayout flContainer,
      LayoutHomeFixHeaderAflBinding homeFixHeader, LayoutHomeContentStatingBinding layoutStating,
      LayoutHomeContentTitleAflBinding layoutTitle, LinearLayout llFilter,
      NestedScrollView nvHomeContent, View refreshBg, RecyclerView rvHead,
      SmartRefreshLayout srlRefresh, CollapsingToolbarLayout toolBar, TextView tvAFLZC,
      TextView tvQHZQ, PjtViewPager vpOncePrice) {
    this.rootView = rootView;
    this.aflTitle = aflTitle;
    this.aflTitleHint = aflTitleHint;
    this.appBar = appBar;
    this.clFlod = clFlod;
    this.clHome = clHome;
    this.filterStateBar = filterStateBar;
    this.flContainer = flContainer;
    this.homeFixHeader = homeFixHeader;
    this.layoutStating = layoutStating;
    this.layoutTitle = layoutTitle;
    this.llFilter = llFilter;
    this.nvHomeContent = nvHomeContent;
    this.refreshBg = refreshBg;
    this.rvHead = rvHead;
    this.srlRefresh = srlRefresh;
    this.toolBar = toolBar;
    this.tvAFLZC = tvAFLZC;
    this.tvQHZQ = tvQHZQ;
    this.vpOncePrice = vpOncePrice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeAflBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so the returned view is the fragment_home_afl root and not
   * parent; attaching follows by hand when requested, which requires a non-null parent.
   */
  public static FragmentHomeAflBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_afl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeAflBinding bind(View rootView) {
    // When a child is missing, id still holds the ID that was looked up last.
    int id;
    // Every lookup sets id before searching, so a break here always leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.afl_title;
      LinearLayout aflTitle = ViewBindings.findChildViewById(rootView, id);
      if (aflTitle == null) {
        break missingId;
      }

      id = R.id.afl_title_hint;
      LinearLayout aflTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (aflTitleHint == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_flod;
      CoordinatorLayout clFlod = ViewBindings.findChildViewById(rootView, id);
      if (clFlod == null) {
        break missingId;
      }

      // cl_home belongs to the root, so it is not searched for among the children; it is taken by
      // casting rootView, and no id is assigned for it.
      ConstraintLayout clHome = (ConstraintLayout) rootView;

      id = R.id.filter_state_bar;
      FilterGroupStateBar filterStateBar = ViewBindings.findChildViewById(rootView, id);
      if (filterStateBar == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View because only the nested binding needs its
      // type; the missing check runs before that binding is created.
      id = R.id.home_fix_header;
      View homeFixHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeFixHeader == null) {
        break missingId;
      }
      // Wraps the include's root in its own binding; any lookup failure inside that layout is
      // handled by that class's bind.
      LayoutHomeFixHeaderAflBinding binding_homeFixHeader = LayoutHomeFixHeaderAflBinding.bind(homeFixHeader);

      id = R.id.layout_stating;
      View layoutStating = ViewBindings.findChildViewById(rootView, id);
      if (layoutStating == null) {
        break missingId;
      }
      LayoutHomeContentStatingBinding binding_layoutStating = LayoutHomeContentStatingBinding.bind(layoutStating);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutHomeContentTitleAflBinding binding_layoutTitle = LayoutHomeContentTitleAflBinding.bind(layoutTitle);

      // The ID is spelled ll_Filter with a capital F, matching the name in the layout, while the
      // field is llFilter.
      id = R.id.ll_Filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.nv_home_content;
      NestedScrollView nvHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (nvHomeContent == null) {
        break missingId;
      }

      id = R.id.refresh_bg;
      View refreshBg = ViewBindings.findChildViewById(rootView, id);
      if (refreshBg == null) {
        break missingId;
      }

      id = R.id.rv_head;
      RecyclerView rvHead = ViewBindings.findChildViewById(rootView, id);
      if (rvHead == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      CollapsingToolbarLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_AFLZC;
      TextView tvAFLZC = ViewBindings.findChildViewById(rootView, id);
      if (tvAFLZC == null) {
        break missingId;
      }

      id = R.id.tv_QHZQ;
      TextView tvQHZQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQHZQ == null) {
        break missingId;
      }

      id = R.id.vp_once_price;
      PjtViewPager vpOncePrice = ViewBindings.findChildViewById(rootView, id);
      if (vpOncePrice == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed and all three nested bindings are built;
      // rootView is cast once more here and goes to both rootView and clHome.
      return new FragmentHomeAflBinding((ConstraintLayout) rootView, aflTitle, aflTitleHint,
          appBar, clFlod, clHome, filterStateBar, flContainer, binding_homeFixHeader,
          binding_layoutStating, binding_layoutTitle, llFilter, nvHomeContent, refreshBg, rvHead,
          srlRefresh, toolBar, tvAFLZC, tvQHZQ, vpOncePrice);
    }
    // The resource name comes from the failing id, so with home_fix_header absent the message ends
    // with id/home_fix_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
