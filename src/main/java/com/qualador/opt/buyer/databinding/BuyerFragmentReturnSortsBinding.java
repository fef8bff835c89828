/*
 * Binds the return sort layout, a LinearLayout root with a tag FrameLayout and a sort-tag
 * RecyclerView. It is used on its own through inflate or, as BuyerFragmentReturnGoodsBinding does,
 * bound to a view already inside a larger layout. In both cases bind searches only under the root
 * it is given.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class BuyerFragmentReturnSortsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flResTag;

  @NonNull
  public final RecyclerView rvSortTags;

  private BuyerFragmentReturnSortsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flResTag, @NonNull RecyclerView rvSortTags) {
    this.rootView = rootView;
    this.flResTag = flResTag;
    this.rvSortTags = rvSortTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyerFragmentReturnSortsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyerFragmentReturnSortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching happens through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.buyer_fragment_return_sorts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyerFragmentReturnSortsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.fl_res_tag;
      FrameLayout flResTag = ViewBindings.findChildViewById(rootView, id);
      if (flResTag == null) {
        break missingId;
      }

      id = R.id.rv_sort_tags;
      // This is reached only when fl_res_tag was found, so a missing view here always produces an
      // error naming rv_sort_tags.
      RecyclerView rvSortTags = ViewBindings.findChildViewById(rootView, id);
      if (rvSortTags == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a LinearLayout, which matters
      // when the view comes from another layout's binding.
      return new BuyerFragmentReturnSortsBinding((LinearLayout) rootView, flResTag, rvSortTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
