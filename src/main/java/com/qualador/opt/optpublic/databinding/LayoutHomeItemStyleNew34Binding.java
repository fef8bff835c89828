/*
 * Binds the layout_home_item_style_new_3_4 layout, whose root is an AspectRatioLayout, to a holder
 * of five looked-up child views plus the root. Both inflate overloads create the tree and pass it
 * to bind, which resolves the children by ID in a fixed order and throws on the first absent one.
 * ratioLayout and getRoot return the same root object. Apart from tv_quantity, the checked IDs
 * match those of the 1_2 variant.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.AspectRatioLayout;

public final class LayoutHomeItemStyleNew34Binding implements ViewBinding {
  private final AspectRatioLayout rootView;

  public final FrameLayout bottom;

  public final ImageView ivBg;

  public final LinearLayout llStatus;

  public final AspectRatioLayout ratioLayout;

  public final TextView tvCountDown;

  public final TextView tvQuantity;

  public final TextView tvStatus;

  private LayoutHomeItemStyleNew34Binding(AspectRatioLayout rootView,
      FrameLayout bottom, ImageView ivBg, LinearLayout llStatus,
      AspectRatioLayout ratioLayout, TextView tvCountDown,
      TextView tvQuantity, TextView tvStatus) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivBg = ivBg;
    this.llStatus = llStatus;
    this.ratioLayout = ratioLayout;
    this.tvCountDown = tvCountDown;
    this.tvQuantity = tvQuantity;
    this.tvStatus = tvStatus;
  }

  @Override
  public AspectRatioLayout getRoot() {
    return rootView;
  }

  public static LayoutHomeItemStyleNew34Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so inflate returns the inflated root even when a parent is
   * given, while parent still supplies its layout params. A true attachToParent with a null parent
   * fails at addView.
   */
  public static LayoutHomeItemStyleNew34Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_item_style_new_3_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeItemStyleNew34Binding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID of the first view
    // that was not found. For example, if bottom, iv_bg, ll_status and tv_count_down exist but
    // tv_quantity does not, the error names tv_quantity.
    missingId: {
      id = R.id.bottom;
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      // The root doubles as ratioLayout, so there is no lookup and no null check for it. A root of
      // another type fails with ClassCastException, not with the missing-view message.
      AspectRatioLayout ratioLayout = (AspectRatioLayout) rootView;

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so no field of the holder is null.
      return new LayoutHomeItemStyleNew34Binding((AspectRatioLayout) rootView, bottom, ivBg,
          llStatus, ratioLayout, tvCountDown, tvQuantity, tvStatus);
    }
    // Builds the error text from the resource name of id, so the message reads "Missing required
    // view with ID: " followed by a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
