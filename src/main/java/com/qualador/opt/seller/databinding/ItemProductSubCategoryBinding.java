/*
 * Binds the item_product_sub_category layout, a ConstraintLayout root holding an indicators
 * TextView and a sub_category CheckBox, into a holder returned by inflate or bind.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

/**
 * The constructor is private and only bind calls it, so both view fields are set once and are
 * never null.
 */
public final class ItemProductSubCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView indicators;

  /**
   * A CheckBox, so callers read and set its checked state directly; a view of another class at
   * this ID makes bind fail with ClassCastException.
   */
  @NonNull
  public final CheckBox subCategory;

  private ItemProductSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView indicators, @NonNull CheckBox subCategory) {
    this.rootView = rootView;
    this.indicators = indicators;
    this.subCategory = subCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params, so the returned root is the
    // layout's own ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.item_product_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSubCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run indicators then sub_category; the first one missing breaks out with id still
    // holding its ID, and success returns from inside the block.
    missingId: {
      id = R.id.indicators;
      TextView indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.sub_category;
      CheckBox subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }

      // The root is cast without a lookup, so it must be a ConstraintLayout.
      return new ItemProductSubCategoryBinding((ConstraintLayout) rootView, indicators,
          subCategory);
    }
    // Reached only through a break; the resource name makes the thrown message identify which
    // required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
