/*
 * Wraps the order_detail_more_info_item_big_layout, a LinearLayout root with a content TextView
 * and a title TextView. Either inflate overload creates the tree and calls bind. bind looks up
 * content first and title second and builds the binding through the private constructor. If either
 * view is absent, it throws NullPointerException naming that id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderDetailMoreInfoItemBigLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderDetailMoreInfoBigContent;

  @NonNull
  public final TextView orderDetailMoreInfoBigTitle;

  private OrderDetailMoreInfoItemBigLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderDetailMoreInfoBigContent,
      @NonNull TextView orderDetailMoreInfoBigTitle) {
    this.rootView = rootView;
    this.orderDetailMoreInfoBigContent = orderDetailMoreInfoBigContent;
    this.orderDetailMoreInfoBigTitle = orderDetailMoreInfoBigTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailMoreInfoItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailMoreInfoItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, addView does it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.order_detail_more_info_item_big_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailMoreInfoItemBigLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_detail_more_info_big_content;
      TextView orderDetailMoreInfoBigContent = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMoreInfoBigContent == null) {
        break missingId;
      }

      id = R.id.order_detail_more_info_big_title;
      TextView orderDetailMoreInfoBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMoreInfoBigTitle == null) {
        break missingId;
      }

      // Casts the root; a root of another type throws ClassCastException instead of returning.
      return new OrderDetailMoreInfoItemBigLayoutBinding((LinearLayout) rootView,
          orderDetailMoreInfoBigContent, orderDetailMoreInfoBigTitle);
    }
    // getResourceName throws Resources.NotFoundException if the failed id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
