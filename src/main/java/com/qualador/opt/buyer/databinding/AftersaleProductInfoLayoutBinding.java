/*
 * Binds the aftersale_product_info_layout views to typed fields: two LinearLayouts, a FrameLayout
 * and four TextViews, all found by id below a LinearLayout root. inflate builds the tree and
 * passes it to bind, which requires each of the seven ids and throws a NullPointerException naming
 * the first absent one. No field but rootView refers to the root, which is reachable only through
 * getRoot.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class AftersaleProductInfoLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llName;

  public final LinearLayout llPrice;

  public final TextView noDetail;

  public final FrameLayout right;

  public final TextView tvName;

  public final TextView tvPrice;

  public final TextView tvSku;

  private AftersaleProductInfoLayoutBinding(LinearLayout rootView,
      LinearLayout llName, LinearLayout llPrice, TextView noDetail,
      FrameLayout right, TextView tvName, TextView tvPrice,
      TextView tvSku) {
    this.rootView = rootView;
    this.llName = llName;
    this.llPrice = llPrice;
    this.noDetail = noDetail;
    this.right = right;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSku = tvSku;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AftersaleProductInfoLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AftersaleProductInfoLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.aftersale_product_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AftersaleProductInfoLayoutBinding bind(View rootView) {
    int id;
    // With ll_price missing, ll_name is found first, then id becomes R.id.ll_price. The break
    // skips the five remaining lookups, and the message names ll_price.
    missingId: {
      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.no_detail;
      TextView noDetail = ViewBindings.findChildViewById(rootView, id);
      if (noDetail == null) {
        break missingId;
      }

      id = R.id.right;
      FrameLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // The root is cast only here, and none of the seven lookups checked its type. A root that is
      // not a LinearLayout therefore throws ClassCastException at this point, after all views were
      // found.
      return new AftersaleProductInfoLayoutBinding((LinearLayout) rootView, llName, llPrice,
          noDetail, right, tvName, tvPrice, tvSku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
