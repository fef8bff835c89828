/*
 * Inflates or wraps the fragment_product_list layout and exposes its coupon row, product
 * RecyclerView, StateLayout and SwipeRefreshLayout as typed fields. Both inflate overloads build
 * the view tree without attaching it, optionally add it to the parent, then hand it to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only when all of them
 * are found. Otherwise it throws with the resource name of the first missing one.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;
import com.drake.statelayout.StateLayout;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoupon;

  /**
   * Not a separate child: bind stores the same cast root object both here and in rootView, so the
   * two fields always refer to one view.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final RecyclerView rlProductList;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCoupon;

  private FragmentProductListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoupon,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llCoupon,
      @NonNull RecyclerView rlProductList, @NonNull StateLayout stateLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCoupon) {
    this.rootView = rootView;
    this.ivCoupon = ivCoupon;
    this.llContent = llContent;
    this.llCoupon = llCoupon;
    this.rlProductList = rlProductList;
    this.stateLayout = stateLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCoupon = tvCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent is only used for layout parameters,
    // and must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in this order: iv_coupon, ll_coupon, rl_product_list, state_layout,
    // swipe_refresh_layout, tv_coupon. Each failed lookup breaks out with id still set to that id.
    // For example, if both ll_coupon and tv_coupon are absent, the exception names ll_coupon and
    // tv_coupon is never looked up.
    missingId: {
      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      // The root view itself serves as the content container
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.rl_product_list;
      RecyclerView rlProductList = ViewBindings.findChildViewById(rootView, id);
      if (rlProductList == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      // Casting rootView a second time here is fine because it is the same object already cast for
      // llContent; a root that is not a LinearLayout would already have failed there.
      return new FragmentProductListBinding((LinearLayout) rootView, ivCoupon, llContent, llCoupon,
          rlProductList, stateLayout, swipeRefreshLayout, tvCoupon);
    }
    final String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
