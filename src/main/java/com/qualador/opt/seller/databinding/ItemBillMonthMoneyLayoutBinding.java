/*
 * Binds the item_bill_month_money_layout row. The row has a LinearLayout root holding two
 * TextViews, tv_month_money_key and tv_month_money_value. inflate builds the row and passes its
 * root to bind. bind looks up the two TextViews in that order and needs both before it builds the
 * binding.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBillMonthMoneyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from ID tv_month_money_key; its partner tvMonthMoneyValue is filled from
   * tv_month_money_value.
   */
  @NonNull
  public final TextView tvMonthMoneyKey;

  @NonNull
  public final TextView tvMonthMoneyValue;

  private ItemBillMonthMoneyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMonthMoneyKey, @NonNull TextView tvMonthMoneyValue) {
    this.rootView = rootView;
    this.tvMonthMoneyKey = tvMonthMoneyKey;
    this.tvMonthMoneyValue = tvMonthMoneyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillMonthMoneyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillMonthMoneyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_bill_month_money_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillMonthMoneyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run key first, then value; if both are missing, the error names tv_month_money_key,
    // because the first null breaks out at once.
    missingId: {
      id = R.id.tv_month_money_key;
      TextView tvMonthMoneyKey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonthMoneyKey == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that the message below names this view when it is
      // absent. For example, with the key present and the value missing, the name ends in
      // id/tv_month_money_value.
      id = R.id.tv_month_money_value;
      TextView tvMonthMoneyValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonthMoneyValue == null) {
        break missingId;
      }

      // Both TextViews were found by now; only the LinearLayout cast of the root can still fail.
      return new ItemBillMonthMoneyLayoutBinding((LinearLayout) rootView, tvMonthMoneyKey,
          tvMonthMoneyValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
