/*
 * Binds layout_coupon_list, a LinearLayout root with a LuBanButton and a RecyclerView found by id.
 * Every path ends in bind, which throws for a missing id instead of returning a partial binding.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.R;

public final class LayoutCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LuBanButton btConfirm;

  @NonNull
  public final RecyclerView rvCouponList;

  private LayoutCouponListBinding(@NonNull LinearLayout rootView, @NonNull LuBanButton btConfirm,
      @NonNull RecyclerView rvCouponList) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.rvCouponList = rvCouponList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root for bind.
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With two lookups, the failure message names bt_confirm if the button is missing, and
    // rv_coupon_list otherwise. When both are absent, only bt_confirm is reported, because the
    // break comes before the second lookup.
    missingId: {
      id = R.id.bt_confirm;
      LuBanButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.rv_coupon_list;
      RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponList == null) {
        break missingId;
      }

      // Both views passed their null checks. The root must be a LinearLayout or the cast throws.
      return new LayoutCouponListBinding((LinearLayout) rootView, btConfirm, rvCouponList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
