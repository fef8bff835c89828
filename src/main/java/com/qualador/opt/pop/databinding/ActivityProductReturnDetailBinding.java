/*
 * Binds the product return detail layout, a LinearLayout root holding one RecyclerView with id
 * rl_product_list. Both inflate overloads end in bind. bind throws NullPointerException naming
 * that id if the view is absent, and otherwise casts the root to LinearLayout.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;

public final class ActivityProductReturnDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rlProductList;

  private ActivityProductReturnDetailBinding(LinearLayout rootView,
      RecyclerView rlProductList) {
    this.rootView = rootView;
    this.rlProductList = rlProductList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityProductReturnDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so that bind receives the layout's own root. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  public static ActivityProductReturnDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_return_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityProductReturnDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rl_product_list;
      RecyclerView rlProductList = ViewBindings.findChildViewById(rootView, id);
      if (rlProductList == null) {
        break missingId;
      }

      return new ActivityProductReturnDetailBinding((LinearLayout) rootView, rlProductList);
    }
    // Reached only through a break. Because id was still R.id.rl_product_list, the message ends in
    // <package>:id/rl_product_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
