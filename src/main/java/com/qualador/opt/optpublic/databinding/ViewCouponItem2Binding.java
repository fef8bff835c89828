/*
 * Wraps an inflated view_coupon_item2 layout whose root is a LinearLayout, and exposes the root
 * and its two TextViews as final fields. Either inflate overload builds the view tree and passes
 * it to bind. bind finds each child by id once and, if one is absent, throws with that id's
 * resource name. After that, callers read plain fields and do no more tree searches.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCouponItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field. Any
   * change made through it, such as its background, applies to the whole item.
   */
  @NonNull
  public final LinearLayout llCouponBg;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponType;

  private ViewCouponItem2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCouponBg,
      @NonNull TextView tvCoupon, @NonNull TextView tvCouponType) {
    this.rootView = rootView;
    this.llCouponBg = llCouponBg;
    this.tvCoupon = tvCoupon;
    this.tvCouponType = tvCouponType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent's layout params without attaching the
    // view. Attaching then happens only through addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_coupon_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponItem2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout llCouponBg = (LinearLayout) rootView;

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      return new ViewCouponItem2Binding((LinearLayout) rootView, llCouponBg, tvCoupon,
          tvCouponType);
    }
    // Turns the int still held in id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
