/*
 * Wraps the inquiry_quick_item layout: a FrameLayout root holding an ImageView, a plain View, a
 * RecyclerView and two TextViews. inflate builds the tree and passes it to bind. bind looks up the
 * five children by id in a fixed order and throws with the first one that is absent. The resulting
 * instance exposes each child as a final public field.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class InquiryQuickItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView agNewLogo;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View lineTop;

  public final RecyclerView recyclerview;

  public final TextView tvInquiryQuickItemHint;

  public final TextView tvTitle;

  private InquiryQuickItemBinding(FrameLayout rootView, ImageView agNewLogo, View lineTop,
      RecyclerView recyclerview, TextView tvInquiryQuickItemHint, TextView tvTitle) {
    this.rootView = rootView;
    this.agNewLogo = agNewLogo;
    this.lineTop = lineTop;
    this.recyclerview = recyclerview;
    this.tvInquiryQuickItemHint = tvInquiryQuickItemHint;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static InquiryQuickItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InquiryQuickItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot is false so the returned view is
    // the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.inquiry_quick_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InquiryQuickItemBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any miss jumps past the constructor to the error path. The order of these lookups decides
    // which id is reported when several views are absent.
    missingId: {
      id = R.id.ag_new_logo;
      ImageView agNewLogo = ViewBindings.findChildViewById(rootView, id);
      if (agNewLogo == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_quick_item_hint;
      TextView tvInquiryQuickItemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInquiryQuickItemHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, and a root that is not a FrameLayout
      // throws ClassCastException.
      return new InquiryQuickItemBinding((FrameLayout) rootView, agNewLogo, lineTop, recyclerview,
          tvInquiryQuickItemHint, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
