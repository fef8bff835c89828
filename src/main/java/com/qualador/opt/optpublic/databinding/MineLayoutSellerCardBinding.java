/*
 * Binds the seller card layout, eleven children under a FrameLayout root, to public final fields.
 * These are a TabBarView, a RecyclerView, two LinearLayoutCompat groups, a LinearLayout, a nested
 * FrameLayout, two ImageViews and three TextViews. The one-argument inflate calls the
 * three-argument one, which inflates the layout, adds it to parent when asked and passes the root
 * to bind. bind checks the children in a fixed order and builds the holder only after all eleven
 * are found; the first absent id stops the search and is reported in a NullPointerException.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.luban.component.tabbar.TabBarView;
import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 卖家中心
 */
public final class MineLayoutSellerCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat flSelfPickPackage;

  /**
   * flSeller is a FrameLayout nested inside the FrameLayout root; getRoot returns only the outer
   * one.
   */
  @NonNull
  public final FrameLayout flSeller;

  @NonNull
  public final ImageView ivSeller;

  @NonNull
  public final ImageView ivSellerArrow;

  @NonNull
  public final LinearLayoutCompat llArrowUpTips;

  @NonNull
  public final LinearLayout llSellerEquiry;

  /**
   * Bound from this layout's rv_buyer id, the same id name the buyer card uses; each binding
   * resolves the id within its own root view.
   */
  @NonNull
  public final RecyclerView rvBuyer;

  /**
   * TabBarView comes from another package; bind casts to it, so the layout must declare that class
   * or a subclass for tabbar_segment.
   */
  @NonNull
  public final TabBarView tabbarSegment;

  @NonNull
  public final TextView tvSelfPickPackage;

  @NonNull
  public final TextView tvSellerEquiry;

  @NonNull
  public final TextView tvTitle;

  private MineLayoutSellerCardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat flSelfPickPackage, @NonNull FrameLayout flSeller,
      @NonNull ImageView ivSeller, @NonNull ImageView ivSellerArrow,
      @NonNull LinearLayoutCompat llArrowUpTips, @NonNull LinearLayout llSellerEquiry,
      @NonNull RecyclerView rvBuyer, @NonNull TabBarView tabbarSegment,
      @NonNull TextView tvSelfPickPackage, @NonNull TextView tvSellerEquiry,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flSelfPickPackage = flSelfPickPackage;
    this.flSeller = flSeller;
    this.ivSeller = ivSeller;
    this.ivSellerArrow = ivSellerArrow;
    this.llArrowUpTips = llArrowUpTips;
    this.llSellerEquiry = llSellerEquiry;
    this.rvBuyer = rvBuyer;
    this.tabbarSegment = tabbarSegment;
    this.tvSelfPickPackage = tvSelfPickPackage;
    this.tvSellerEquiry = tvSellerEquiry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root handed to bind, which contains every child field.
    return rootView;
  }

  @NonNull
  public static MineLayoutSellerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutSellerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attach false, inflate returns the card root itself, and it is added to
    // parent only when requested, so bind always receives the card root.
    View root = inflater.inflate(R.layout.mine_layout_seller_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutSellerCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flSelfPickPackage and llArrowUpTips are cast to LinearLayoutCompat; a type mismatch raises
      // ClassCastException here rather than the missing-id exception.
      id = R.id.fl_self_pick_package;
      LinearLayoutCompat flSelfPickPackage = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (flSelfPickPackage == null) {
        break missingId;
      }

      id = R.id.fl_seller;
      FrameLayout flSeller = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSeller == null) {
        break missingId;
      }

      id = R.id.iv_seller;
      ImageView ivSeller = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSeller == null) {
        break missingId;
      }

      id = R.id.iv_seller_arrow;
      ImageView ivSellerArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSellerArrow == null) {
        break missingId;
      }

      id = R.id.ll_arrow_up_tips;
      LinearLayoutCompat llArrowUpTips = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llArrowUpTips == null) {
        break missingId;
      }

      id = R.id.ll_seller_equiry;
      LinearLayout llSellerEquiry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSellerEquiry == null) {
        break missingId;
      }

      id = R.id.rv_buyer;
      RecyclerView rvBuyer = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBuyer == null) {
        break missingId;
      }

      // If tabbar_segment is absent, the seven views already found are dropped and the message
      // names tabbar_segment.
      id = R.id.tabbar_segment;
      TabBarView tabbarSegment = (TabBarView) ViewBindings.findChildViewById(rootView, id);
      if (tabbarSegment == null) {
        break missingId;
      }

      id = R.id.tv_self_pick_package;
      TextView tvSelfPickPackage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPickPackage == null) {
        break missingId;
      }

      id = R.id.tv_seller_equiry;
      TextView tvSellerEquiry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSellerEquiry == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; several arguments share a
      // type, so swapping two TextViews would still compile.
      return new MineLayoutSellerCardBinding((FrameLayout) rootView, flSelfPickPackage, flSeller,
          ivSeller, ivSellerArrow, llArrowUpTips, llSellerEquiry, rvBuyer, tabbarSegment,
          tvSelfPickPackage, tvSellerEquiry, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the failing id's resource name, for example the
    // name for fl_seller when that lookup broke the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
