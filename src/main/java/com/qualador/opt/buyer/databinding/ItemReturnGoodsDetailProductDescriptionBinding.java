/*
 * Binds item_return_goods_detail_product_description, a LinearLayout root with one required
 * TextView, tv_description. Either inflate overload builds the view tree and passes it to bind,
 * which checks that the child exists before constructing the binding.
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

public final class ItemReturnGoodsDetailProductDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescription;

  private ItemReturnGoodsDetailProductDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnGoodsDetailProductDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is passed false so the parent only supplies layout params. The later addView
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemReturnGoodsDetailProductDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_return_goods_detail_product_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnGoodsDetailProductDescriptionBinding bind(@NonNull View rootView) {
    // There is only one lookup, so a missing tv_description throws at once with its resource name.
    int id = R.id.tv_description;
    TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
    if (tvDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }

    // The cast happens after the lookup, so a root of another type surfaces as ClassCastException
    // rather than the missing-view message.
    return new ItemReturnGoodsDetailProductDescriptionBinding((LinearLayout) rootView, tvDescription);
  }
}
