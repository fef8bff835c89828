/*
 * Binds item_return_goods_detail_product_number_item, a LinearLayout root with one required
 * TextView, tv_product_number. The inflate overloads create the tree and hand it to bind, which
 * checks that the child exists and then wraps both views.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemReturnGoodsDetailProductNumberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProductNumber;

  private ItemReturnGoodsDetailProductNumberItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProductNumber) {
    this.rootView = rootView;
    this.tvProductNumber = tvProductNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_ attributes are not applied and the view is not attached
   * anywhere.
   */
  @NonNull
  public static ItemReturnGoodsDetailProductNumberItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for layout params. Attaching is done by hand afterwards and needs a
   * non-null parent.
   */
  @NonNull
  public static ItemReturnGoodsDetailProductNumberItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_return_goods_detail_product_number_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnGoodsDetailProductNumberItemBinding bind(@NonNull View rootView) {
    // There is a single lookup, so a missing tv_product_number throws at once with its resource
    // name in the message.
    int id = R.id.tv_product_number;
    TextView tvProductNumber = ViewBindings.findChildViewById(rootView, id);
    if (tvProductNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }

    // The LinearLayout cast comes after the lookup, so a wrong root type fails with
    // ClassCastException here.
    return new ItemReturnGoodsDetailProductNumberItemBinding((LinearLayout) rootView, tvProductNumber);
  }
}
