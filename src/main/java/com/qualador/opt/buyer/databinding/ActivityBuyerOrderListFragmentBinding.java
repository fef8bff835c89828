/*
 * Holds typed references to the views of the activity_buyer_order_list_fragment layout, so callers
 * reach them without their own lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required child by id in a fixed order, then either returns a fully filled
 * instance or throws naming the first id it could not find. Every field is set once in the private
 * constructor, so an instance always refers to a single inflated tree.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualador.opt.buyer.R;

public final class ActivityBuyerOrderListFragmentBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the passed view to LinearLayout,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvFlzc;

  @NonNull
  public final TextView tvQkzq;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup returned non-null.
   */
  private ActivityBuyerOrderListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull LinearLayout llTitle,
      @NonNull TextView tvFlzc, @NonNull TextView tvQkzq, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llTitle = llTitle;
    this.tvFlzc = tvFlzc;
    this.tvQkzq = tvQkzq;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyerOrderListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyerOrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false keeps it from
    // attaching; the attach is done by hand below, so attachToParent true with a null parent ends
    // in NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_buyer_order_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyerOrderListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if iv_back is found but iv_search is not, id still holds R.id.iv_search when
    // the block is left, and the exception below names that entry.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_flzc;
      TextView tvFlzc = ViewBindings.findChildViewById(rootView, id);
      if (tvFlzc == null) {
        break missingId;
      }

      id = R.id.tv_qkzq;
      TextView tvQkzq = ViewBindings.findChildViewById(rootView, id);
      if (tvQkzq == null) {
        break missingId;
      }

      id = R.id.vpPager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      return new ActivityBuyerOrderListFragmentBinding((LinearLayout) rootView, ivBack, ivSearch,
          llTitle, tvFlzc, tvQkzq, vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
