/*
 * Binds the centre block afl_layout_buyer_order_list_center: a dash line, a goods image, name,
 * price and amount under a LinearLayout root. The two inflate overloads produce the view tree and
 * bind resolves the five children in order, so a binding exists only when the layout supplies all
 * of them with compatible types. tvGoodsName is the one field typed with a widget class from
 * another package, which ties this layout to that class.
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

public final class AflLayoutBuyerOrderListCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so any widget type at dash_line satisfies the lookup.
   */
  @NonNull
  public final View dashLine;

  @NonNull
  public final TextView goodsAmount;

  @NonNull
  public final ImageView snapshotImgv;

  /**
   * The layout must declare EllipsizeTextView or a subclass at tv_goods_name; a plain TextView
   * there throws ClassCastException in bind rather than being reported as a missing ID.
   */
  @NonNull
  public final EllipsizeTextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  private AflLayoutBuyerOrderListCenterBinding(@NonNull LinearLayout rootView,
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
  public static AflLayoutBuyerOrderListCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AflLayoutBuyerOrderListCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind then casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.afl_layout_buyer_order_list_center, parent, false);
    // When attachToParent is true, parent must be non-null or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AflLayoutBuyerOrderListCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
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

      // Reached only when all five children were found; the root must be a LinearLayout for this
      // cast to succeed.
      return new AflLayoutBuyerOrderListCenterBinding((LinearLayout) rootView, dashLine, goodsAmount,
          snapshotImgv, tvGoodsName, tvGoodsPrice);
    }
    // Example: if only tv_goods_price is absent, the four earlier lookups succeed, id ends as
    // R.id.tv_goods_price and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
