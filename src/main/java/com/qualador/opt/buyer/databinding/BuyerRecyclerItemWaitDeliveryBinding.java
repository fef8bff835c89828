/*
 * Binds the six required children of the buyer_recycler_item_wait_delivery layout, an ImageView
 * and five TextViews, to final fields. The inflate overloads inflate the layout and delegate to
 * bind. bind looks up each ID in order, throws on the first one missing and otherwise wraps the
 * CardView root.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class BuyerRecyclerItemWaitDeliveryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNo;

  @NonNull
  public final TextView tvReturnStatus;

  @NonNull
  public final TextView tvSkuName;

  /**
   * Arguments are matched by position. bind passes five TextView locals in a row, so their order
   * here must stay aligned with the order of the fields.
   */
  private BuyerRecyclerItemWaitDeliveryBinding(@NonNull CardView rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvProductNo, @NonNull TextView tvReturnStatus,
      @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvProductNo = tvProductNo;
    this.tvReturnStatus = tvReturnStatus;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyerRecyclerItemWaitDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root. It then adds the
   * root to parent itself, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static BuyerRecyclerItemWaitDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buyer_recycler_item_wait_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyerRecyclerItemWaitDeliveryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Checks iv_check first, then the TextViews in this order. The exception names the earliest
    // missing ID, and the root type is checked only after every lookup passes.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_no;
      TextView tvProductNo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNo == null) {
        break missingId;
      }

      id = R.id.tv_return_status;
      TextView tvReturnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnStatus == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the layout root is another
      // class.
      return new BuyerRecyclerItemWaitDeliveryBinding((CardView) rootView, ivCheck, tvPrice,
          tvProductName, tvProductNo, tvReturnStatus, tvSkuName);
    }
    // Reports the failed ID by its full resource name and signals the failure as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
