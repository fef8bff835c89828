/*
 * Binds the activity_apply_after_sale_succeed layout, whose root is a NestedScrollView holding a
 * LinearLayout and two TextViews. The inflate overloads produce the view tree and pass it to bind.
 * bind checks ll_tips, tv_detail and tv_tips in that order, then builds the immutable holder, or
 * throws NullPointerException naming the first id it could not find.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class ActivityApplyAfterSaleSucceedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTips;

  private ActivityApplyAfterSaleSucceedBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llTips, @NonNull TextView tvDetail, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llTips = llTips;
    this.tvDetail = tvDetail;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyAfterSaleSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyAfterSaleSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the NestedScrollView itself, because attach is never passed to the
    // inflater. Attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_apply_after_sale_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyAfterSaleSucceedBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported.
    int id;
    // Each failed lookup records its id and leaves the block, so the constructor runs only when
    // all three views exist.
    missingId: {
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, R.id.ll_tips);
      if (llTips == null) {
        id = R.id.ll_tips;
        break missingId;
      }
      TextView tvDetail = ViewBindings.findChildViewById(rootView, R.id.tv_detail);
      if (tvDetail == null) {
        id = R.id.tv_detail;
        break missingId;
      }
      TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
      if (tvTips == null) {
        id = R.id.tv_tips;
        break missingId;
      }
      // Throws ClassCastException if the given root is not a NestedScrollView.
      return new ActivityApplyAfterSaleSucceedBinding((NestedScrollView) rootView, llTips, tvDetail,
          tvTips);
    }
    // For example, a missing tv_tips yields a message ending in id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
