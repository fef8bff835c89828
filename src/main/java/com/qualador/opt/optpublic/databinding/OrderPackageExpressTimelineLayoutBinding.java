/*
 * Binds order_package_express_timeline_layout, a LinearLayout root that holds an inner
 * LinearLayout, a node text view, top and bottom divider views, an icon image, an indicator image,
 * and three MaterialTextViews for content, date and time. inflate reads the layout and gives the
 * root to bind, which looks each id up in turn and throws on the first one absent. A successful
 * bind sets all nine fields once, and the holder exposes them directly.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.google.android.material.textview.MaterialTextView;

public final class OrderPackageExpressTimelineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTimeContent;

  @NonNull
  public final TextView node;

  /**
   * Both dividers are typed as plain View, so bind accepts any widget under those ids; only their
   * presence is checked.
   */
  @NonNull
  public final View orderPackageExpressTimelineDividerVerticalBottom;

  @NonNull
  public final View orderPackageExpressTimelineDividerVerticalTop;

  @NonNull
  public final ImageView orderPackageExpressTimelineIcon;

  @NonNull
  public final ImageView orderPackageExpressTimelineIndicator;

  /**
   * The three text fields from here on are MaterialTextView, a narrower type than the TextView
   * used for node.
   */
  @NonNull
  public final MaterialTextView tvContent;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvTime;

  private OrderPackageExpressTimelineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTimeContent, @NonNull TextView node,
      @NonNull View orderPackageExpressTimelineDividerVerticalBottom,
      @NonNull View orderPackageExpressTimelineDividerVerticalTop,
      @NonNull ImageView orderPackageExpressTimelineIcon,
      @NonNull ImageView orderPackageExpressTimelineIndicator,
      @NonNull MaterialTextView tvContent, @NonNull MaterialTextView tvDate,
      @NonNull MaterialTextView tvTime) {
    this.rootView = rootView;
    this.llTimeContent = llTimeContent;
    this.node = node;
    this.orderPackageExpressTimelineDividerVerticalBottom = orderPackageExpressTimelineDividerVerticalBottom;
    this.orderPackageExpressTimelineDividerVerticalTop = orderPackageExpressTimelineDividerVerticalTop;
    this.orderPackageExpressTimelineIcon = orderPackageExpressTimelineIcon;
    this.orderPackageExpressTimelineIndicator = orderPackageExpressTimelineIndicator;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPackageExpressTimelineLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until it is added to a
    // container elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPackageExpressTimelineLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root, which bind needs; a true flag
    // would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.order_package_express_timeline_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPackageExpressTimelineLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.ll_time_content;
      // llTimeContent is typed LinearLayout, so a different ViewGroup under ll_time_content fails
      // the cast at this assignment.
      LinearLayout llTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContent == null) {
        break missingId;
      }

      id = R.id.node;
      TextView node = ViewBindings.findChildViewById(rootView, id);
      if (node == null) {
        break missingId;
      }

      id = R.id.order_package_express_timeline_divider_vertical_bottom;
      View orderPackageExpressTimelineDividerVerticalBottom = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageExpressTimelineDividerVerticalBottom == null) {
        break missingId;
      }

      id = R.id.order_package_express_timeline_divider_vertical_top;
      View orderPackageExpressTimelineDividerVerticalTop = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageExpressTimelineDividerVerticalTop == null) {
        break missingId;
      }

      id = R.id.order_package_express_timeline_icon;
      ImageView orderPackageExpressTimelineIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageExpressTimelineIcon == null) {
        break missingId;
      }

      id = R.id.order_package_express_timeline_indicator;
      ImageView orderPackageExpressTimelineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageExpressTimelineIndicator == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The generic lookup is cast to MaterialTextView at this assignment, so a plain TextView
      // under tv_content throws ClassCastException here instead of reaching the null check.
      MaterialTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MaterialTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The two ImageViews share a type, and so do the two divider Views, so swapping either
      // pair's arguments would still compile; the order must match the constructor.
      return new OrderPackageExpressTimelineLayoutBinding((LinearLayout) rootView, llTimeContent,
          node, orderPackageExpressTimelineDividerVerticalBottom,
          orderPackageExpressTimelineDividerVerticalTop, orderPackageExpressTimelineIcon,
          orderPackageExpressTimelineIndicator, tvContent, tvDate, tvTime);
    }
    // Example: with every view present except tv_date, the first seven lookups pass, id is
    // R.id.tv_date, and the message names it; tv_time is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
