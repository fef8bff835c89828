/*
 * Gives typed access to the views of the afl_order_detail_center layout. Either inflate overload
 * inflates that layout and hands its root to bind, which finds six child views by id and passes
 * them with the root to the private constructor. bind can also be called directly on a root that
 * is already inflated. Every field is final, so an instance does not change after bind returns.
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

public final class AflOrderDetailCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dashLine;

  @NonNull
  public final TextView goodsAmount;

  @NonNull
  public final LinearLayout llOrderCenter;

  @NonNull
  public final ImageView snapshotImgv;

  @NonNull
  public final EllipsizeTextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  private AflOrderDetailCenterBinding(@NonNull LinearLayout rootView, @NonNull View dashLine,
      @NonNull TextView goodsAmount, @NonNull LinearLayout llOrderCenter,
      @NonNull ImageView snapshotImgv, @NonNull EllipsizeTextView tvGoodsName,
      @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.dashLine = dashLine;
    this.goodsAmount = goodsAmount;
    this.llOrderCenter = llOrderCenter;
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
  public static AflOrderDetailCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to build layout params for, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AflOrderDetailCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for layout params while returning the inflated
    // root rather than the parent; attaching is done below.
    View root = inflater.inflate(R.layout.afl_order_detail_center, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AflOrderDetailCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.dash_line;
      // A null result means no view below rootView has this id; the break leaves the labelled
      // block with id still set to this lookup's value.
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.goods_amount;
      TextView goodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (goodsAmount == null) {
        break missingId;
      }

      id = R.id.ll_order_center;
      LinearLayout llOrderCenter = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCenter == null) {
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

      // Reached only when all six lookups succeed; the cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new AflOrderDetailCenterBinding((LinearLayout) rootView, dashLine, goodsAmount,
          llOrderCenter, snapshotImgv, tvGoodsName, tvGoodsPrice);
    }
    // Lookups run in alphabetical order of id name and the first miss is the one reported: if
    // goods_amount is absent, dash_line was found, id holds R.id.goods_amount at the break, and
    // the message ends with that entry's name in package:id/goods_amount form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
