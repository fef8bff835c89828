/*
 * Gives typed access to the layout_home_item_style10 layout: a RelativeLayout root with one image,
 * two LinearLayout containers and five text views. Both inflate overloads inflate the layout and
 * hand the root to bind. Callers holding an inflated root can call bind directly. bind resolves
 * the eight children in a fixed order and throws, naming the first missing id; otherwise it
 * returns a binding whose fields are all non-null.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutHomeItemStyle10Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivHomeStyle1Bg;

  public final LinearLayout llCountDownStatus;

  public final LinearLayout llStatus;

  public final TextView tvCountDown;

  public final TextView tvCountPrefix;

  public final TextView tvStatus;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  private LayoutHomeItemStyle10Binding(RelativeLayout rootView,
      ImageView ivHomeStyle1Bg, LinearLayout llCountDownStatus,
      LinearLayout llStatus, TextView tvCountDown,
      TextView tvCountPrefix, TextView tvStatus, TextView tvSubtitle,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivHomeStyle1Bg = ivHomeStyle1Bg;
    this.llCountDownStatus = llCountDownStatus;
    this.llStatus = llStatus;
    this.tvCountDown = tvCountDown;
    this.tvCountPrefix = tvCountPrefix;
    this.tvStatus = tvStatus;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutHomeItemStyle10Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutHomeItemStyle10Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the RelativeLayout root without
    // attaching it. The optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_item_style10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeItemStyle10Binding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Order matters for the error text. If ll_status and tv_title are both missing, the third
    // check breaks out first, so the message names ll_status.
    missingId: {
      id = R.id.iv_home_style1_bg;
      ImageView ivHomeStyle1Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeStyle1Bg == null) {
        break missingId;
      }

      id = R.id.ll_count_down_status;
      LinearLayout llCountDownStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCountDownStatus == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_count_prefix;
      TextView tvCountPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPrefix == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new LayoutHomeItemStyle10Binding((RelativeLayout) rootView, ivHomeStyle1Bg,
          llCountDownStatus, llStatus, tvCountDown, tvCountPrefix, tvStatus, tvSubtitle, tvTitle);
    }
    // Resolves the id kept at the break to its resource name. For example, if only tv_count_down
    // is absent, the first four checks pass, the fourth sets id and breaks, and the message ends
    // with id/tv_count_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
