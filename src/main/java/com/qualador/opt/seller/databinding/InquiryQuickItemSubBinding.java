/*
 * Wraps the inquiry_quick_item_sub layout: a FrameLayout root, an ImageView, an inner FrameLayout
 * and a MaterialTextView. bind looks up three children by id and reuses the root as flContent, so
 * flContent and getRoot return the same view.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;
import com.google.android.material.textview.MaterialTextView;

public final class InquiryQuickItemSubBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView agNewLogo;

  /**
   * The same object as rootView: bind sets it from the root rather than from a lookup.
   */
  public final FrameLayout flContent;

  public final FrameLayout itemFrame;

  public final MaterialTextView tvItem;

  private InquiryQuickItemSubBinding(FrameLayout rootView, ImageView agNewLogo,
      FrameLayout flContent, FrameLayout itemFrame, MaterialTextView tvItem) {
    this.rootView = rootView;
    this.agNewLogo = agNewLogo;
    this.flContent = flContent;
    this.itemFrame = itemFrame;
    this.tvItem = tvItem;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static InquiryQuickItemSubBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InquiryQuickItemSubBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.inquiry_quick_item_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InquiryQuickItemSubBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ag_new_logo;
      ImageView agNewLogo = ViewBindings.findChildViewById(rootView, id);
      if (agNewLogo == null) {
        break missingId;
      }

      // The root itself serves as flContent, so there is no lookup and no null check. The cast
      // runs only after ag_new_logo is found, and throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.item_frame;
      // itemFrame is found by id under the root, unlike flContent, which is the root.
      FrameLayout itemFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemFrame == null) {
        break missingId;
      }

      id = R.id.tv_item;
      MaterialTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new InquiryQuickItemSubBinding((FrameLayout) rootView, agNewLogo, flContent, itemFrame,
          tvItem);
    }
    // id names whichever of ag_new_logo, item_frame or tv_item failed first. Views checked after
    // it are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
