/*
 * Binds the repair tips item layout: a ConstraintLayout root with one icon and two text views.
 * bind resolves iv_tips, tv_tips and tv_title_tips in that order and constructs the binding only
 * if every one is present. inflate only creates the tree and delegates to bind.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class ItemOrderRepairTipsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, not a separate child, so it is the same instance getRoot returns.
   */
  public final ConstraintLayout clContent;

  public final AppCompatImageView ivTips;

  public final AppCompatTextView tvTips;

  public final AppCompatTextView tvTitleTips;

  private ItemOrderRepairTipsBinding(ConstraintLayout rootView,
      ConstraintLayout clContent, AppCompatImageView ivTips,
      AppCompatTextView tvTips, AppCompatTextView tvTitleTips) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivTips = ivTips;
    this.tvTips = tvTips;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemOrderRepairTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and added afterwards, so parent is consulted for layout
   * params even when attachToParent is false. If attachToParent is true, parent must not be null.
   */
  public static ItemOrderRepairTipsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_repair_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderRepairTipsBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_tips;
      AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Checked last, so when several ids are absent the message never names this one; if iv_tips
      // is also missing, the message names iv_tips.
      id = R.id.tv_title_tips;
      AppCompatTextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      return new ItemOrderRepairTipsBinding((ConstraintLayout) rootView, clContent, ivTips, tvTips,
          tvTitleTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
