/*
 * Exposes the views of the layout_order_detail_statistic02 layout as typed fields. The inflate
 * overloads turn the layout into a view tree and delegate to bind, which finds each required child
 * by id and constructs the binding only when all of them exist. The root LinearLayout is both the
 * value of getRoot and the flStatistic02 field.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOrderDetailStatistic02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the same object as rootView; bind casts the root into it rather than searching for
   * it.
   */
  @NonNull
  public final LinearLayout flStatistic02;

  @NonNull
  public final LinearLayout llStatistic02;

  @NonNull
  public final ImageView statistic02PullImg;

  @NonNull
  public final TextView tvStatistic01;

  @NonNull
  public final TextView tvStatistic02;

  @NonNull
  public final TextView tvStatistic03;

  @NonNull
  public final TextView tvStatistic04;

  /**
   * This is called only from bind once every view has been found, so each stored reference is
   * non-null.
   */
  private LayoutOrderDetailStatistic02Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flStatistic02, @NonNull LinearLayout llStatistic02,
      @NonNull ImageView statistic02PullImg, @NonNull TextView tvStatistic01,
      @NonNull TextView tvStatistic02, @NonNull TextView tvStatistic03,
      @NonNull TextView tvStatistic04) {
    this.rootView = rootView;
    this.flStatistic02 = flStatistic02;
    this.llStatistic02 = llStatistic02;
    this.statistic02PullImg = statistic02PullImg;
    this.tvStatistic01 = tvStatistic01;
    this.tvStatistic02 = tvStatistic02;
    this.tvStatistic03 = tvStatistic03;
    this.tvStatistic04 = tvStatistic04;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailStatistic02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailStatistic02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's root as the return value; attaching is done
    // separately below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_detail_statistic02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailStatistic02Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast happens before any id is set and cannot break out, so a non-LinearLayout root
      // fails with ClassCastException rather than a missing-view message.
      LinearLayout flStatistic02 = (LinearLayout) rootView;

      // Lookups run in this order, and the first one that returns null decides which id is
      // reported.
      id = R.id.ll_statistic02;
      LinearLayout llStatistic02 = ViewBindings.findChildViewById(rootView, id);
      if (llStatistic02 == null) {
        break missingId;
      }

      id = R.id.statistic02_pull_img;
      ImageView statistic02PullImg = ViewBindings.findChildViewById(rootView, id);
      if (statistic02PullImg == null) {
        break missingId;
      }

      id = R.id.tv_statistic_01;
      TextView tvStatistic01 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistic01 == null) {
        break missingId;
      }

      id = R.id.tv_statistic_02;
      TextView tvStatistic02 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistic02 == null) {
        break missingId;
      }

      id = R.id.tv_statistic_03;
      TextView tvStatistic03 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistic03 == null) {
        break missingId;
      }

      id = R.id.tv_statistic_04;
      TextView tvStatistic04 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistic04 == null) {
        break missingId;
      }

      return new LayoutOrderDetailStatistic02Binding((LinearLayout) rootView, flStatistic02,
          llStatistic02, statistic02PullImg, tvStatistic01, tvStatistic02, tvStatistic03,
          tvStatistic04);
    }
    // getResourceName turns the int id left over from the failed lookup into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
