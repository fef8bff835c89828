/*
 * Binds the single product info layout: a FrameLayout root that holds a ProductItemView and a
 * description text. The inflate overloads inflate the layout and pass it to bind, which looks up
 * the two child views. It throws a NullPointerException naming the first missing id. The clInfo
 * field is the root view itself, so clInfo and getRoot return the same object.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.component.product.ProductItemView;
import com.qualador.opt.optpublic.R;

public final class LayoutSingleProductInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind takes both from the one root.
   */
  @NonNull
  public final FrameLayout clInfo;

  @NonNull
  public final ProductItemView productItemView;

  @NonNull
  public final TextView tvDesc;

  private LayoutSingleProductInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clInfo, @NonNull ProductItemView productItemView,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.productItemView = productItemView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand only when asked. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_single_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleProductInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // A direct cast of the root, not a lookup, so this step can't break and sets no id. A root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout clInfo = (FrameLayout) rootView;

      // If productItemView is found but tv_Desc is not, id holds R.id.tv_Desc when the block is
      // left.
      id = R.id.productItemView;
      ProductItemView productItemView = ViewBindings.findChildViewById(rootView, id);
      if (productItemView == null) {
        break missingId;
      }

      id = R.id.tv_Desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new LayoutSingleProductInfoBinding((FrameLayout) rootView, clInfo, productItemView,
          tvDesc);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
