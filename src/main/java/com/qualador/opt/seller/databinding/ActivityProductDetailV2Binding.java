/*
 * Binds the activity_product_detail_v2 layout to typed final fields for its twenty-three required
 * children. These include two toolbars, a tab layout with a ViewPager, a RecyclerView and a set of
 * LuBanButton buttons. The inflate overloads inflate the layout, optionally add it to a parent,
 * and pass the root to bind. bind looks the children up in the order of its steps and constructs
 * the binding only when all are present. The first absent id stops the process with an exception
 * naming it.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualador.framelibrary.view.tablayout.SlidingTabLayout;
import com.qualador.luban.button.LuBanButton;
import com.qualador.navigationbar.PjtToolbar;
import com.qualador.opt.seller.R;
import com.rensalia.button.widget.buttongroup.OptButtonGroup;

/**
 * The private constructor makes bind the only factory. Fields are final, so a binding is a fixed
 * snapshot of the references found when bind ran.
 */
public final class ActivityProductDetailV2Binding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and typed as LinearLayout because bind casts to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LuBanButton changePriceBtn;

  @NonNull
  public final LinearLayout llMatchLayout;

  @NonNull
  public final LinearLayout llMatchTips;

  /**
   * Typed as OptButtonGroup, so the view under ll_old_operate_button must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final OptButtonGroup llOldOperateButton;

  @NonNull
  public final LuBanButton moreBtn;

  @NonNull
  public final FrameLayout operateButtonLayout;

  @NonNull
  public final PjtToolbar publicCommonToolbar;

  @NonNull
  public final RecyclerView recyclerViewContent;

  @NonNull
  public final LuBanButton shangpaiBtn;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final LuBanButton statusCheckingGoodsBtn;

  /**
   * An androidx Toolbar, held separately from publicCommonToolbar. Both must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final Toolbar toolbarWhite;

  @NonNull
  public final LuBanButton tvApplyAppeal;

  @NonNull
  public final LuBanButton tvApplyAppealDetail;

  @NonNull
  public final LuBanButton tvApplyReturns;

  @NonNull
  public final LuBanButton tvConfirmMatch;

  @NonNull
  public final LuBanButton tvConfirmSell;

  @NonNull
  public final LuBanButton tvDebitDetails;

  @NonNull
  public final LuBanButton tvGiveUpMatch;

  @NonNull
  public final TextView tvMatchTipsBottom;

  @NonNull
  public final TextView tvMatchTipsTop;

  @NonNull
  public final LuBanButton tvReturnGoods;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigns every argument without checking it. Non-null values are guaranteed only because bind
   * breaks out on each null lookup before it calls this constructor.
   */
  private ActivityProductDetailV2Binding(@NonNull LinearLayout rootView,
      @NonNull LuBanButton changePriceBtn, @NonNull LinearLayout llMatchLayout,
      @NonNull LinearLayout llMatchTips, @NonNull OptButtonGroup llOldOperateButton,
      @NonNull LuBanButton moreBtn, @NonNull FrameLayout operateButtonLayout,
      @NonNull PjtToolbar publicCommonToolbar, @NonNull RecyclerView recyclerViewContent,
      @NonNull LuBanButton shangpaiBtn, @NonNull SlidingTabLayout slidingTabLayout,
      @NonNull LuBanButton statusCheckingGoodsBtn, @NonNull Toolbar toolbarWhite,
      @NonNull LuBanButton tvApplyAppeal, @NonNull LuBanButton tvApplyAppealDetail,
      @NonNull LuBanButton tvApplyReturns, @NonNull LuBanButton tvConfirmMatch,
      @NonNull LuBanButton tvConfirmSell, @NonNull LuBanButton tvDebitDetails,
      @NonNull LuBanButton tvGiveUpMatch, @NonNull TextView tvMatchTipsBottom,
      @NonNull TextView tvMatchTipsTop, @NonNull LuBanButton tvReturnGoods,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.changePriceBtn = changePriceBtn;
    this.llMatchLayout = llMatchLayout;
    this.llMatchTips = llMatchTips;
    this.llOldOperateButton = llOldOperateButton;
    this.moreBtn = moreBtn;
    this.operateButtonLayout = operateButtonLayout;
    this.publicCommonToolbar = publicCommonToolbar;
    this.recyclerViewContent = recyclerViewContent;
    this.shangpaiBtn = shangpaiBtn;
    this.slidingTabLayout = slidingTabLayout;
    this.statusCheckingGoodsBtn = statusCheckingGoodsBtn;
    this.toolbarWhite = toolbarWhite;
    this.tvApplyAppeal = tvApplyAppeal;
    this.tvApplyAppealDetail = tvApplyAppealDetail;
    this.tvApplyReturns = tvApplyReturns;
    this.tvConfirmMatch = tvConfirmMatch;
    this.tvConfirmSell = tvConfirmSell;
    this.tvDebitDetails = tvDebitDetails;
    this.tvGiveUpMatch = tvGiveUpMatch;
    this.tvMatchTipsBottom = tvMatchTipsBottom;
    this.tvMatchTipsTop = tvMatchTipsTop;
    this.tvReturnGoods = tvReturnGoods;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the root bind received, without looking it up again.
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout root itself. parent only
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_product_detail_v2, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after an attach, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailV2Binding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one breaks out to the error below.
    int id;
    // The block can end only by returning a binding or by a break that carries the failing id out
    // in the variable id.
    missingId: {
      // id is written before each lookup so that, after a break, it identifies exactly the view
      // that was missing.
      id = R.id.change_price_btn;
      // findChildViewById is generic and its result is cast on assignment. A view of another class
      // under this id throws a ClassCastException here instead of reaching the missing-id error.
      LuBanButton changePriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePriceBtn == null) {
        break missingId;
      }

      id = R.id.ll_match_layout;
      LinearLayout llMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMatchLayout == null) {
        break missingId;
      }

      id = R.id.ll_match_tips;
      LinearLayout llMatchTips = ViewBindings.findChildViewById(rootView, id);
      if (llMatchTips == null) {
        break missingId;
      }

      id = R.id.ll_old_operate_button;
      OptButtonGroup llOldOperateButton = ViewBindings.findChildViewById(rootView, id);
      if (llOldOperateButton == null) {
        break missingId;
      }

      id = R.id.more_btn;
      LuBanButton moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.operate_button_layout;
      FrameLayout operateButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateButtonLayout == null) {
        break missingId;
      }

      id = R.id.public_common_toolbar;
      PjtToolbar publicCommonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (publicCommonToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_content;
      RecyclerView recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContent == null) {
        break missingId;
      }

      id = R.id.shangpai_btn;
      LuBanButton shangpaiBtn = ViewBindings.findChildViewById(rootView, id);
      if (shangpaiBtn == null) {
        break missingId;
      }

      // Lookups run in a fixed order. If both sliding_tab_layout and view_pager are absent, the
      // message names sliding_tab_layout, because it is checked first.
      id = R.id.sliding_tab_layout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.status_checking_goods_btn;
      LuBanButton statusCheckingGoodsBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusCheckingGoodsBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_white;
      Toolbar toolbarWhite = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWhite == null) {
        break missingId;
      }

      id = R.id.tv_apply_appeal;
      LuBanButton tvApplyAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAppeal == null) {
        break missingId;
      }

      id = R.id.tv_apply_appeal_detail;
      LuBanButton tvApplyAppealDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAppealDetail == null) {
        break missingId;
      }

      id = R.id.tv_apply_returns;
      LuBanButton tvApplyReturns = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyReturns == null) {
        break missingId;
      }

      id = R.id.tv_confirm_match;
      LuBanButton tvConfirmMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmMatch == null) {
        break missingId;
      }

      id = R.id.tv_confirm_sell;
      LuBanButton tvConfirmSell = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSell == null) {
        break missingId;
      }

      id = R.id.tv_debit_details;
      LuBanButton tvDebitDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDebitDetails == null) {
        break missingId;
      }

      id = R.id.tv_give_up_match;
      LuBanButton tvGiveUpMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveUpMatch == null) {
        break missingId;
      }

      id = R.id.tv_match_tips_bottom;
      TextView tvMatchTipsBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTipsBottom == null) {
        break missingId;
      }

      id = R.id.tv_match_tips_top;
      TextView tvMatchTipsTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTipsTop == null) {
        break missingId;
      }

      id = R.id.tv_return_goods;
      LuBanButton tvReturnGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnGoods == null) {
        break missingId;
      }

      // The last lookup. Passing this check means all twenty-three children were found.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The rootView cast throws a
      // ClassCastException when the root is not a LinearLayout.
      return new ActivityProductDetailV2Binding((LinearLayout) rootView, changePriceBtn,
          llMatchLayout, llMatchTips, llOldOperateButton, moreBtn, operateButtonLayout,
          publicCommonToolbar, recyclerViewContent, shangpaiBtn, slidingTabLayout,
          statusCheckingGoodsBtn, toolbarWhite, tvApplyAppeal, tvApplyAppealDetail, tvApplyReturns,
          tvConfirmMatch, tvConfirmSell, tvDebitDetails, tvGiveUpMatch, tvMatchTipsBottom,
          tvMatchTipsTop, tvReturnGoods, viewPager);
    }
    // Example: with every view present except tv_confirm_match, id equals R.id.tv_confirm_match,
    // and the message ends with its full resource name in "package:id/tv_confirm_match" form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message concatenates the resolved name. bind never returns null, so callers get either a
    // complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
