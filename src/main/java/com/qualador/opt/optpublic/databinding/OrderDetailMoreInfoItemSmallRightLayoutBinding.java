/*
 * Binds the order_detail_more_info_item_small_right_layout resource to a holder with its
 * LinearLayout root and two text views. It looks up the same two ids as the small item layout
 * binding, so only the layout resource read by inflate differs between the two. inflate reads the
 * layout and hands the root to bind. bind checks content before title and throws on the first
 * miss, or else builds the holder.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class OrderDetailMoreInfoItemSmallRightLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderDetailMoreInfoSmallContent;

  @NonNull
  public final TextView orderDetailMoreInfoSmallTitle;

  private OrderDetailMoreInfoItemSmallRightLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderDetailMoreInfoSmallContent,
      @NonNull TextView orderDetailMoreInfoSmallTitle) {
    this.rootView = rootView;
    this.orderDetailMoreInfoSmallContent = orderDetailMoreInfoSmallContent;
    this.orderDetailMoreInfoSmallTitle = orderDetailMoreInfoSmallTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailMoreInfoItemSmallRightLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailMoreInfoItemSmallRightLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always gets the layout's own root; with true the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.order_detail_more_info_item_small_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailMoreInfoItemSmallRightLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.order_detail_more_info_small_content;
      TextView orderDetailMoreInfoSmallContent = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMoreInfoSmallContent == null) {
        break missingId;
      }

      id = R.id.order_detail_more_info_small_title;
      TextView orderDetailMoreInfoSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMoreInfoSmallTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes rootView came from this layout; a different root type
      // throws ClassCastException here, after both lookups.
      return new OrderDetailMoreInfoItemSmallRightLayoutBinding((LinearLayout) rootView,
          orderDetailMoreInfoSmallContent, orderDetailMoreInfoSmallTitle);
    }
    // Because content is checked first, a layout missing both views reports only the content id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
