/*
 * Binds order_detail_more_info_layout, whose root is a BubbleLayout holding a single RecyclerView.
 * inflate reads the layout and passes the root to bind, which finds the RecyclerView by id and
 * builds the holder, or throws naming the missing id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.pjt.bubbleview.BubbleLayout;

public final class OrderDetailMoreInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final RecyclerView orderDetailMoreInfoContent;

  private OrderDetailMoreInfoLayoutBinding(@NonNull BubbleLayout rootView,
      @NonNull RecyclerView orderDetailMoreInfoContent) {
    this.rootView = rootView;
    this.orderDetailMoreInfoContent = orderDetailMoreInfoContent;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    // Typed as BubbleLayout rather than View, so callers get that class's own methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static OrderDetailMoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailMoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root take layout params from it without
    // being added yet.
    View root = inflater.inflate(R.layout.order_detail_more_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailMoreInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.order_detail_more_info_content;
      RecyclerView orderDetailMoreInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMoreInfoContent == null) {
        break missingId;
      }

      // The root must be a BubbleLayout; any other type fails this cast with ClassCastException.
      return new OrderDetailMoreInfoLayoutBinding((BubbleLayout) rootView,
          orderDetailMoreInfoContent);
    }
    // Only one id is checked, so this message always names order_detail_more_info_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
