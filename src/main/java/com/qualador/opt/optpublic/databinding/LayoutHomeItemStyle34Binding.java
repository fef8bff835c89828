/*
 * Binds the layout_home_item_style34 layout to ten typed view references, one of them typed
 * SleLinearLayout rather than LinearLayout. inflate builds the tree and may attach it to a parent,
 * then passes it to bind. bind checks every required id in field order and only then constructs
 * the object around the FrameLayout root. If the ll_count_down_type view has some other class,
 * bind fails at its assignment instead of with the missing-view message.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.freddy.silhouette.widget.layout.SleLinearLayout;

public final class LayoutHomeItemStyle34Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHomeStyle3Bg;

  @NonNull
  public final SleLinearLayout llCountDownType;

  @NonNull
  public final LinearLayout llStyleStatus;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCountDownStatus;

  @NonNull
  public final TextView tvStyle3CountDown;

  @NonNull
  public final TextView tvStyle3Status;

  @NonNull
  public final TextView tvStyle3Subtitle;

  @NonNull
  public final TextView tvStyle3Tag;

  @NonNull
  public final TextView tvStyle3Title;

  /**
   * Private; bind supplies all ten views after confirming that none is null, so the fields never
   * hold null.
   */
  private LayoutHomeItemStyle34Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivHomeStyle3Bg, @NonNull SleLinearLayout llCountDownType,
      @NonNull LinearLayout llStyleStatus, @NonNull LinearLayout llTitle,
      @NonNull TextView tvCountDownStatus, @NonNull TextView tvStyle3CountDown,
      @NonNull TextView tvStyle3Status, @NonNull TextView tvStyle3Subtitle,
      @NonNull TextView tvStyle3Tag, @NonNull TextView tvStyle3Title) {
    this.rootView = rootView;
    this.ivHomeStyle3Bg = ivHomeStyle3Bg;
    this.llCountDownType = llCountDownType;
    this.llStyleStatus = llStyleStatus;
    this.llTitle = llTitle;
    this.tvCountDownStatus = tvCountDownStatus;
    this.tvStyle3CountDown = tvStyle3CountDown;
    this.tvStyle3Status = tvStyle3Status;
    this.tvStyle3Subtitle = tvStyle3Subtitle;
    this.tvStyle3Tag = tvStyle3Tag;
    this.tvStyle3Title = tvStyle3Title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemStyle34Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: nothing is attached, and the root's layout_
    // attributes get no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemStyle34Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached because attachToRoot true would make inflate return parent,
    // and bind needs the layout's own FrameLayout.
    View root = inflater.inflate(R.layout.layout_home_item_style34, parent, false);
    // Requires a non-null parent when true, since parent.addView would otherwise throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemStyle34Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_home_style3_bg;
      ImageView ivHomeStyle3Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeStyle3Bg == null) {
        break missingId;
      }

      id = R.id.ll_count_down_type;
      // The generic lookup is cast to the declared type at this assignment. A view with this id
      // that is not a SleLinearLayout therefore throws ClassCastException here instead of breaking
      // out.
      SleLinearLayout llCountDownType = ViewBindings.findChildViewById(rootView, id);
      if (llCountDownType == null) {
        break missingId;
      }

      id = R.id.ll_style_status;
      LinearLayout llStyleStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStyleStatus == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_count_down_status;
      TextView tvCountDownStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownStatus == null) {
        break missingId;
      }

      id = R.id.tv_style3_count_down;
      TextView tvStyle3CountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle3CountDown == null) {
        break missingId;
      }

      id = R.id.tv_style3_status;
      TextView tvStyle3Status = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle3Status == null) {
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

      // Reached only when all ten lookups returned views. The FrameLayout cast still fails if the
      // layout's outermost element is another type.
      return new LayoutHomeItemStyle34Binding((FrameLayout) rootView, ivHomeStyle3Bg,
          llCountDownType, llStyleStatus, llTitle, tvCountDownStatus, tvStyle3CountDown,
          tvStyle3Status, tvStyle3Subtitle, tvStyle3Tag, tvStyle3Title);
    }
    // id is the last value assigned before the break. For example, if tv_style3_tag is absent, the
    // first eight lookups succeeded, tv_style3_title is never tried, and the message names
    // tv_style3_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
