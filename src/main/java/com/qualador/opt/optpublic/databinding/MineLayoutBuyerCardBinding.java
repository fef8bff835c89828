/*
 * Binds the buyer card layout, nine children under a FrameLayout root, to public fields: three
 * TextViews, two ImageViews, two LinearLayoutCompat groups, a LinearLayout and a RecyclerView.
 * inflate creates the view tree from the layout and passes its root to bind, and bind may also be
 * called directly on a view that is already inflated. Each child is looked up by id in declaration
 * order and cast to its declared type. The constructor runs only when all nine are found.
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

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 买家中心
 */
public final class MineLayoutBuyerCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Although named with an fl prefix, this field is typed LinearLayoutCompat; bind casts to that
   * type, so the layout element must be that class or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat flSelfPickPackage;

  @NonNull
  public final ImageView ivBuyer;

  @NonNull
  public final ImageView ivBuyerArrow;

  @NonNull
  public final LinearLayoutCompat llArrowUpTips;

  @NonNull
  public final LinearLayout llBuyerEquiry;

  /**
   * This class only looks up the RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvBuyer;

  @NonNull
  public final TextView tvBuyerEquiry;

  @NonNull
  public final TextView tvSelfPickPackage;

  @NonNull
  public final TextView tvTitle;

  private MineLayoutBuyerCardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat flSelfPickPackage, @NonNull ImageView ivBuyer,
      @NonNull ImageView ivBuyerArrow, @NonNull LinearLayoutCompat llArrowUpTips,
      @NonNull LinearLayout llBuyerEquiry, @NonNull RecyclerView rvBuyer,
      @NonNull TextView tvBuyerEquiry, @NonNull TextView tvSelfPickPackage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flSelfPickPackage = flSelfPickPackage;
    this.ivBuyer = ivBuyer;
    this.ivBuyerArrow = ivBuyerArrow;
    this.llArrowUpTips = llArrowUpTips;
    this.llBuyerEquiry = llBuyerEquiry;
    this.rvBuyer = rvBuyer;
    this.tvBuyerEquiry = tvBuyerEquiry;
    this.tvSelfPickPackage = tvSelfPickPackage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout instance that bind received, the same one on every call.
    return rootView;
  }

  @NonNull
  public static MineLayoutBuyerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutBuyerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, so inflate returns the
    // card root rather than parent.
    View root = inflater.inflate(R.layout.mine_layout_buyer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutBuyerCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_self_pick_package;
      // When an id is absent, findChildViewById returns null and the labeled break skips every
      // remaining lookup.
      LinearLayoutCompat flSelfPickPackage = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (flSelfPickPackage == null) {
        break missingId;
      }

      id = R.id.iv_buyer;
      ImageView ivBuyer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBuyer == null) {
        break missingId;
      }

      id = R.id.iv_buyer_arrow;
      ImageView ivBuyerArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBuyerArrow == null) {
        break missingId;
      }

      id = R.id.ll_arrow_up_tips;
      LinearLayoutCompat llArrowUpTips = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llArrowUpTips == null) {
        break missingId;
      }

      id = R.id.ll_buyer_equiry;
      LinearLayout llBuyerEquiry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBuyerEquiry == null) {
        break missingId;
      }

      id = R.id.rv_buyer;
      RecyclerView rvBuyer = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBuyer == null) {
        break missingId;
      }

      id = R.id.tv_buyer_equiry;
      TextView tvBuyerEquiry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerEquiry == null) {
        break missingId;
      }

      id = R.id.tv_self_pick_package;
      TextView tvSelfPickPackage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPickPackage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The nine children are passed in the constructor's parameter order, and the cast of
      // rootView to FrameLayout must match the layout's root element.
      return new MineLayoutBuyerCardBinding((FrameLayout) rootView, flSelfPickPackage, ivBuyer,
          ivBuyerArrow, llArrowUpTips, llBuyerEquiry, rvBuyer, tvBuyerEquiry, tvSelfPickPackage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers need no try block; its message is the
    // fixed prefix followed by the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
