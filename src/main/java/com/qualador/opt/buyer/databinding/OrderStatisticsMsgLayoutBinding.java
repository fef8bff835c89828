/*
 * Binds the order_statistics_msg_layout resource, whose root view is itself the single TextView.
 * No child lookups are needed, and getRoot and orderProductsStatisticsMsg return the same object.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;

public final class OrderStatisticsMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView orderProductsStatisticsMsg;

  private OrderStatisticsMsgLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView orderProductsStatisticsMsg) {
    this.rootView = rootView;
    this.orderProductsStatisticsMsg = orderProductsStatisticsMsg;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatisticsMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatisticsMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_statistics_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is no missing-id path here. The only failures are a null rootView and a rootView that is
   * not a TextView, which throws ClassCastException at the cast.
   */
  @NonNull
  public static OrderStatisticsMsgLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check gives a null argument a
    // NullPointerException named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView orderProductsStatisticsMsg = (TextView) rootView;

    return new OrderStatisticsMsgLayoutBinding((TextView) rootView, orderProductsStatisticsMsg);
  }
}
