/*
 * Binds the express detail layout, whose root is a LinearLayout, to eighteen typed child fields:
 * two dividers, a tracking view, an image, three LinearLayout blocks, several texts and a
 * RecyclerView. inflate builds the tree from order_package_detail_express_list_layout and passes
 * its root to bind. bind looks up every child in a fixed order and builds the object only when all
 * are present; otherwise it throws NullPointerException naming the first missing id. Callers fill
 * and show or hide these views themselves, since the binding sets no text, visibility or adapter.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.qualador.opt.optpublic.expressview.view.ExpressTrackView;
import com.qualador.opt.optpublic.widget.PjtDivider;

public final class OrderPackageDetailExpressListLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted and only View methods are
   * reachable without a cast.
   */
  public final View dividerAboveExpressTrace;

  /**
   * A custom divider view from the optpublic widget package, held by its concrete type.
   */
  public final PjtDivider dividerBelowExpressInfo;

  /**
   * A custom tracking view from the optpublic package, reached here only as a reference.
   */
  public final ExpressTrackView expressTrackView;

  public final ImageView ivSelfHelp;

  public final LinearLayout llAddressArea;

  public final LinearLayout llNotSelf;

  public final LinearLayout llSelf;

  public final TextView orderPackageDetailExpressCompany;

  public final TextView orderPackageDetailExpressNo;

  public final TextView orderPackageDetailSelfLiftingAddress;

  public final TextView orderPackageDetailSelfLiftingContact;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  public final RecyclerView takeGoodsCodesRcv;

  public final TextView tvAddressFix;

  public final TextView tvConsigneeAddress;

  public final TextView tvConsigneeName;

  public final TextView tvPlsInputReceiver;

  public final TextView tvReceiverId;

  public final TextView tvSelfTitle;

  /**
   * Arguments are positional and match the order bind finds the views. Adding a view means
   * changing the field, this signature and the call in bind together.
   */
  private OrderPackageDetailExpressListLayoutBinding(LinearLayout rootView,
      View dividerAboveExpressTrace, PjtDivider dividerBelowExpressInfo,
      ExpressTrackView expressTrackView, ImageView ivSelfHelp,
      LinearLayout llAddressArea, LinearLayout llNotSelf,
      LinearLayout llSelf, TextView orderPackageDetailExpressCompany,
      TextView orderPackageDetailExpressNo,
      TextView orderPackageDetailSelfLiftingAddress,
      TextView orderPackageDetailSelfLiftingContact,
      RecyclerView takeGoodsCodesRcv, TextView tvAddressFix,
      TextView tvConsigneeAddress, TextView tvConsigneeName,
      TextView tvPlsInputReceiver, TextView tvReceiverId,
      TextView tvSelfTitle) {
    this.rootView = rootView;
    this.dividerAboveExpressTrace = dividerAboveExpressTrace;
    this.dividerBelowExpressInfo = dividerBelowExpressInfo;
    this.expressTrackView = expressTrackView;
    this.ivSelfHelp = ivSelfHelp;
    this.llAddressArea = llAddressArea;
    this.llNotSelf = llNotSelf;
    this.llSelf = llSelf;
    this.orderPackageDetailExpressCompany = orderPackageDetailExpressCompany;
    this.orderPackageDetailExpressNo = orderPackageDetailExpressNo;
    this.orderPackageDetailSelfLiftingAddress = orderPackageDetailSelfLiftingAddress;
    this.orderPackageDetailSelfLiftingContact = orderPackageDetailSelfLiftingContact;
    this.takeGoodsCodesRcv = takeGoodsCodesRcv;
    this.tvAddressFix = tvAddressFix;
    this.tvConsigneeAddress = tvConsigneeAddress;
    this.tvConsigneeName = tvConsigneeName;
    this.tvPlsInputReceiver = tvPlsInputReceiver;
    this.tvReceiverId = tvReceiverId;
    this.tvSelfTitle = tvSelfTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrderPackageDetailExpressListLayoutBinding inflate(
      LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static OrderPackageDetailExpressListLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters. Attaching happens in the next
    // step, so bind sees the layout root and not the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.order_package_detail_express_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderPackageDetailExpressListLayoutBinding bind(View rootView) {
    // On a missing child view, the block breaks out with the offending id still set.
    int id;
    // The lookups follow the ids in alphabetical order. For a layout missing both ll_self and
    // tv_receiver_id, the break happens at ll_self, so only ll_self is reported.
    missingId: {
      id = R.id.divider_above_express_trace;
      // findChildViewById takes its return type from the variable it is assigned to. A view of the
      // wrong class under an id therefore fails with ClassCastException at that assignment, not
      // with the missing-view message; this View variable accepts any class.
      View dividerAboveExpressTrace = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveExpressTrace == null) {
        break missingId;
      }

      id = R.id.divider_below_express_info;
      PjtDivider dividerBelowExpressInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowExpressInfo == null) {
        break missingId;
      }

      id = R.id.express_track_view;
      ExpressTrackView expressTrackView = ViewBindings.findChildViewById(rootView, id);
      if (expressTrackView == null) {
        break missingId;
      }

      id = R.id.iv_self_help;
      ImageView ivSelfHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfHelp == null) {
        break missingId;
      }

      id = R.id.ll_address_area;
      LinearLayout llAddressArea = ViewBindings.findChildViewById(rootView, id);
      if (llAddressArea == null) {
        break missingId;
      }

      id = R.id.ll_not_self;
      LinearLayout llNotSelf = ViewBindings.findChildViewById(rootView, id);
      if (llNotSelf == null) {
        break missingId;
      }

      id = R.id.ll_self;
      LinearLayout llSelf = ViewBindings.findChildViewById(rootView, id);
      if (llSelf == null) {
        break missingId;
      }

      id = R.id.order_package_detail_express_company;
      TextView orderPackageDetailExpressCompany = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageDetailExpressCompany == null) {
        break missingId;
      }

      id = R.id.order_package_detail_express_no;
      TextView orderPackageDetailExpressNo = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageDetailExpressNo == null) {
        break missingId;
      }

      id = R.id.order_package_detail_self_lifting_address;
      TextView orderPackageDetailSelfLiftingAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageDetailSelfLiftingAddress == null) {
        break missingId;
      }

      id = R.id.order_package_detail_self_lifting_contact;
      TextView orderPackageDetailSelfLiftingContact = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageDetailSelfLiftingContact == null) {
        break missingId;
      }

      id = R.id.take_goods_codes_rcv;
      // As with every lookup, a null result stops the checks here, and the views after it are
      // never searched.
      RecyclerView takeGoodsCodesRcv = ViewBindings.findChildViewById(rootView, id);
      if (takeGoodsCodesRcv == null) {
        break missingId;
      }

      id = R.id.tv_address_fix;
      TextView tvAddressFix = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressFix == null) {
        break missingId;
      }

      id = R.id.tv_consignee_address;
      TextView tvConsigneeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvConsigneeAddress == null) {
        break missingId;
      }

      id = R.id.tv_consignee_name;
      TextView tvConsigneeName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsigneeName == null) {
        break missingId;
      }

      id = R.id.tv_pls_input_receiver;
      TextView tvPlsInputReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvPlsInputReceiver == null) {
        break missingId;
      }

      id = R.id.tv_receiver_id;
      TextView tvReceiverId = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverId == null) {
        break missingId;
      }

      id = R.id.tv_self_title;
      TextView tvSelfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new OrderPackageDetailExpressListLayoutBinding((LinearLayout) rootView,
          dividerAboveExpressTrace, dividerBelowExpressInfo, expressTrackView, ivSelfHelp,
          llAddressArea, llNotSelf, llSelf, orderPackageDetailExpressCompany,
          orderPackageDetailExpressNo, orderPackageDetailSelfLiftingAddress,
          orderPackageDetailSelfLiftingContact, takeGoodsCodesRcv, tvAddressFix,
          tvConsigneeAddress, tvConsigneeName, tvPlsInputReceiver, tvReceiverId, tvSelfTitle);
    }
    // getResourceName turns the id left by the last assignment into its package:type/name string,
    // so the message names exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
