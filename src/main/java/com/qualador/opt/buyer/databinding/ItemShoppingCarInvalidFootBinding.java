/*
 * Binds the item_shopping_car_invalid_foot layout into an object holding its ConstraintLayout
 * root, a text view and a line view. bind reuses the root as clContent and looks up the other two
 * by id, text first. Any missing one ends the lookups and raises a NullPointerException with that
 * id's resource name.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShoppingCarInvalidFootBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clContent;

  public final AppCompatTextView tvInvalidEmptyAll;

  public final View viewLine1;

  private ItemShoppingCarInvalidFootBinding(ConstraintLayout rootView, ConstraintLayout clContent,
      AppCompatTextView tvInvalidEmptyAll, View viewLine1) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvInvalidEmptyAll = tvInvalidEmptyAll;
    this.viewLine1 = viewLine1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemShoppingCarInvalidFootBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemShoppingCarInvalidFootBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopping_car_invalid_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemShoppingCarInvalidFootBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // clContent is the root itself, so clContent and getRoot return the same view. The cast
      // comes before any lookup, so a root of the wrong type fails with ClassCastException first.
      ConstraintLayout clContent = (ConstraintLayout) rootView;
      id = R.id.tv_invalid_empty_all;
      AppCompatTextView tvInvalidEmptyAll = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidEmptyAll == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      return new ItemShoppingCarInvalidFootBinding((ConstraintLayout) rootView, clContent,
          tvInvalidEmptyAll, viewLine1);
    }
    // Only reached through a break, with id still set to the lookup that returned null. For
    // example, it is view_line_1 when the text view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
