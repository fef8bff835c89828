/*
 * Binds the layout_abi_pick_list layout, a LinearLayout root with one text view, into a typed
 * object. inflate turns the layout into views and hands the root to bind. bind finds the text view
 * by id and either returns the binding or throws a NullPointerException naming the missing id.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAbiPickListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView abiIndexListCategoryTv;

  private LayoutAbiPickListBinding(LinearLayout rootView, TextView abiIndexListCategoryTv) {
    this.rootView = rootView;
    this.abiIndexListCategoryTv = abiIndexListCategoryTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutAbiPickListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated with attachToParent false so the layout root, not parent, goes to bind; addView
   * follows only when attachToParent is true.
   */
  public static LayoutAbiPickListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_abi_pick_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAbiPickListBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.abi_index_list_category_tv;
      TextView abiIndexListCategoryTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (abiIndexListCategoryTv == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException only once the text view is found.
      return new LayoutAbiPickListBinding((LinearLayout) rootView, abiIndexListCategoryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
