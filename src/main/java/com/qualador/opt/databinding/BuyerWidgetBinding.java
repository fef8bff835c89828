/*
 * Wraps the buyer_widget layout in one object holding a typed reference to each of its sixteen
 * named child views, so callers reach them as fields instead of looking them up by id. Both
 * inflate overloads create the view tree and pass its root to bind, and bind also accepts a tree
 * inflated elsewhere. bind resolves every id in a fixed order and builds the instance through the
 * private constructor only when all were found, so a returned binding never holds a null field.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.R;

/**
 * Holds no state but the final view references set once in the constructor; getRoot always returns
 * the same LinearLayout that was handed to bind.
 */
public final class BuyerWidgetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnMore;

  public final ImageView ivMainTitle;

  public final LinearLayout llBuyerHandle;

  public final LinearLayout llBuyerPay;

  public final LinearLayout llBuyerReceive;

  public final LinearLayout llBuyerScan;

  public final LinearLayout llNone;

  public final LinearLayout llReward;

  public final LinearLayout llVip;

  public final TextView tvBuyerHandle;

  public final TextView tvBuyerPay;

  public final TextView tvBuyerReceive;

  public final TextView tvBuyerScan;

  public final TextView tvPrice;

  public final TextView tvReward;

  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup returned non-null; the
   * constructor itself stores its arguments without checking them.
   */
  private BuyerWidgetBinding(LinearLayout rootView, Button btnMore,
      ImageView ivMainTitle, LinearLayout llBuyerHandle,
      LinearLayout llBuyerPay, LinearLayout llBuyerReceive,
      LinearLayout llBuyerScan, LinearLayout llNone, LinearLayout llReward,
      LinearLayout llVip, TextView tvBuyerHandle, TextView tvBuyerPay,
      TextView tvBuyerReceive, TextView tvBuyerScan, TextView tvPrice,
      TextView tvReward, TextView tvTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.ivMainTitle = ivMainTitle;
    this.llBuyerHandle = llBuyerHandle;
    this.llBuyerPay = llBuyerPay;
    this.llBuyerReceive = llBuyerReceive;
    this.llBuyerScan = llBuyerScan;
    this.llNone = llNone;
    this.llReward = llReward;
    this.llVip = llVip;
    this.tvBuyerHandle = tvBuyerHandle;
    this.tvBuyerPay = tvBuyerPay;
    this.tvBuyerReceive = tvBuyerReceive;
    this.tvBuyerScan = tvBuyerScan;
    this.tvPrice = tvPrice;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * the caller must add getRoot() to a hierarchy itself.
   */
  public static BuyerWidgetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BuyerWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root, not parent,
    // while a non-null parent still supplies layout params; attaching is then done by hand. With
    // attachToParent true, parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.buyer_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and stop at the first null, so only one missing view is ever
   * reported: a tree lacking both iv_mainTitle and tv_title fails naming iv_mainTitle, and
   * tv_title is never searched.
   */
  public static BuyerWidgetBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.btn_more;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iv_mainTitle;
      ImageView ivMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTitle == null) {
        break missingId;
      }

      id = R.id.ll_buyer_handle;
      LinearLayout llBuyerHandle = ViewBindings.findChildViewById(rootView, id);
      if (llBuyerHandle == null) {
        break missingId;
      }

      id = R.id.ll_buyer_pay;
      LinearLayout llBuyerPay = ViewBindings.findChildViewById(rootView, id);
      if (llBuyerPay == null) {
        break missingId;
      }

      id = R.id.ll_buyer_receive;
      LinearLayout llBuyerReceive = ViewBindings.findChildViewById(rootView, id);
      if (llBuyerReceive == null) {
        break missingId;
      }

      id = R.id.ll_buyer_scan;
      LinearLayout llBuyerScan = ViewBindings.findChildViewById(rootView, id);
      if (llBuyerScan == null) {
        break missingId;
      }

      id = R.id.ll_none;
      LinearLayout llNone = ViewBindings.findChildViewById(rootView, id);
      if (llNone == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.tv_buyer_handle;
      TextView tvBuyerHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerHandle == null) {
        break missingId;
      }

      id = R.id.tv_buyer_pay;
      TextView tvBuyerPay = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerPay == null) {
        break missingId;
      }

      id = R.id.tv_buyer_receive;
      TextView tvBuyerReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerReceive == null) {
        break missingId;
      }

      id = R.id.tv_buyer_scan;
      TextView tvBuyerScan = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerScan == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast assumes the layout's root
      // element is a LinearLayout and throws ClassCastException otherwise.
      return new BuyerWidgetBinding((LinearLayout) rootView, btnMore, ivMainTitle, llBuyerHandle,
          llBuyerPay, llBuyerReceive, llBuyerScan, llNone, llReward, llVip, tvBuyerHandle,
          tvBuyerPay, tvBuyerReceive, tvBuyerScan, tvPrice, tvReward, tvTitle);
    }
    // getResourceName gives the id's full package:type/name form for the message, and throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
