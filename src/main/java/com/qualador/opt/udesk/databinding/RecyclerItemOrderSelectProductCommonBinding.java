/*
 * Binds the recycler_item_order_select_product_common layout to typed fields. Under a
 * LinearLayoutCompat root sit a plain divider View, a PjtDivider, a copy ImageView, two inner
 * LinearLayoutCompat rows, two MaterialTextViews and five TextViews. The inflate overloads create
 * the view tree and pass its root to bind. bind resolves all twelve ids one after another and
 * either returns a fully populated binding or throws on the first id it cannot find.
 */
package com.qualador.opt.udesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.opt.optpublic.widget.PjtDivider;
import com.qualador.opt.udesk.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerItemOrderSelectProductCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final PjtDivider dividerAboveTips1;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final LinearLayoutCompat llBottomPrice;

  @NonNull
  public final LinearLayoutCompat llBottomTips1;

  @NonNull
  public final MaterialTextView tvBottomTips1Content;

  @NonNull
  public final MaterialTextView tvBottomTips1Title;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductNo;

  @NonNull
  public final TextView tvSkuLevelName;

  @NonNull
  public final TextView tvSkuProperty;

  @NonNull
  public final TextView tvStatus;

  /**
   * Takes the twelve children in the same order that bind finds them. No argument is null, because
   * bind stops before this call if any lookup fails.
   */
  private RecyclerItemOrderSelectProductCommonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View divider, @NonNull PjtDivider dividerAboveTips1, @NonNull ImageView ivCopy,
      @NonNull LinearLayoutCompat llBottomPrice, @NonNull LinearLayoutCompat llBottomTips1,
      @NonNull MaterialTextView tvBottomTips1Content,
      @NonNull MaterialTextView tvBottomTips1Title, @NonNull TextView tvPrice,
      @NonNull TextView tvProductNo, @NonNull TextView tvSkuLevelName,
      @NonNull TextView tvSkuProperty, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerAboveTips1 = dividerAboveTips1;
    this.ivCopy = ivCopy;
    this.llBottomPrice = llBottomPrice;
    this.llBottomTips1 = llBottomTips1;
    this.tvBottomTips1Content = tvBottomTips1Content;
    this.tvBottomTips1Title = tvBottomTips1Title;
    this.tvPrice = tvPrice;
    this.tvProductNo = tvProductNo;
    this.tvSkuLevelName = tvSkuLevelName;
    this.tvSkuProperty = tvSkuProperty;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemOrderSelectProductCommonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root are not turned into layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemOrderSelectProductCommonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, which bind needs
    // to cast; attaching is done separately below.
    View root = inflater.inflate(R.layout.recycler_item_order_select_product_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemOrderSelectProductCommonBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Each step first stores the id and then looks it up. When a lookup returns null and breaks
    // out, id names exactly the view that was missing, and later ids are not checked.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_above_tips_1;
      PjtDivider dividerAboveTips1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveTips1 == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ll_bottom_price;
      LinearLayoutCompat llBottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPrice == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tips_1;
      LinearLayoutCompat llBottomTips1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTips1 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips_1_content;
      MaterialTextView tvBottomTips1Content = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips1Content == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips_1_title;
      MaterialTextView tvBottomTips1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips1Title == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_no;
      TextView tvProductNo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNo == null) {
        break missingId;
      }

      id = R.id.tv_sku_level_name;
      TextView tvSkuLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuLevelName == null) {
        break missingId;
      }

      id = R.id.tv_sku_property;
      TextView tvSkuProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuProperty == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type would throw
      // ClassCastException here instead of the missing-view exception.
      return new RecyclerItemOrderSelectProductCommonBinding((LinearLayoutCompat) rootView, divider,
          dividerAboveTips1, ivCopy, llBottomPrice, llBottomTips1, tvBottomTips1Content,
          tvBottomTips1Title, tvPrice, tvProductNo, tvSkuLevelName, tvSkuProperty, tvStatus);
    }
    // For example, if every view up to tv_price was found but tv_price was not, id is
    // R.id.tv_price and the message ends with its resource name, package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than as a null return, so callers
    // never receive a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
