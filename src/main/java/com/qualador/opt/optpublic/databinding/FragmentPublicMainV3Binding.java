/*
 * Binds the views of the fragment_public_main_v3 layout to typed final fields, so callers reach
 * them without repeated lookups. Callers either use an inflate overload, which always ends in
 * bind, or pass an already inflated root straight to bind. bind looks up every required id under
 * the root in a fixed order. It calls the private constructor only once all of them are found, so
 * no field of a built instance is null. The first id that cannot be found stops the lookup and is
 * named in a NullPointerException.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.luban.widget.DotView;
import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.FakeShadowBorderLayout;
import com.qualador.opt.optpublic.widget.PjtDivider;

/**
 * Implements ViewBinding, so code that only knows the ViewBinding interface can still get the root
 * through getRoot.
 */
public final class FragmentPublicMainV3Binding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and handed out through getRoot; bind casts it to
   * FrameLayout, so the layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds one descendant view found by id in bind. Each is final and set
   * once in the constructor, so a binding keeps pointing at the views of the root it was built
   * from.
   */
  @NonNull
  public final FakeShadowBorderLayout bindCardView;

  @NonNull
  public final LuBanButton btnContractNow;

  @NonNull
  public final ConstraintLayout clBePay;

  @NonNull
  public final ConstraintLayout clCancelPay;

  @NonNull
  public final ConstraintLayout clMineProperty;

  @NonNull
  public final ConstraintLayout clOrderDesc;

  @NonNull
  public final ConstraintLayout clPayed;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final PjtDivider dividerBelowNavigation;

  @NonNull
  public final DotView dotSetting;

  @NonNull
  public final FrameLayout flLogin;

  @NonNull
  public final FrameLayout flUserName;

  @NonNull
  public final ImageView ivBePay;

  @NonNull
  public final ImageView ivCanceledPay;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivKkBc;

  @NonNull
  public final ImageView ivMineEvidence;

  @NonNull
  public final ImageView ivMineMenu;

  @NonNull
  public final ImageView ivMinePrice;

  @NonNull
  public final ImageView ivMineScan;

  @NonNull
  public final ImageView ivPayed;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTopHeader;

  @NonNull
  public final ImageView ivVipDesc;

  @NonNull
  public final ImageView ivVipLevel;

  /**
   * Typed as ConstraintLayout whatever its prefix suggests; bind stores the looked-up view in a
   * variable of this type, so the view with id ll_afl_view must really be a ConstraintLayout or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llAflView;

  @NonNull
  public final LinearLayout llBusiness;

  @NonNull
  public final LinearLayout llHelpCenter;

  @NonNull
  public final LinearLayout llKkjn;

  @NonNull
  public final LinearLayout llMineMenu;

  @NonNull
  public final LinearLayout llMineTitle;

  @NonNull
  public final LinearLayout llPlatformRule;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAflUserName;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final TextView tvBePayCount;

  @NonNull
  public final TextView tvCanceledCount;

  @NonNull
  public final TextView tvOderDesc;

  @NonNull
  public final TextView tvPayedCount;

  @NonNull
  public final TextView tvPersonalDesc;

  @NonNull
  public final TextView tvPropertyDesc;

  @NonNull
  public final TextView tvPropertyMoney;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserX;

  /**
   * Private, so within this class instances come only from bind, which passes views it has already
   * checked for null. Many arguments share a type, so the argument order in bind's call must match
   * this parameter list exactly; swapping two ImageViews would still compile and silently bind the
   * wrong views.
   */
  private FragmentPublicMainV3Binding(@NonNull FrameLayout rootView,
      @NonNull FakeShadowBorderLayout bindCardView, @NonNull LuBanButton btnContractNow,
      @NonNull ConstraintLayout clBePay, @NonNull ConstraintLayout clCancelPay,
      @NonNull ConstraintLayout clMineProperty, @NonNull ConstraintLayout clOrderDesc,
      @NonNull ConstraintLayout clPayed, @NonNull ConstraintLayout clUser,
      @NonNull PjtDivider dividerBelowNavigation, @NonNull DotView dotSetting,
      @NonNull FrameLayout flLogin, @NonNull FrameLayout flUserName, @NonNull ImageView ivBePay,
      @NonNull ImageView ivCanceledPay, @NonNull ImageView ivIcon, @NonNull ImageView ivKkBc,
      @NonNull ImageView ivMineEvidence, @NonNull ImageView ivMineMenu,
      @NonNull ImageView ivMinePrice, @NonNull ImageView ivMineScan, @NonNull ImageView ivPayed,
      @NonNull ImageView ivSetting, @NonNull ImageView ivTopHeader, @NonNull ImageView ivVipDesc,
      @NonNull ImageView ivVipLevel, @NonNull ConstraintLayout llAflView,
      @NonNull LinearLayout llBusiness, @NonNull LinearLayout llHelpCenter,
      @NonNull LinearLayout llKkjn, @NonNull LinearLayout llMineMenu,
      @NonNull LinearLayout llMineTitle, @NonNull LinearLayout llPlatformRule,
      @NonNull LinearLayout llUserName, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvAflUserName,
      @NonNull TextView tvAllOrder, @NonNull TextView tvBePayCount,
      @NonNull TextView tvCanceledCount, @NonNull TextView tvOderDesc,
      @NonNull TextView tvPayedCount, @NonNull TextView tvPersonalDesc,
      @NonNull TextView tvPropertyDesc, @NonNull TextView tvPropertyMoney,
      @NonNull TextView tvUserName, @NonNull TextView tvUserX) {
    this.rootView = rootView;
    this.bindCardView = bindCardView;
    this.btnContractNow = btnContractNow;
    this.clBePay = clBePay;
    this.clCancelPay = clCancelPay;
    this.clMineProperty = clMineProperty;
    this.clOrderDesc = clOrderDesc;
    this.clPayed = clPayed;
    this.clUser = clUser;
    this.dividerBelowNavigation = dividerBelowNavigation;
    this.dotSetting = dotSetting;
    this.flLogin = flLogin;
    this.flUserName = flUserName;
    this.ivBePay = ivBePay;
    this.ivCanceledPay = ivCanceledPay;
    this.ivIcon = ivIcon;
    this.ivKkBc = ivKkBc;
    this.ivMineEvidence = ivMineEvidence;
    this.ivMineMenu = ivMineMenu;
    this.ivMinePrice = ivMinePrice;
    this.ivMineScan = ivMineScan;
    this.ivPayed = ivPayed;
    this.ivSetting = ivSetting;
    this.ivTopHeader = ivTopHeader;
    this.ivVipDesc = ivVipDesc;
    this.ivVipLevel = ivVipLevel;
    this.llAflView = llAflView;
    this.llBusiness = llBusiness;
    this.llHelpCenter = llHelpCenter;
    this.llKkjn = llKkjn;
    this.llMineMenu = llMineMenu;
    this.llMineTitle = llMineTitle;
    this.llPlatformRule = llPlatformRule;
    this.llUserName = llUserName;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvAflUserName = tvAflUserName;
    this.tvAllOrder = tvAllOrder;
    this.tvBePayCount = tvBePayCount;
    this.tvCanceledCount = tvCanceledCount;
    this.tvOderDesc = tvOderDesc;
    this.tvPayedCount = tvPayedCount;
    this.tvPersonalDesc = tvPersonalDesc;
    this.tvPropertyDesc = tvPropertyDesc;
    this.tvPropertyMoney = tvPropertyMoney;
    this.tvUserName = tvUserName;
    this.tvUserX = tvUserX;
  }

  /**
   * Returns the same view that was passed to bind, already cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and its layout_ attributes get
   * no parent to build layout params from.
   */
  @NonNull
  public static FragmentPublicMainV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, because this method then
   * calls parent.addView itself.
   */
  @NonNull
  public static FragmentPublicMainV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With a non-null parent, the inflater
    // still uses it to build the root's layout params, and the call then returns the inflated root
    // rather than the parent, which is the view bind must search under.
    View root = inflater.inflate(R.layout.fragment_public_main_v3, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own view; addView
    // appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id; by then root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, not only one produced by inflate;
   * rootView itself must be a FrameLayout.
   */
  @NonNull
  public static FragmentPublicMainV3Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error path then names.
    int id;
    // Each break out of this labeled block skips the return and falls through to the error path
    // below; reaching the return means every lookup succeeded. The label shares its name with the
    // String declared later, which Java allows because labels and variables live in separate
    // namespaces.
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing only the first is
      // reported; for example, if both tv_oder_desc and tv_user_x are absent, the loop breaks at
      // tv_oder_desc and the exception names it.
      id = R.id.bind_card_view;
      // ViewBindings.findChildViewById returns null when no view with this id is found. Storing
      // the result in a typed variable also means a view of another class under this id fails with
      // a ClassCastException rather than producing null.
      FakeShadowBorderLayout bindCardView = ViewBindings.findChildViewById(rootView, id);
      if (bindCardView == null) {
        break missingId;
      }

      id = R.id.btn_contract_now;
      LuBanButton btnContractNow = ViewBindings.findChildViewById(rootView, id);
      if (btnContractNow == null) {
        break missingId;
      }

      id = R.id.cl_be_pay;
      ConstraintLayout clBePay = ViewBindings.findChildViewById(rootView, id);
      if (clBePay == null) {
        break missingId;
      }

      id = R.id.cl_cancel_pay;
      ConstraintLayout clCancelPay = ViewBindings.findChildViewById(rootView, id);
      if (clCancelPay == null) {
        break missingId;
      }

      id = R.id.cl_mine_property;
      ConstraintLayout clMineProperty = ViewBindings.findChildViewById(rootView, id);
      if (clMineProperty == null) {
        break missingId;
      }

      id = R.id.cl_order_desc;
      ConstraintLayout clOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (clOrderDesc == null) {
        break missingId;
      }

      id = R.id.cl_payed;
      ConstraintLayout clPayed = ViewBindings.findChildViewById(rootView, id);
      if (clPayed == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.divider_below_navigation;
      PjtDivider dividerBelowNavigation = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowNavigation == null) {
        break missingId;
      }

      id = R.id.dot_setting;
      DotView dotSetting = ViewBindings.findChildViewById(rootView, id);
      if (dotSetting == null) {
        break missingId;
      }

      id = R.id.fl_login;
      FrameLayout flLogin = ViewBindings.findChildViewById(rootView, id);
      if (flLogin == null) {
        break missingId;
      }

      id = R.id.fl_user_name;
      FrameLayout flUserName = ViewBindings.findChildViewById(rootView, id);
      if (flUserName == null) {
        break missingId;
      }

      id = R.id.iv_be_pay;
      ImageView ivBePay = ViewBindings.findChildViewById(rootView, id);
      if (ivBePay == null) {
        break missingId;
      }

      id = R.id.iv_canceled_pay;
      ImageView ivCanceledPay = ViewBindings.findChildViewById(rootView, id);
      if (ivCanceledPay == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_kk_bc;
      ImageView ivKkBc = ViewBindings.findChildViewById(rootView, id);
      if (ivKkBc == null) {
        break missingId;
      }

      id = R.id.iv_mine_evidence;
      ImageView ivMineEvidence = ViewBindings.findChildViewById(rootView, id);
      if (ivMineEvidence == null) {
        break missingId;
      }

      id = R.id.iv_mine_menu;
      ImageView ivMineMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMineMenu == null) {
        break missingId;
      }

      id = R.id.iv_mine_price;
      ImageView ivMinePrice = ViewBindings.findChildViewById(rootView, id);
      if (ivMinePrice == null) {
        break missingId;
      }

      id = R.id.iv_mine_scan;
      ImageView ivMineScan = ViewBindings.findChildViewById(rootView, id);
      if (ivMineScan == null) {
        break missingId;
      }

      id = R.id.iv_payed;
      ImageView ivPayed = ViewBindings.findChildViewById(rootView, id);
      if (ivPayed == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_top_header;
      ImageView ivTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivTopHeader == null) {
        break missingId;
      }

      id = R.id.iv_vip_desc;
      ImageView ivVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivVipDesc == null) {
        break missingId;
      }

      id = R.id.iv_vip_level;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.ll_afl_view;
      ConstraintLayout llAflView = ViewBindings.findChildViewById(rootView, id);
      if (llAflView == null) {
        break missingId;
      }

      id = R.id.ll_business;
      LinearLayout llBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llBusiness == null) {
        break missingId;
      }

      id = R.id.ll_help_center;
      LinearLayout llHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (llHelpCenter == null) {
        break missingId;
      }

      id = R.id.ll_kkjn;
      LinearLayout llKkjn = ViewBindings.findChildViewById(rootView, id);
      if (llKkjn == null) {
        break missingId;
      }

      id = R.id.ll_mine_menu;
      LinearLayout llMineMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMineMenu == null) {
        break missingId;
      }

      id = R.id.ll_mine_title;
      LinearLayout llMineTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMineTitle == null) {
        break missingId;
      }

      id = R.id.ll_platform_rule;
      LinearLayout llPlatformRule = ViewBindings.findChildViewById(rootView, id);
      if (llPlatformRule == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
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

      id = R.id.tv_afl_user_name;
      TextView tvAflUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvAflUserName == null) {
        break missingId;
      }

      id = R.id.tv_all_order;
      TextView tvAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOrder == null) {
        break missingId;
      }

      id = R.id.tv_be_pay_count;
      TextView tvBePayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBePayCount == null) {
        break missingId;
      }

      id = R.id.tv_canceled_count;
      TextView tvCanceledCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCanceledCount == null) {
        break missingId;
      }

      id = R.id.tv_oder_desc;
      TextView tvOderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOderDesc == null) {
        break missingId;
      }

      id = R.id.tv_payed_count;
      TextView tvPayedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayedCount == null) {
        break missingId;
      }

      id = R.id.tv_personal_desc;
      TextView tvPersonalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDesc == null) {
        break missingId;
      }

      id = R.id.tv_property_desc;
      TextView tvPropertyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyDesc == null) {
        break missingId;
      }

      id = R.id.tv_property_money;
      TextView tvPropertyMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyMoney == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_x;
      TextView tvUserX = ViewBindings.findChildViewById(rootView, id);
      if (tvUserX == null) {
        break missingId;
      }

      // All lookups succeeded by this point, so every constructor argument is non-null; the cast
      // throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentPublicMainV3Binding((FrameLayout) rootView, bindCardView, btnContractNow,
          clBePay, clCancelPay, clMineProperty, clOrderDesc, clPayed, clUser, dividerBelowNavigation,
          dotSetting, flLogin, flUserName, ivBePay, ivCanceledPay, ivIcon, ivKkBc, ivMineEvidence,
          ivMineMenu, ivMinePrice, ivMineScan, ivPayed, ivSetting, ivTopHeader, ivVipDesc,
          ivVipLevel, llAflView, llBusiness, llHelpCenter, llKkjn, llMineMenu, llMineTitle,
          llPlatformRule, llUserName, recyclerView, swipeRefresh, tvAflUserName, tvAllOrder,
          tvBePayCount, tvCanceledCount, tvOderDesc, tvPayedCount, tvPersonalDesc, tvPropertyDesc,
          tvPropertyMoney, tvUserName, tvUserX);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, for example ending in id/tv_user_x.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
