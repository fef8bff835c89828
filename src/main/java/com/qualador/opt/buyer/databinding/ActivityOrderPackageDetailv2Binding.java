/*
 * Binds the activity_order_package_detailv2 layout to typed public fields: several LuBanButtons,
 * two Toolbars, image and text views, a RecyclerView inside a SwipeRefreshLayout, and two
 * LinearLayouts. The inflate overloads build the tree and pass its root to bind. bind looks up
 * every required child by ID, one at a time in alphabetical order. It either hands all of them to
 * the private constructor or throws on the first missing one, so a returned binding never has a
 * null field.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.buyer.R;

public final class ActivityOrderPackageDetailv2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  private final LinearLayout rootView;

  public final LuBanButton btnViewDetail;

  public final LuBanButton handleAbnormalBtn;

  public final LinearLayout llBottomBtn;

  public final ImageView orderPackageDetailBackwardWhite;

  public final LuBanButton orderPackageDetailConfirmBtn;

  public final RecyclerView orderPackageDetailContentList;

  public final SwipeRefreshLayout orderPackageDetailRefresh;

  public final ImageView orderPackageDetailSearchWhite;

  public final ImageView orderPackageDetailTalkWhite;

  public final Toolbar orderPackageDetailToolbar;

  public final Toolbar orderPackageDetailToolbarTransparent;

  public final TextView tvBottomTips;

  /**
   * Despite its tv prefix, this field holds a LinearLayout, and the lookup for
   * tv_bottom_tips_container demands that class.
   */
  public final LinearLayout tvBottomTipsContainer;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ActivityOrderPackageDetailv2Binding(LinearLayout rootView, LuBanButton btnViewDetail,
      LuBanButton handleAbnormalBtn, LinearLayout llBottomBtn,
      ImageView orderPackageDetailBackwardWhite, LuBanButton orderPackageDetailConfirmBtn,
      RecyclerView orderPackageDetailContentList, SwipeRefreshLayout orderPackageDetailRefresh,
      ImageView orderPackageDetailSearchWhite, ImageView orderPackageDetailTalkWhite,
      Toolbar orderPackageDetailToolbar, Toolbar orderPackageDetailToolbarTransparent,
      TextView tvBottomTips, LinearLayout tvBottomTipsContainer) {
    this.rootView = rootView;
    this.btnViewDetail = btnViewDetail;
    this.handleAbnormalBtn = handleAbnormalBtn;
    this.llBottomBtn = llBottomBtn;
    this.orderPackageDetailBackwardWhite = orderPackageDetailBackwardWhite;
    this.orderPackageDetailConfirmBtn = orderPackageDetailConfirmBtn;
    this.orderPackageDetailContentList = orderPackageDetailContentList;
    this.orderPackageDetailRefresh = orderPackageDetailRefresh;
    this.orderPackageDetailSearchWhite = orderPackageDetailSearchWhite;
    this.orderPackageDetailTalkWhite = orderPackageDetailTalkWhite;
    this.orderPackageDetailToolbar = orderPackageDetailToolbar;
    this.orderPackageDetailToolbarTransparent = orderPackageDetailToolbarTransparent;
    this.tvBottomTips = tvBottomTips;
    this.tvBottomTipsContainer = tvBottomTipsContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrderPackageDetailv2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true. The inflater always gets false, so it
   * returns the layout root itself while still using the parent's layout params, and the attach
   * happens on the next lines.
   */
  public static ActivityOrderPackageDetailv2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_package_detailv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a tree that lacks a view is already in the
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Works on any view tree built from a matching layout. The root must be a LinearLayout, or the
   * cast in the final constructor call throws ClassCastException after every lookup has passed.
   */
  public static ActivityOrderPackageDetailv2Binding bind(View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return and lands on
    // the throw. id is set before each lookup, so after a break it holds the view that was
    // missing.
    missingId: {
      id = R.id.btn_view_detail;
      // findChildViewById searches below rootView and casts to the declared type. A view of
      // another class under this ID fails with ClassCastException rather than the missing-view
      // message.
      LuBanButton btnViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetail == null) {
        break missingId;
      }

      id = R.id.handle_abnormal_btn;
      LuBanButton handleAbnormalBtn = ViewBindings.findChildViewById(rootView, id);
      if (handleAbnormalBtn == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.order_package_detail_backward_white;
      ImageView orderPackageDetailBackwardWhite = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageDetailBackwardWhite == null) {
        break missingId;
      }

      // Example: if the three buttons and the image before this are found but
      // order_package_detail_confirm_btn is not, id stays at that ID, and the remaining lookups,
      // from the content list to tv_bottom_tips_container, never run.
      id = R.id.order_package_detail_confirm_btn;
      LuBanButton orderPackageDetailConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageDetailConfirmBtn == null) {
        break missingId;
      }

      id = R.id.order_package_detail_content_list;
      RecyclerView orderPackageDetailContentList = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageDetailContentList == null) {
        break missingId;
      }

      id = R.id.order_package_detail_refresh;
      SwipeRefreshLayout orderPackageDetailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageDetailRefresh == null) {
        break missingId;
      }

      id = R.id.order_package_detail_search_white;
      ImageView orderPackageDetailSearchWhite = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageDetailSearchWhite == null) {
        break missingId;
      }

      id = R.id.order_package_detail_talk_white;
      ImageView orderPackageDetailTalkWhite = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageDetailTalkWhite == null) {
        break missingId;
      }

      id = R.id.order_package_detail_toolbar;
      Toolbar orderPackageDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageDetailToolbar == null) {
        break missingId;
      }

      id = R.id.order_package_detail_toolbar_transparent;
      Toolbar orderPackageDetailToolbarTransparent = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageDetailToolbarTransparent == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips_container;
      LinearLayout tvBottomTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTipsContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityOrderPackageDetailv2Binding((LinearLayout) rootView, btnViewDetail,
          handleAbnormalBtn, llBottomBtn, orderPackageDetailBackwardWhite,
          orderPackageDetailConfirmBtn, orderPackageDetailContentList, orderPackageDetailRefresh,
          orderPackageDetailSearchWhite, orderPackageDetailTalkWhite, orderPackageDetailToolbar,
          orderPackageDetailToolbarTransparent, tvBottomTips, tvBottomTipsContainer);
    }
    // getResourceName turns the stored id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces at bind time with its resource name, not later as a bare
    // null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
