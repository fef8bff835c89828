/*
 * Binds the item_product_trace_item layout to typed view fields. Either inflate method builds the
 * view tree from the layout resource and passes the root to bind. bind looks up each of the ten
 * child views by id in a fixed order and hands them to the private constructor. If any id is not
 * found, bind throws a NullPointerException naming that resource, so a returned instance never
 * holds a null field. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductTraceItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final AppCompatImageView ivNode;

  @NonNull
  public final LinearLayoutCompat llAreaButton;

  @NonNull
  public final LinearLayoutCompat llTips;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewDetail;

  @NonNull
  public final TextView tvWarningText;

  /**
   * Only bind calls this, so every instance refers to views from one tree that has already been
   * checked.
   */
  private ItemProductTraceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull AppCompatImageView ivNode,
      @NonNull LinearLayoutCompat llAreaButton, @NonNull LinearLayoutCompat llTips,
      @NonNull TextView tvRemark, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvViewDetail, @NonNull TextView tvWarningText) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.ivNode = ivNode;
    this.llAreaButton = llAreaButton;
    this.llTips = llTips;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvViewDetail = tvViewDetail;
    this.tvWarningText = tvWarningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTraceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater builds no parent-specific layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTraceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent, and bind then receives that root. When a parent is given, it is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_product_trace_item, parent, false);
    if (attachToParent) {
      // A caller that passes true with a null parent gets a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTraceItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Lookups run in this order and stop at the first id not found, so the error names only the
    // earliest absent view. For example, if both tv_time and tv_title are absent, only tv_time is
    // reported.
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.iv_node;
      // The cast is unchecked against the layout: a view with this id but of another type raises a
      // ClassCastException, not the missing-view error.
      AppCompatImageView ivNode = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNode == null) {
        break missingId;
      }

      id = R.id.ll_area_button;
      LinearLayoutCompat llAreaButton = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llAreaButton == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayoutCompat llTips = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      TextView tvViewDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      id = R.id.tv_warning_text;
      TextView tvWarningText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarningText == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ItemProductTraceItemBinding((ConstraintLayout) rootView, dividerBottom,
          dividerTop, ivNode, llAreaButton, llTips, tvRemark, tvTime, tvTitle, tvViewDetail,
          tvWarningText);
    }
    // getResourceName returns the full package:type/entry form. An absent tv_remark therefore
    // yields a message ending in the package name followed by :id/tv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
