/*
 * Binds the item_category_layout layout, whose only view is a TextView root, so tvBrandTypeName
 * and getRoot both return that one TextView.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCategoryLayoutBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView tvBrandTypeName;

  private ItemCategoryLayoutBinding(TextView rootView,
      TextView tvBrandTypeName) {
    this.rootView = rootView;
    this.tvBrandTypeName = tvBrandTypeName;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemCategoryLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCategoryLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCategoryLayoutBinding bind(View rootView) {
    // No child lookup runs here to catch a missing view, so a null root is checked explicitly and
    // reported with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a TextView.
    TextView tvBrandTypeName = (TextView) rootView;

    return new ItemCategoryLayoutBinding((TextView) rootView, tvBrandTypeName);
  }
}
