/*
 * Binds layout_buyer_order_list_product, whose root is a FrameLayout, to fields for its content
 * layout, dash line, flag image, price, product name and SKU text. The inflate methods feed the
 * inflated root into bind, which casts it, checks six ids in order and constructs the binding only
 * when all are found. The container field is not a separate child: bind stores the root itself
 * there, so container and getRoot() refer to the same view.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.widget.EllipsizeTextView;
import com.qualador.opt.buyer.R;

public final class LayoutBuyerOrderListProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View dashLine;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final EllipsizeTextView tvProductName;

  @NonNull
  public final TextView tvSkuName;

  private LayoutBuyerOrderListProductBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout contentLayout, @NonNull View dashLine,
      @NonNull ImageView ivFlag, @NonNull TextView tvPrice, @NonNull EllipsizeTextView tvProductName,
      @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.dashLine = dashLine;
    this.ivFlag = ivFlag;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyerOrderListProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerOrderListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root. With true, it would return
    // the parent instead, and bind would search that view.
    View root = inflater.inflate(R.layout.layout_buyer_order_list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerOrderListProductBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing child can be reported by name.
    int id;
    missingId: {
      // The root is cast to FrameLayout before any lookup. A root of another type therefore throws
      // ClassCastException at once, instead of the missing-view NullPointerException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dash_line;
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      EllipsizeTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      return new LayoutBuyerOrderListProductBinding((FrameLayout) rootView, container,
          contentLayout, dashLine, ivFlag, tvPrice, tvProductName, tvSkuName);
    }
    // This is reached only by a break, when id holds the first lookup that returned null. The
    // container needs no check because it is the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
