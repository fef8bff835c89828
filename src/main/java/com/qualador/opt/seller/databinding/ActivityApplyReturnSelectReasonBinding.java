/*
 * Holds typed references to the activity_apply_return_select_reason layout: a LinearLayout root
 * with an image, a LuBanButton, a RecyclerView, an inner LinearLayout and five text views. inflate
 * builds the tree and passes its root to bind. bind resolves all nine children by ID in a fixed
 * sequence and creates the object only when every lookup succeeds. The first missing child ends
 * binding with a NullPointerException that names its ID.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityApplyReturnSelectReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView joinVendorImg;

  @NonNull
  public final LuBanButton nextTv;

  @NonNull
  public final RecyclerView rlReasonList;

  /**
   * Typed as LinearLayout, so the view with ID sku_level_fl must be a LinearLayout or a subclass
   * of it. Otherwise its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout skuLevelFl;

  @NonNull
  public final TextView tvGoodsDetails;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvItemTransitionHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSkuName;

  private ActivityApplyReturnSelectReasonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView joinVendorImg, @NonNull LuBanButton nextTv,
      @NonNull RecyclerView rlReasonList, @NonNull LinearLayout skuLevelFl,
      @NonNull TextView tvGoodsDetails, @NonNull TextView tvImei,
      @NonNull TextView tvItemTransitionHint, @NonNull TextView tvName,
      @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.joinVendorImg = joinVendorImg;
    this.nextTv = nextTv;
    this.rlReasonList = rlReasonList;
    this.skuLevelFl = skuLevelFl;
    this.tvGoodsDetails = tvGoodsDetails;
    this.tvImei = tvImei;
    this.tvItemTransitionHint = tvItemTransitionHint;
    this.tvName = tvName;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyReturnSelectReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyReturnSelectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and the addView below does the attaching. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_apply_return_select_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyReturnSelectReasonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged on a break. For example, if tv_imei is
    // missing, the first five lookups succeed, id stays at tv_imei, and the message names it.
    missingId: {
      id = R.id.join_vendor_img;
      ImageView joinVendorImg = ViewBindings.findChildViewById(rootView, id);
      if (joinVendorImg == null) {
        break missingId;
      }

      id = R.id.next_tv;
      // The lookup's generic result is cast when it is assigned. A view with ID next_tv that is
      // not a LuBanButton throws ClassCastException here, not the missing-view
      // NullPointerException.
      LuBanButton nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.rl_reason_list;
      RecyclerView rlReasonList = ViewBindings.findChildViewById(rootView, id);
      if (rlReasonList == null) {
        break missingId;
      }

      id = R.id.sku_level_fl;
      LinearLayout skuLevelFl = ViewBindings.findChildViewById(rootView, id);
      if (skuLevelFl == null) {
        break missingId;
      }

      id = R.id.tv_goods_details;
      TextView tvGoodsDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetails == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_item_transition_hint;
      TextView tvItemTransitionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTransitionHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException after all nine lookups have passed.
      return new ActivityApplyReturnSelectReasonBinding((LinearLayout) rootView, joinVendorImg,
          nextTv, rlReasonList, skuLevelFl, tvGoodsDetails, tvImei, tvItemTransitionHint, tvName,
          tvSkuName);
    }
    // The resource name has the package:type/entry form, for example ending in id/tv_sku_name when
    // that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
