/*
 * Holds typed references to a LinearLayout and a RecyclerView inside the view_coupon_bar layout,
 * whose root is a FrameLayout. The inflate overloads create the layout and pass it to bind. bind
 * looks up ll_coupon_more, then rv_coupon, and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.qualador.opt.optpublic.databinding;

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

import com.qualador.opt.optpublic.R;

public final class ViewCouponBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCouponMore;

  /**
   * Only the reference is bound here; no adapter or layout manager is set, so callers must attach
   * both before items appear.
   */
  @NonNull
  public final RecyclerView rvCoupon;

  private ViewCouponBarBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llCouponMore,
      @NonNull RecyclerView rvCoupon) {
    this.rootView = rootView;
    this.llCouponMore = llCouponMore;
    this.rvCoupon = rvCoupon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; with attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_coupon_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponBarBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.ll_coupon_more;
      LinearLayout llCouponMore = ViewBindings.findChildViewById(rootView, id);
      if (llCouponMore == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ViewCouponBarBinding((FrameLayout) rootView, llCouponMore, rvCoupon);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
