/*
 * Holds the four views of the layout_bid_change_price layout: a confirm Button, an EditText for
 * the price, and two price TextViews. Callers reach those views through the final fields instead
 * of finding them by id. bind fails fast when any of them is absent, so a returned instance never
 * holds a null view.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBidChangePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Declared as EditText, so the element with id et_price must be an EditText or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSuggestPrice;

  private LayoutBidChangePriceBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etPrice, @NonNull TextView tvPrice, @NonNull TextView tvSuggestPrice) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPrice = etPrice;
    this.tvPrice = tvPrice;
    this.tvSuggestPrice = tvSuggestPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBidChangePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBidChangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bid_change_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBidChangePriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks run button first, then the edit field, then the two texts; if et_price and tv_price
      // are both missing, the message names et_price.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_suggest_price;
      TextView tvSuggestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestPrice == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is reported only when every child exists.
      return new LayoutBidChangePriceBinding((LinearLayout) rootView, btnConfirm, etPrice, tvPrice,
          tvSuggestPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
