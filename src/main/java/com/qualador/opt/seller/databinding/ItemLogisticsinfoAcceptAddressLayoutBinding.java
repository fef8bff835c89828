/*
 * Wraps the item_logisticsinfo_accept_address_layout resource as eleven typed view references plus
 * its LinearLayout root. The two inflate overloads feed the inflated root into bind, which fills
 * every field or throws. The fields mix platform widgets, AppCompat widgets and the library types
 * FlowLayout and SleLinearLayout. Each lookup result is cast to the declared type, so the layout
 * must use those classes under these ids. Nothing is cached between calls, so each inflate builds
 * a fresh tree and a fresh binding.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;
import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;

public final class ItemLogisticsinfoAcceptAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView AmericaCovid19InfluenceTipTv;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final LinearLayoutCompat llHouseTitle;

  @NonNull
  public final FlowLayout tagLayout;

  @NonNull
  public final TextView tvAddresss;

  @NonNull
  public final TextView tvCopyInfo;

  @NonNull
  public final TextView tvDeliveryTip;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final SleLinearLayout tvTipsLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemLogisticsinfoAcceptAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView AmericaCovid19InfluenceTipTv, @NonNull AppCompatImageView ivHelp,
      @NonNull LinearLayoutCompat llHouseTitle, @NonNull FlowLayout tagLayout,
      @NonNull TextView tvAddresss, @NonNull TextView tvCopyInfo, @NonNull TextView tvDeliveryTip,
      @NonNull TextView tvNamePhone, @NonNull AppCompatTextView tvTips,
      @NonNull SleLinearLayout tvTipsLayout, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.AmericaCovid19InfluenceTipTv = AmericaCovid19InfluenceTipTv;
    this.ivHelp = ivHelp;
    this.llHouseTitle = llHouseTitle;
    this.tagLayout = tagLayout;
    this.tvAddresss = tvAddresss;
    this.tvCopyInfo = tvCopyInfo;
    this.tvDeliveryTip = tvDeliveryTip;
    this.tvNamePhone = tvNamePhone;
    this.tvTips = tvTips;
    this.tvTipsLayout = tvTipsLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsinfoAcceptAddressLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. The returned root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsinfoAcceptAddressLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Adding is done by hand after inflation, so a
    // non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_logisticsinfo_accept_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsinfoAcceptAddressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this block with id naming that view, and the code
    // skips the constructor call.
    missingId: {
      id = R.id.America_covid_19_influence_tip_tv;
      // If rootView is not a ViewGroup, findChildViewById finds nothing, so the very first lookup
      // fails and the error names this id.
      AppCompatTextView AmericaCovid19InfluenceTipTv = ViewBindings.findChildViewById(rootView, id);
      if (AmericaCovid19InfluenceTipTv == null) {
        break missingId;
      }

      id = R.id.iv_help;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll_house_title;
      LinearLayoutCompat llHouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHouseTitle == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      FlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_addresss;
      TextView tvAddresss = ViewBindings.findChildViewById(rootView, id);
      if (tvAddresss == null) {
        break missingId;
      }

      id = R.id.tv_copy_info;
      TextView tvCopyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyInfo == null) {
        break missingId;
      }

      id = R.id.tv_delivery_tip;
      TextView tvDeliveryTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTip == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_layout;
      // SleLinearLayout is assigned from an unchecked generic result. A different view class under
      // tv_tips_layout throws ClassCastException here rather than a missing-view error.
      SleLinearLayout tvTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Several arguments share a type, such as tvTips and tvTitle, which are both
      // AppCompatTextView. A swapped argument here would still compile, so the order must match
      // the constructor's parameters.
      return new ItemLogisticsinfoAcceptAddressLayoutBinding((LinearLayout) rootView,
          AmericaCovid19InfluenceTipTv, ivHelp, llHouseTitle, tagLayout, tvAddresss, tvCopyInfo,
          tvDeliveryTip, tvNamePhone, tvTips, tvTipsLayout, tvTitle);
    }
    // getResourceName yields the resource's qualified name, so the message reports which entry the
    // layout lacks, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
