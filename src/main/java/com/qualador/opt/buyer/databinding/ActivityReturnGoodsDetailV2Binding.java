/*
 * Binds the activity_return_goods_detail_v2 layout, a LinearLayout root, to typed fields. They
 * include a RecyclerView, text views, a bottom container and an OptWrapperButton. inflate builds
 * the view tree and calls bind. bind resolves seven children in order, stops at the first missing
 * one and throws with its resource name; otherwise it builds the binding. Filling the RecyclerView
 * and handling the button are left to the code that uses the binding.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.google.android.material.textview.MaterialTextView;
import com.rensalia.button.widget.OptWrapperButton;

public final class ActivityReturnGoodsDetailV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised field name matches the ID R.id.GoodsListRv used in bind.
   */
  @NonNull
  public final RecyclerView GoodsListRv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView deliveryNoteTv;

  /**
   * Typed as MaterialTextView rather than plain TextView, so the view under goodsAmountTv must be
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView goodsAmountTv;

  @NonNull
  public final TextView headerTips;

  @NonNull
  public final OptWrapperButton submitBtn;

  @NonNull
  public final MaterialTextView totalPriceTv;

  private ActivityReturnGoodsDetailV2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView GoodsListRv, @NonNull LinearLayout bottomLayout,
      @NonNull TextView deliveryNoteTv, @NonNull MaterialTextView goodsAmountTv,
      @NonNull TextView headerTips, @NonNull OptWrapperButton submitBtn,
      @NonNull MaterialTextView totalPriceTv) {
    this.rootView = rootView;
    this.GoodsListRv = GoodsListRv;
    this.bottomLayout = bottomLayout;
    this.deliveryNoteTv = deliveryNoteTv;
    this.goodsAmountTv = goodsAmountTv;
    this.headerTips = headerTips;
    this.submitBtn = submitBtn;
    this.totalPriceTv = totalPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnGoodsDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnGoodsDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout root that bind casts to LinearLayout. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_return_goods_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnGoodsDetailV2Binding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.GoodsListRv;
      RecyclerView GoodsListRv = ViewBindings.findChildViewById(rootView, id);
      if (GoodsListRv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.deliveryNoteTv;
      TextView deliveryNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNoteTv == null) {
        break missingId;
      }

      id = R.id.goodsAmountTv;
      MaterialTextView goodsAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsAmountTv == null) {
        break missingId;
      }

      id = R.id.headerTips;
      TextView headerTips = ViewBindings.findChildViewById(rootView, id);
      if (headerTips == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      // OptWrapperButton comes from an imported widget package. A view of another class under
      // submitBtn fails here with ClassCastException rather than with the missing-view message.
      OptWrapperButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.totalPriceTv;
      MaterialTextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      return new ActivityReturnGoodsDetailV2Binding((LinearLayout) rootView, GoodsListRv,
          bottomLayout, deliveryNoteTv, goodsAmountTv, headerTips, submitBtn, totalPriceTv);
    }
    // Reached only by a break, so id names the absent view; for example, a layout with no
    // totalPriceTv gives a message ending in id/totalPriceTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
