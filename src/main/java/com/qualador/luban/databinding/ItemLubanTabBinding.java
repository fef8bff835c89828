/*
 * Binds the item_luban_tab layout, a FrameLayout holding two AppCompatTextViews and a divider
 * View, to typed final fields. Both inflate overloads inflate without attaching, optionally add
 * the root to the parent, then hand it to bind. bind resolves children in the order
 * tv_limit_time_discount, tv_tab_item, view_divider and throws on the first one that is absent.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;

public final class ItemLubanTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvLimitTimeDiscount;

  @NonNull
  public final AppCompatTextView tvTabItem;

  @NonNull
  public final View viewDivider;

  private ItemLubanTabBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvLimitTimeDiscount, @NonNull AppCompatTextView tvTabItem,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvLimitTimeDiscount = tvLimitTimeDiscount;
    this.tvTabItem = tvTabItem;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLubanTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLubanTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_luban_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLubanTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup searches the root's descendants by id. A null result breaks to the error path
    // below with id naming the missing view, for example R.id.view_divider when only the divider
    // is absent.
    missingId: {
      id = R.id.tv_limit_time_discount;
      AppCompatTextView tvLimitTimeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTimeDiscount == null) {
        break missingId;
      }

      id = R.id.tv_tab_item;
      AppCompatTextView tvTabItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTabItem == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemLubanTabBinding((FrameLayout) rootView, tvLimitTimeDiscount, tvTabItem,
          viewDivider);
    }
    // The thrown message is the fixed prefix joined with the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
