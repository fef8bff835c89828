/*
 * Binds layout_buyer_order_list_tips, a LinearLayout root with a top Space and an
 * AppCompatTextView; both inflate and bind end in bind's id lookups. llTips is the root itself,
 * not a child, so llTips and getRoot() are the same LinearLayout.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class LayoutBuyerOrderListTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final AppCompatTextView tvTips;

  private LayoutBuyerOrderListTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTips, @NonNull Space spaceTop,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.llTips = llTips;
    this.spaceTop = spaceTop;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyerOrderListTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerOrderListTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_buyer_order_list_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerOrderListTipsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing child can be reported by name.
    int id;
    missingId: {
      // The root is cast first and reused as llTips, so only space_top and tv_tips are looked up.
      // A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llTips = (LinearLayout) rootView;

      id = R.id.space_top;
      // Space here is the androidx.legacy class, so the view with this id must be of that class
      // for the assignment from findChildViewById to hold.
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new LayoutBuyerOrderListTipsBinding((LinearLayout) rootView, llTips, spaceTop, tvTips);
    }
    // id holds space_top or tv_tips, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
