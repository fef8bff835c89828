/*
 * Binds one goods row of the layout_buyer_order_detail_goods_item layout: an amount text, a
 * snapshot image, a name shown in an EllipsizeTextView, and a price text, all under a LinearLayout
 * root. inflate creates the row and bind resolves the four ids in a fixed order. bind returns the
 * holder only when every one of them is present.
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

import com.qualador.luban.widget.EllipsizeTextView;
import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBuyerOrderDetailGoodsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsAmount;

  @NonNull
  public final ImageView snapshotImgv;

  /**
   * Typed as EllipsizeTextView, not plain TextView, so the view with id tv_goods_name must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final EllipsizeTextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  private LayoutBuyerOrderDetailGoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goodsAmount, @NonNull ImageView snapshotImgv,
      @NonNull EllipsizeTextView tvGoodsName, @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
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
  public static LayoutBuyerOrderDetailGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerOrderDetailGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater turn the row's layout attributes into LayoutParams for that
    // parent, while false leaves attaching to the branch below.
    View root = inflater.inflate(R.layout.layout_buyer_order_detail_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerOrderDetailGoodsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With goods_amount found but snapshot_imgv missing, the block stops there and tv_goods_name
      // is never looked up; the message names snapshot_imgv.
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

      return new LayoutBuyerOrderDetailGoodsItemBinding((LinearLayout) rootView, goodsAmount,
          snapshotImgv, tvGoodsName, tvGoodsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
