/*
 * Holds typed references to six children of the view_confirm_match layout under a ConstraintLayout
 * root: a plain View, one LinearLayout and four TextViews. Instances come only from bind, reached
 * directly or through the inflate overloads. bind either finds every child or throws a
 * NullPointerException naming the first missing ID.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class ViewConfirmMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPrice;

  /**
   * A LinearLayout, not a TextView, so code using it must treat it as a container; the generic
   * lookup in bind casts to this declared type and throws ClassCastException if the layout holds
   * something else.
   */
  @NonNull
  public final LinearLayout tvProduct;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductTitle;

  private ViewConfirmMatchBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvLevel, @NonNull TextView tvPrice, @NonNull LinearLayout tvProduct,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvLevel = tvLevel;
    this.tvPrice = tvPrice;
    this.tvProduct = tvProduct;
    this.tvProductDesc = tvProductDesc;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfirmMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfirmMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true, since
    // addView is called on it next.
    View root = inflater.inflate(R.layout.view_confirm_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfirmMatchBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the message after a break can name it; for example, a
    // missing tv_price leaves id at R.id.tv_price and tv_product onward are skipped.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product;
      LinearLayout tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewConfirmMatchBinding((ConstraintLayout) rootView, divider, tvLevel, tvPrice,
          tvProduct, tvProductDesc, tvProductTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
