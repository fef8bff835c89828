/*
 * Binds quality_report_child_item, a LinearLayoutCompat row with three ImageViews and a TextView,
 * to typed final fields. Either inflate overload delegates to bind. bind looks up the four
 * children in a fixed order and stops at the first missing one with a NullPointerException that
 * names it. When all four are present, the private constructor stores the root and the children,
 * and callers use getRoot and the public fields.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.luban.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QualityReportChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivHelpIcon;

  @NonNull
  public final ImageView ivItemStatus;

  @NonNull
  public final ImageView ivTailPic;

  @NonNull
  public final TextView tvItemTitle;

  private QualityReportChildItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivHelpIcon, @NonNull ImageView ivItemStatus, @NonNull ImageView ivTailPic,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivHelpIcon = ivHelpIcon;
    this.ivItemStatus = ivItemStatus;
    this.ivTailPic = ivTailPic;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityReportChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityReportChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens only through the addView
    // below, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.quality_report_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityReportChildItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.iv_help_icon;
      ImageView ivHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_status;
      ImageView ivItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemStatus == null) {
        break missingId;
      }

      id = R.id.iv_tail_pic;
      ImageView ivTailPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTailPic == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast expects a LinearLayoutCompat root; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new QualityReportChildItemBinding((LinearLayoutCompat) rootView, ivHelpIcon,
          ivItemStatus, ivTailPic, tvItemTitle);
    }
    // id is reassigned before each lookup, so here it holds the failing id; with only
    // tv_item_title absent, the three image views are found and the message names tv_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
