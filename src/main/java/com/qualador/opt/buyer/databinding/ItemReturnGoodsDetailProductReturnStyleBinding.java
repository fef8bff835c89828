/*
 * Binds item_return_goods_detail_product_return_style, a LinearLayout root with an ImageView and
 * two TextViews. llReturnStyle is the root itself, so it and getRoot() return one object. bind
 * checks iv_desc, then casts the root, then checks tv_send_desc and tv_send_type. It throws a
 * NullPointerException naming the first missing id.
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

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemReturnGoodsDetailProductReturnStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDesc;

  /**
   * This is the same instance as rootView, obtained by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llReturnStyle;

  @NonNull
  public final TextView tvSendDesc;

  @NonNull
  public final TextView tvSendType;

  private ItemReturnGoodsDetailProductReturnStyleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDesc, @NonNull LinearLayout llReturnStyle,
      @NonNull TextView tvSendDesc, @NonNull TextView tvSendType) {
    this.rootView = rootView;
    this.ivDesc = ivDesc;
    this.llReturnStyle = llReturnStyle;
    this.tvSendDesc = tvSendDesc;
    this.tvSendType = tvSendType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnGoodsDetailProductReturnStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and the parent only contributes layout params. addView
   * runs on it only when attachToParent is true, so it must then be non-null.
   */
  @NonNull
  public static ItemReturnGoodsDetailProductReturnStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_return_goods_detail_product_return_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnGoodsDetailProductReturnStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_desc;
      ImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException only after iv_desc is found. If iv_desc is missing, the
      // NullPointerException comes first.
      LinearLayout llReturnStyle = (LinearLayout) rootView;

      id = R.id.tv_send_desc;
      TextView tvSendDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDesc == null) {
        break missingId;
      }

      // This lookup is reached only when the three earlier steps passed. For example, if
      // tv_send_desc and tv_send_type are both absent, the message names tv_send_desc.
      id = R.id.tv_send_type;
      TextView tvSendType = ViewBindings.findChildViewById(rootView, id);
      if (tvSendType == null) {
        break missingId;
      }

      return new ItemReturnGoodsDetailProductReturnStyleBinding((LinearLayout) rootView, ivDesc,
          llReturnStyle, tvSendDesc, tvSendType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
