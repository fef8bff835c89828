/*
 * Gives typed access to the views of the layout_home_item_style9 layout, which has a FrameLayout
 * root and eleven required child views. Both inflate overloads build the view tree and end in
 * bind, which is also the entry point for a view that already exists. bind looks up every child by
 * ID and creates the holder only when all of them are found. The holder keeps nothing but final
 * view references, tied to the one tree it was bound to.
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
import com.freddy.silhouette.widget.layout.SleLinearLayout;

public final class LayoutHomeItemStyle9Binding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout bottom;

  public final SleLinearLayout h84LlCountDownType;

  public final LinearLayout h84LlStyleStatus;

  public final TextView h84TvCountDownStatus;

  public final TextView h84TvStyleCountDown;

  public final TextView h84TvStyleStatus;

  public final ImageView ivHomeStyleh84Bg;

  public final LinearLayout llTitle;

  public final TextView tvStyle3Subtitle;

  public final TextView tvStyle3Tag;

  public final TextView tvStyle3Title;

  private LayoutHomeItemStyle9Binding(FrameLayout rootView,
      FrameLayout bottom, SleLinearLayout h84LlCountDownType,
      LinearLayout h84LlStyleStatus, TextView h84TvCountDownStatus,
      TextView h84TvStyleCountDown, TextView h84TvStyleStatus,
      ImageView ivHomeStyleh84Bg, LinearLayout llTitle,
      TextView tvStyle3Subtitle, TextView tvStyle3Tag,
      TextView tvStyle3Title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.h84LlCountDownType = h84LlCountDownType;
    this.h84LlStyleStatus = h84LlStyleStatus;
    this.h84TvCountDownStatus = h84TvCountDownStatus;
    this.h84TvStyleCountDown = h84TvStyleCountDown;
    this.h84TvStyleStatus = h84TvStyleStatus;
    this.ivHomeStyleh84Bg = ivHomeStyleh84Bg;
    this.llTitle = llTitle;
    this.tvStyle3Subtitle = tvStyle3Subtitle;
    this.tvStyle3Tag = tvStyle3Tag;
    this.tvStyle3Title = tvStyle3Title;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes are not turned into layout params, so the
   * caller must add getRoot() to a container itself.
   */
  public static LayoutHomeItemStyle9Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutHomeItemStyle9Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params suited to parent. It
    // also makes inflate return the inflated root rather than parent, which bind relies on.
    View root = inflater.inflate(R.layout.layout_home_item_style9, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeItemStyle9Binding bind(View rootView) {
    int id;
    // A break from this labeled block jumps to the error path with id still holding the ID just
    // looked up, so the error names the first view not found. For example, if bottom and
    // h84_ll_count_down_type are found but h84_ll_style_status is not, id is
    // R.id.h84_ll_style_status on exit.
    missingId: {
      id = R.id.bottom;
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.h84_ll_count_down_type;
      SleLinearLayout h84LlCountDownType = ViewBindings.findChildViewById(rootView, id);
      if (h84LlCountDownType == null) {
        break missingId;
      }

      id = R.id.h84_ll_style_status;
      LinearLayout h84LlStyleStatus = ViewBindings.findChildViewById(rootView, id);
      if (h84LlStyleStatus == null) {
        break missingId;
      }

      id = R.id.h84_tv_count_down_status;
      TextView h84TvCountDownStatus = ViewBindings.findChildViewById(rootView, id);
      if (h84TvCountDownStatus == null) {
        break missingId;
      }

      id = R.id.h84_tv_style_count_down;
      TextView h84TvStyleCountDown = ViewBindings.findChildViewById(rootView, id);
      if (h84TvStyleCountDown == null) {
        break missingId;
      }

      id = R.id.h84_tv_style_status;
      TextView h84TvStyleStatus = ViewBindings.findChildViewById(rootView, id);
      if (h84TvStyleStatus == null) {
        break missingId;
      }

      id = R.id.iv_home_styleh84_bg;
      ImageView ivHomeStyleh84Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeStyleh84Bg == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_style3_subtitle;
      TextView tvStyle3Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle3Subtitle == null) {
        break missingId;
      }

      id = R.id.tv_style3_tag;
      TextView tvStyle3Tag = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle3Tag == null) {
        break missingId;
      }

      id = R.id.tv_style3_title;
      TextView tvStyle3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle3Title == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a FrameLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new LayoutHomeItemStyle9Binding((FrameLayout) rootView, bottom, h84LlCountDownType,
          h84LlStyleStatus, h84TvCountDownStatus, h84TvStyleCountDown, h84TvStyleStatus,
          ivHomeStyleh84Bg, llTitle, tvStyle3Subtitle, tvStyle3Tag, tvStyle3Title);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message ends
    // in something like id/h84_ll_style_status rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
