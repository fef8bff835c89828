/*
 * Maps the views of layout_create_automatic_bid_guide, a layout rooted at a FrameLayout, onto
 * final typed fields. The two inflate overloads inflate the layout and pass its root to bind. bind
 * searches for three BubbleTextView and three FrameLayout descendants by ID and builds the
 * instance through the private constructor. If any of them is missing, bind throws a
 * NullPointerException naming the first absent ID instead of returning a binding.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.qualador.pjt.bubbleview.BubbleTextView;

public final class LayoutCreateAutomaticBidGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * As with abiGuideBt2 and abiGuideBt3, bind's assignment requires the view with this ID to be a
   * BubbleTextView, otherwise it throws ClassCastException.
   */
  @NonNull
  public final BubbleTextView abiGuideBt1;

  @NonNull
  public final BubbleTextView abiGuideBt2;

  @NonNull
  public final BubbleTextView abiGuideBt3;

  /**
   * orderNewbieGuide0 through orderNewbieGuide2 are descendants found by ID, not the root, which
   * is held only in rootView.
   */
  @NonNull
  public final FrameLayout orderNewbieGuide0;

  @NonNull
  public final FrameLayout orderNewbieGuide1;

  @NonNull
  public final FrameLayout orderNewbieGuide2;

  private LayoutCreateAutomaticBidGuideBinding(@NonNull FrameLayout rootView,
      @NonNull BubbleTextView abiGuideBt1, @NonNull BubbleTextView abiGuideBt2,
      @NonNull BubbleTextView abiGuideBt3, @NonNull FrameLayout orderNewbieGuide0,
      @NonNull FrameLayout orderNewbieGuide1, @NonNull FrameLayout orderNewbieGuide2) {
    this.rootView = rootView;
    this.abiGuideBt1 = abiGuideBt1;
    this.abiGuideBt2 = abiGuideBt2;
    this.abiGuideBt3 = abiGuideBt3;
    this.orderNewbieGuide0 = orderNewbieGuide0;
    this.orderNewbieGuide1 = orderNewbieGuide1;
    this.orderNewbieGuide2 = orderNewbieGuide2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateAutomaticBidGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateAutomaticBidGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own FrameLayout root, which
    // the cast in bind needs. Parent only lends layout params.
    View root = inflater.inflate(R.layout.layout_create_automatic_bid_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateAutomaticBidGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each search first records its ID in id, so breaking out tells the code below which view was
    // missing.
    missingId: {
      id = R.id.abi_guide_bt1;
      BubbleTextView abiGuideBt1 = ViewBindings.findChildViewById(rootView, id);
      if (abiGuideBt1 == null) {
        break missingId;
      }

      id = R.id.abi_guide_bt2;
      BubbleTextView abiGuideBt2 = ViewBindings.findChildViewById(rootView, id);
      if (abiGuideBt2 == null) {
        break missingId;
      }

      id = R.id.abi_guide_bt3;
      BubbleTextView abiGuideBt3 = ViewBindings.findChildViewById(rootView, id);
      if (abiGuideBt3 == null) {
        break missingId;
      }

      id = R.id.order_newbie_guide0;
      FrameLayout orderNewbieGuide0 = ViewBindings.findChildViewById(rootView, id);
      if (orderNewbieGuide0 == null) {
        break missingId;
      }

      id = R.id.order_newbie_guide1;
      FrameLayout orderNewbieGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (orderNewbieGuide1 == null) {
        break missingId;
      }

      id = R.id.order_newbie_guide2;
      FrameLayout orderNewbieGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (orderNewbieGuide2 == null) {
        break missingId;
      }

      // Requires rootView to be a FrameLayout; any other root type throws ClassCastException here.
      return new LayoutCreateAutomaticBidGuideBinding((FrameLayout) rootView, abiGuideBt1,
          abiGuideBt2, abiGuideBt3, orderNewbieGuide0, orderNewbieGuide1, orderNewbieGuide2);
    }
    // Example: if abi_guide_bt1 and abi_guide_bt2 are found but abi_guide_bt3 is not, id is
    // R.id.abi_guide_bt3 and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
