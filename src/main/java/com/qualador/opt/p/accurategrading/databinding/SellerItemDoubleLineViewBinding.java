/*
 * Binds the seller_item_double_line_view layout, whose ConstraintLayout root holds two background
 * views and two sub-layouts, one per side. bind resolves the four children from left to right and
 * wraps each sub-layout's view in its own LayoutItemDoublePpvBinding. Callers therefore reach the
 * inner views through leftItem and rightItem rather than by id. Any missing child stops binding
 * with a NullPointerException that names it.
 */
package com.qualador.opt.p.accurategrading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.p.accurategrading.R;

public final class SellerItemDoubleLineViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View leftBackground;

  /**
   * A nested binding rather than a raw view, built in bind from the left_item child view.
   */
  public final LayoutItemDoublePpvBinding leftItem;

  public final View rightBackground;

  public final LayoutItemDoublePpvBinding rightItem;

  private SellerItemDoubleLineViewBinding(ConstraintLayout rootView,
      View leftBackground, LayoutItemDoublePpvBinding leftItem,
      View rightBackground, LayoutItemDoublePpvBinding rightItem) {
    this.rootView = rootView;
    this.leftBackground = leftBackground;
    this.leftItem = leftItem;
    this.rightBackground = rightBackground;
    this.rightItem = rightItem;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SellerItemDoubleLineViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SellerItemDoubleLineViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seller_item_double_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SellerItemDoubleLineViewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.left_background;
      View leftBackground = ViewBindings.findChildViewById(rootView, id);
      if (leftBackground == null) {
        break missingId;
      }

      id = R.id.left_item;
      // Looked up as a plain View because only the nested bind needs it. That nested bind runs at
      // once, so the left nested binding is built before any right-side child is checked.
      View leftItem = ViewBindings.findChildViewById(rootView, id);
      if (leftItem == null) {
        break missingId;
      }
      LayoutItemDoublePpvBinding binding_leftItem = LayoutItemDoublePpvBinding.bind(leftItem);

      id = R.id.right_background;
      View rightBackground = ViewBindings.findChildViewById(rootView, id);
      if (rightBackground == null) {
        break missingId;
      }

      id = R.id.right_item;
      View rightItem = ViewBindings.findChildViewById(rootView, id);
      if (rightItem == null) {
        break missingId;
      }
      LayoutItemDoublePpvBinding binding_rightItem = LayoutItemDoublePpvBinding.bind(rightItem);

      // Reached only when all four children were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new SellerItemDoubleLineViewBinding((ConstraintLayout) rootView, leftBackground,
          binding_leftItem, rightBackground, binding_rightItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
