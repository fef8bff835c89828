/*
 * Binds the category and level filter bar layout, whose root is a LinearLayout, to typed fields:
 * three checkable labels, a count text and a frame around the status label. Callers get an
 * instance from inflate, which builds the view tree and hands it to bind, or from bind on a tree
 * they already hold. The private constructor is reached only from bind, after every child lookup
 * has succeeded, so no public field is ever null.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class OrderPackageCategoryLevelFilterLayoutBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, whose LinearLayout return type narrows the View that
   * ViewBinding declares.
   */
  private final LinearLayout rootView;

  public final CheckedTextView filterCategoryProduct;

  public final CheckedTextView filterLevel;

  public final TextView filterLevelCount;

  public final CheckedTextView filterStatus;

  public final FrameLayout flFilterStatus;

  private OrderPackageCategoryLevelFilterLayoutBinding(LinearLayout rootView,
      CheckedTextView filterCategoryProduct, CheckedTextView filterLevel,
      TextView filterLevelCount, CheckedTextView filterStatus,
      FrameLayout flFilterStatus) {
    this.rootView = rootView;
    this.filterCategoryProduct = filterCategoryProduct;
    this.filterLevel = filterLevel;
    this.filterLevelCount = filterLevelCount;
    this.filterStatus = filterStatus;
    this.flFilterStatus = flFilterStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrderPackageCategoryLevelFilterLayoutBinding inflate(
      LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static OrderPackageCategoryLevelFilterLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // left to the next step, so bind always receives the layout's own root rather than the parent.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.order_package_category_level_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderPackageCategoryLevelFilterLayoutBinding bind(View rootView) {
    // On a missing child view, the loop breaks out with the offending id still set.
    int id;
    // A break out of this labeled block skips the return below. Checks run in field order, so a
    // layout missing both filter_level and filter_status reports only filter_level.
    missingId: {
      id = R.id.filter_category_product;
      CheckedTextView filterCategoryProduct = ViewBindings.findChildViewById(rootView, id);
      if (filterCategoryProduct == null) {
        break missingId;
      }

      id = R.id.filter_level;
      CheckedTextView filterLevel = ViewBindings.findChildViewById(rootView, id);
      if (filterLevel == null) {
        break missingId;
      }

      id = R.id.filter_level_count;
      TextView filterLevelCount = ViewBindings.findChildViewById(rootView, id);
      if (filterLevelCount == null) {
        break missingId;
      }

      id = R.id.filter_status;
      CheckedTextView filterStatus = ViewBindings.findChildViewById(rootView, id);
      if (filterStatus == null) {
        break missingId;
      }

      id = R.id.fl_filter_status;
      FrameLayout flFilterStatus = ViewBindings.findChildViewById(rootView, id);
      if (flFilterStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new OrderPackageCategoryLevelFilterLayoutBinding((LinearLayout) rootView,
          filterCategoryProduct, filterLevel, filterLevelCount, filterStatus, flFilterStatus);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
