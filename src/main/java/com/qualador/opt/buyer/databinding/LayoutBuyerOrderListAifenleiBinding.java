/*
 * Holds typed references to the views of the layout_buyer_order_list_aifenlei layout: a
 * LinearLayout root with a dash line, goods amount, snapshot image, goods name and goods price.
 * Callers either inflate the layout through an inflate method or pass an already inflated view to
 * bind. Both paths end in bind, which finds each child by id and calls the private constructor
 * only after all are found, so every public field is set once and is non-null. A missing child
 * stops binding with a NullPointerException that names its id.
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

import com.qualador.luban.widget.EllipsizeTextView;
import com.qualador.opt.buyer.R;

public final class LayoutBuyerOrderListAifenleiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dashLine;

  @NonNull
  public final TextView goodsAmount;

  @NonNull
  public final ImageView snapshotImgv;

  @NonNull
  public final EllipsizeTextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  private LayoutBuyerOrderListAifenleiBinding(@NonNull LinearLayout rootView,
      @NonNull View dashLine, @NonNull TextView goodsAmount, @NonNull ImageView snapshotImgv,
      @NonNull EllipsizeTextView tvGoodsName, @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.dashLine = dashLine;
    this.goodsAmount = goodsAmount;
    this.snapshotImgv = snapshotImgv;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyerOrderListAifenleiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerOrderListAifenleiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it. Attaching
    // is left false here and done by addView below, so the root gets those params either way. With
    // a null parent, no params are set.
    View root = inflater.inflate(R.layout.layout_buyer_order_list_aifenlei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerOrderListAifenleiBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing child can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor and reach the error path with
    // id still holding the failing id. For example, if goods_amount is absent, dash_line has
    // already been found and the exception names goods_amount.
    missingId: {
      id = R.id.dash_line;
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.goods_amount;
      TextView goodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (goodsAmount == null) {
        break missingId;
      }

      id = R.id.snapshot_imgv;
      ImageView snapshotImgv = ViewBindings.findChildViewById(rootView, id);
      if (snapshotImgv == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      EllipsizeTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a root of that type. Any other root
      // throws ClassCastException after all children are found.
      return new LayoutBuyerOrderListAifenleiBinding((LinearLayout) rootView, dashLine, goodsAmount,
          snapshotImgv, tvGoodsName, tvGoodsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
