/*
 * Holds typed references to the views of the fragment_home_float layout so callers can skip
 * repeated findViewById lookups. Either inflate overload creates the view tree and passes it to
 * bind. bind finds every required child by id, wraps three included sub-layouts in their own
 * binding classes, and only then calls the private constructor. Each field is final and set once.
 * If a required view is absent, bind throws instead of returning a partly filled binding, so every
 * field is non-null once an instance exists.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.home.main.recyclerhome.waitshangpai.view.HomeBottomTipView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rensalia.tablayout.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeFloatBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the same root to fill clHome, so both fields hold one
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout clFlod;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final ConstraintLayout clSmallPop;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flFloatLayout;

  @NonNull
  public final HomeBottomTipView homeBottomTip;

  /**
   * Binding for an included sub-layout rather than a bare view; that layout's children are reached
   * through this object.
   */
  @NonNull
  public final LayoutHomeFixHeaderBinding homeFixHeader;

  @NonNull
  public final AppCompatImageView ivSmallPop;

  @NonNull
  public final AppCompatImageView ivSmallPopClose;

  @NonNull
  public final ImageView ivTabBg;

  @NonNull
  public final LayoutHomeContentStatingBinding layoutStating;

  @NonNull
  public final LayoutHomeContentTitleBinding layoutTitle;

  @NonNull
  public final View refreshBg;

  @NonNull
  public final RecyclerView rvHead;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TabLayout tabProductList;

  @NonNull
  public final CollapsingToolbarLayout toolBar;

  @NonNull
  public final ViewPager vpProductList;

  /**
   * Private, so instances come only from bind, after every argument has been found and checked for
   * null.
   */
  private FragmentHomeFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout clFlod,
      @NonNull ConstraintLayout clHome, @NonNull ConstraintLayout clSmallPop,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flFloatLayout,
      @NonNull HomeBottomTipView homeBottomTip, @NonNull LayoutHomeFixHeaderBinding homeFixHeader,
      @NonNull AppCompatImageView ivSmallPop, @NonNull AppCompatImageView ivSmallPopClose,
      @NonNull ImageView ivTabBg, @NonNull LayoutHomeContentStatingBinding layoutStating,
      @NonNull LayoutHomeContentTitleBinding layoutTitle, @NonNull View refreshBg,
      @NonNull RecyclerView rvHead, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TabLayout tabProductList, @NonNull CollapsingToolbarLayout toolBar,
      @NonNull ViewPager vpProductList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clFlod = clFlod;
    this.clHome = clHome;
    this.clSmallPop = clSmallPop;
    this.flContainer = flContainer;
    this.flFloatLayout = flFloatLayout;
    this.homeBottomTip = homeBottomTip;
    this.homeFixHeader = homeFixHeader;
    this.ivSmallPop = ivSmallPop;
    this.ivSmallPopClose = ivSmallPopClose;
    this.ivTabBg = ivTabBg;
    this.layoutStating = layoutStating;
    this.layoutTitle = layoutTitle;
    this.refreshBg = refreshBg;
    this.rvHead = rvHead;
    this.srlRefresh = srlRefresh;
    this.tabProductList = tabProductList;
    this.toolBar = toolBar;
    this.vpProductList = vpProductList;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind or produced by inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static FragmentHomeFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only supplies layout params during inflation; attaching happens
   * afterwards through addView, so attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentHomeFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the single addView below is the only
    // attach and the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_home_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a ConstraintLayout that contains every id looked up below; any other
   * root type causes ClassCastException at the casts, and a missing child causes
   * NullPointerException naming that child.
   */
  @NonNull
  public static FragmentHomeFloatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by id.
    int id;
    // id always holds the last id tried, so a break leaves it pointing at the view that was not
    // found; when several are missing, the earliest one in this order is reported.
    missingId: {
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

      // No lookup and no id update here, since the root itself serves as clHome.
      ConstraintLayout clHome = (ConstraintLayout) rootView;

      id = R.id.cl_small_pop;
      ConstraintLayout clSmallPop = ViewBindings.findChildViewById(rootView, id);
      if (clSmallPop == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_float_layout;
      FrameLayout flFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFloatLayout == null) {
        break missingId;
      }

      id = R.id.home_bottom_tip;
      HomeBottomTipView homeBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomTip == null) {
        break missingId;
      }

      id = R.id.home_fix_header;
      View homeFixHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeFixHeader == null) {
        break missingId;
      }
      // Found only as a plain View, then handed to the include's own bind so the field exposes
      // that include's children.
      LayoutHomeFixHeaderBinding binding_homeFixHeader = LayoutHomeFixHeaderBinding.bind(homeFixHeader);

      id = R.id.iv_small_pop;
      AppCompatImageView ivSmallPop = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallPop == null) {
        break missingId;
      }

      id = R.id.iv_small_pop_close;
      AppCompatImageView ivSmallPopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallPopClose == null) {
        break missingId;
      }

      id = R.id.iv_tab_bg;
      ImageView ivTabBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBg == null) {
        break missingId;
      }

      id = R.id.layout_stating;
      View layoutStating = ViewBindings.findChildViewById(rootView, id);
      if (layoutStating == null) {
        break missingId;
      }
      // Same pattern as the header include: a plain lookup, then the include's own binding.
      LayoutHomeContentStatingBinding binding_layoutStating = LayoutHomeContentStatingBinding.bind(layoutStating);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutHomeContentTitleBinding binding_layoutTitle = LayoutHomeContentTitleBinding.bind(layoutTitle);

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

      id = R.id.tab_product_list;
      TabLayout tabProductList = ViewBindings.findChildViewById(rootView, id);
      if (tabProductList == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      CollapsingToolbarLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.vp_product_list;
      ViewPager vpProductList = ViewBindings.findChildViewById(rootView, id);
      if (vpProductList == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; argument order must match the constructor's
      // parameter order, because several share a type and, for example, the two
      // AppCompatImageViews could be swapped without any error.
      return new FragmentHomeFloatBinding((ConstraintLayout) rootView, appBar, clFlod, clHome,
          clSmallPop, flContainer, flFloatLayout, homeBottomTip, binding_homeFixHeader,
          ivSmallPop, ivSmallPopClose, ivTabBg, binding_layoutStating, binding_layoutTitle,
          refreshBg, rvHead, srlRefresh, tabProductList, toolBar, vpProductList);
    }
    // getResourceName gives the full package:type/entry form, so a missing rv_head ends the
    // message with ":id/rv_head".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout that lost a view fails at bind time rather
    // than on first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
