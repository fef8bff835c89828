/*
 * Binds a layout whose ConstraintLayout root holds a single RecyclerView, exposed as
 * rvPriceDetailList. Both inflate methods end in bind, which looks the list up by id and throws
 * when it is absent, so a constructed binding always holds the list.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopLayoutPriceDetail3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPriceDetailList;

  private PopLayoutPriceDetail3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPriceDetailList) {
    this.rootView = rootView;
    this.rvPriceDetailList = rvPriceDetailList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutPriceDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. A
   * non-null parent also supplies layout parameters even though attachToRoot is false.
   */
  @NonNull
  public static PopLayoutPriceDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_layout_price_detail3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutPriceDetail3Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out and reports the id that was not found.
    int id;
    missingId: {
      // The list is looked up among rootView's children. If it is absent, the block is left with
      // id still holding R.id.rv_price_detail_list, and the exception names it.
      id = R.id.rv_price_detail_list;
      RecyclerView rvPriceDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceDetailList == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a ConstraintLayout
      // fails with ClassCastException here.
      return new PopLayoutPriceDetail3Binding((ConstraintLayout) rootView, rvPriceDetailList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
