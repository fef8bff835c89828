/*
 * Wraps the order_detail_more_info_item_small_layout resource, a LinearLayout root with two text
 * views, in a holder of typed references. Both inflate overloads read the layout and pass the new
 * root to bind. bind finds each child by id, stops at the first one it cannot find, and otherwise
 * builds the holder; it also accepts a view inflated elsewhere. The fields are final and set once,
 * so a holder stays tied to the views it was built from.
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

public final class OrderDetailMoreInfoItemSmallLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderDetailMoreInfoSmallContent;

  @NonNull
  public final TextView orderDetailMoreInfoSmallTitle;

  private OrderDetailMoreInfoItemSmallLayoutBinding(@NonNull LinearLayout rootView,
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
  public static OrderDetailMoreInfoItemSmallLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout params,
    // and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailMoreInfoItemSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attachToRoot is false, so adding the view
    // happens below under the caller's flag.
    View root = inflater.inflate(R.layout.order_detail_more_info_item_small_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailMoreInfoItemSmallLayoutBinding bind(@NonNull View rootView) {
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

      // Reached only when both lookups succeed; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new OrderDetailMoreInfoItemSmallLayoutBinding((LinearLayout) rootView,
          orderDetailMoreInfoSmallContent, orderDetailMoreInfoSmallTitle);
    }
    // Example: if content is found but the title is missing, id still holds
    // R.id.order_detail_more_info_small_title, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
