/*
 * Binds the aftersale_pickup_time_layout views to typed fields: two RelativeLayouts, an ImageView
 * and two TextViews found by id under a LinearLayout root. inflate builds the tree and hands it to
 * bind, which checks each id in turn and throws a NullPointerException naming the first one not
 * found.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class AftersalePickupTimeLayoutBinding implements ViewBinding {
  /**
   * Same object as orderPickupTimeLayout; both come from the one root view passed to bind.
   */
  private final LinearLayout rootView;

  public final RelativeLayout choosePickupTimeLayout;

  public final ImageView ivArrow;

  public final LinearLayout orderPickupTimeLayout;

  public final RelativeLayout shangmenTimeContainer;

  public final TextView tvTime;

  public final TextView tvTimeDesc;

  private AftersalePickupTimeLayoutBinding(LinearLayout rootView,
      RelativeLayout choosePickupTimeLayout, ImageView ivArrow,
      LinearLayout orderPickupTimeLayout, RelativeLayout shangmenTimeContainer,
      TextView tvTime, TextView tvTimeDesc) {
    this.rootView = rootView;
    this.choosePickupTimeLayout = choosePickupTimeLayout;
    this.ivArrow = ivArrow;
    this.orderPickupTimeLayout = orderPickupTimeLayout;
    this.shangmenTimeContainer = shangmenTimeContainer;
    this.tvTime = tvTime;
    this.tvTimeDesc = tvTimeDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AftersalePickupTimeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AftersalePickupTimeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done separately; that step
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.aftersale_pickup_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AftersalePickupTimeLayoutBinding bind(View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the failed view. With iv_arrow
    // missing, for example, the message names iv_arrow even though choosePickupTimeLayout was
    // found.
    missingId: {
      id = R.id.choosePickupTimeLayout;
      RelativeLayout choosePickupTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (choosePickupTimeLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, since findChildViewById skips the root
      // itself; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout orderPickupTimeLayout = (LinearLayout) rootView;

      id = R.id.shangmen_time_container;
      RelativeLayout shangmenTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (shangmenTimeContainer == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      return new AftersalePickupTimeLayoutBinding((LinearLayout) rootView,
          choosePickupTimeLayout, ivArrow, orderPickupTimeLayout, shangmenTimeContainer, tvTime,
          tvTimeDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
