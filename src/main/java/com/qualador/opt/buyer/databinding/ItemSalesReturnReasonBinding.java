/*
 * Binds the item_sales_return_reason layout, whose root is a LinearLayout, into one object of
 * typed references to its child views. The inflate overloads turn the layout into views and hand
 * the root to bind. bind looks up each child by id in a fixed order and builds the object only
 * when all seven are found. If any lookup fails, bind stops at that view and throws with its
 * resource name, so a caller gets either a binding with every reference set or an exception.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.buyer.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSalesReturnReasonBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout only after every lookup
   * succeeds, so a root of another type fails with ClassCastException at that last step.
   */
  private final LinearLayout rootView;

  public final FrameLayout flIcHelp;

  public final RecyclerView itemSalesReturnRcv;

  public final AppCompatImageView ivPpnHelp;

  public final LinearLayoutCompat ppnContent;

  public final TextView ppnDescTv;

  public final ImageView ppnItemArrowFlag;

  public final MaterialTextView ppnTitleTv;

  private ItemSalesReturnReasonBinding(LinearLayout rootView, FrameLayout flIcHelp,
      RecyclerView itemSalesReturnRcv, AppCompatImageView ivPpnHelp,
      LinearLayoutCompat ppnContent, TextView ppnDescTv, ImageView ppnItemArrowFlag,
      MaterialTextView ppnTitleTv) {
    this.rootView = rootView;
    this.flIcHelp = flIcHelp;
    this.itemSalesReturnRcv = itemSalesReturnRcv;
    this.ivPpnHelp = ivPpnHelp;
    this.ppnContent = ppnContent;
    this.ppnDescTv = ppnDescTv;
    this.ppnItemArrowFlag = ppnItemArrowFlag;
    this.ppnTitleTv = ppnTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout params declared on the layout's root
   * are not applied and the caller must add the root to a hierarchy itself.
   */
  public static ItemSalesReturnReasonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root by hand when asked, so bind
   * receives the layout's own root rather than parent. Passing parent still lets the inflater
   * build layout params, and attachToParent true with a null parent fails at addView.
   */
  public static ItemSalesReturnReasonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sales_return_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing view in lookup order is the one reported. For example, if both ppn_desc_tv
   * and ppn_title_tv are absent, the loop breaks at ppn_desc_tv and the message names it.
   */
  public static ItemSalesReturnReasonBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fl_ic_help;
      FrameLayout flIcHelp = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flIcHelp == null) {
        break missingId;
      }

      id = R.id.item_sales_return_rcv;
      RecyclerView itemSalesReturnRcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemSalesReturnRcv == null) {
        break missingId;
      }

      id = R.id.iv_ppn_help;
      AppCompatImageView ivPpnHelp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPpnHelp == null) {
        break missingId;
      }

      id = R.id.ppn_content;
      LinearLayoutCompat ppnContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (ppnContent == null) {
        break missingId;
      }

      id = R.id.ppn_desc_tv;
      TextView ppnDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ppnDescTv == null) {
        break missingId;
      }

      id = R.id.ppn_item_arrow_flag;
      ImageView ppnItemArrowFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ppnItemArrowFlag == null) {
        break missingId;
      }

      id = R.id.ppn_title_tv;
      MaterialTextView ppnTitleTv = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ppnTitleTv == null) {
        break missingId;
      }

      return new ItemSalesReturnReasonBinding((LinearLayout) rootView, flIcHelp, itemSalesReturnRcv,
          ivPpnHelp, ppnContent, ppnDescTv, ppnItemArrowFlag, ppnTitleTv);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
