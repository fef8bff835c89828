/*
 * Binds the batch product-grade confirmation form: a ConstraintLayout root with two EditTexts, a
 * RecyclerView, two DisableClickableTextViews, six LinearLayouts, a RelativeLayout and seven plain
 * TextViews. inflate builds the tree from its layout resource and passes it to bind. bind resolves
 * the nineteen children one by one in a fixed order and builds the holder only when every lookup
 * succeeds. The first failing lookup stops the rest and is reported by resource name through
 * NullPointerException.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.seller.R;
import com.qualador.opt.seller.sellerpublish.DisableClickableTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PSellerPublishConfirmProductGradeBatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtProductPrice;

  @NonNull
  public final RecyclerView imeiRecyclerview;

  /**
   * Declared and looked up as a TextView despite its prefix, so only TextView operations are
   * available on it.
   */
  @NonNull
  public final TextView ivLess;

  /**
   * The view at iv_plus must be a DisableClickableTextView or a subclass, because bind assigns the
   * lookup result at that type.
   */
  @NonNull
  public final DisableClickableTextView ivPlus;

  @NonNull
  public final LinearLayout llAboveImeiList;

  @NonNull
  public final LinearLayout llImeiTips;

  @NonNull
  public final LinearLayout llLowPrice;

  @NonNull
  public final LinearLayout llProductPrice;

  @NonNull
  public final LinearLayout llSellerCount;

  @NonNull
  public final RelativeLayout rlSellerCount;

  /**
   * Its prefix matches rlSellerCount, but it is typed as a LinearLayout while rlSellerCount is a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlTopProductPrice;

  /**
   * Shares the DisableClickableTextView type with ivPlus; these are the only two fields of that
   * type.
   */
  @NonNull
  public final DisableClickableTextView tvAddImei;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductPrice;

  /**
   * An EditText despite its prefix, which is the same one the plain TextView fields use. Along
   * with edtProductPrice, it is one of the two editable fields.
   */
  @NonNull
  public final EditText tvProductSellerCount;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvYuan;

  /**
   * Parameters arrive in the same order bind looks the children up. Several share a type (six
   * LinearLayouts, seven TextViews), so a swapped argument would compile silently and wire the
   * wrong view.
   */
  private PSellerPublishConfirmProductGradeBatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtProductPrice, @NonNull RecyclerView imeiRecyclerview,
      @NonNull TextView ivLess, @NonNull DisableClickableTextView ivPlus,
      @NonNull LinearLayout llAboveImeiList, @NonNull LinearLayout llImeiTips,
      @NonNull LinearLayout llLowPrice, @NonNull LinearLayout llProductPrice,
      @NonNull LinearLayout llSellerCount, @NonNull RelativeLayout rlSellerCount,
      @NonNull LinearLayout rlTopProductPrice, @NonNull DisableClickableTextView tvAddImei,
      @NonNull TextView tvImei, @NonNull TextView tvPrice, @NonNull TextView tvProductCount,
      @NonNull TextView tvProductPrice, @NonNull EditText tvProductSellerCount,
      @NonNull TextView tvTips, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.edtProductPrice = edtProductPrice;
    this.imeiRecyclerview = imeiRecyclerview;
    this.ivLess = ivLess;
    this.ivPlus = ivPlus;
    this.llAboveImeiList = llAboveImeiList;
    this.llImeiTips = llImeiTips;
    this.llLowPrice = llLowPrice;
    this.llProductPrice = llProductPrice;
    this.llSellerCount = llSellerCount;
    this.rlSellerCount = rlSellerCount;
    this.rlTopProductPrice = rlTopProductPrice;
    this.tvAddImei = tvAddImei;
    this.tvImei = tvImei;
    this.tvPrice = tvPrice;
    this.tvProductCount = tvProductCount;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSellerCount = tvProductSellerCount;
    this.tvTips = tvTips;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PSellerPublishConfirmProductGradeBatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PSellerPublishConfirmProductGradeBatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only by the addView below. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.p_seller_publish_confirm_product_grade_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PSellerPublishConfirmProductGradeBatchBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Example trace: if iv_plus is missing, edt_product_price, imei_recyclerview and iv_less are
    // found, id is set to R.id.iv_plus, the lookup yields null, and the break skips the remaining
    // fifteen lookups. The exception then names iv_plus.
    missingId: {
      id = R.id.edt_product_price;
      EditText edtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtProductPrice == null) {
        break missingId;
      }

      id = R.id.imei_recyclerview;
      RecyclerView imeiRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (imeiRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_less;
      TextView ivLess = ViewBindings.findChildViewById(rootView, id);
      if (ivLess == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      // The lookup result is assigned to the project type. A view of some other class at this id
      // would throw ClassCastException here rather than take the missing-id path.
      DisableClickableTextView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ll_above_imei_list;
      LinearLayout llAboveImeiList = ViewBindings.findChildViewById(rootView, id);
      if (llAboveImeiList == null) {
        break missingId;
      }

      id = R.id.ll_imei_tips;
      LinearLayout llImeiTips = ViewBindings.findChildViewById(rootView, id);
      if (llImeiTips == null) {
        break missingId;
      }

      id = R.id.ll_low_price;
      LinearLayout llLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (llLowPrice == null) {
        break missingId;
      }

      id = R.id.ll_product_price;
      LinearLayout llProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (llProductPrice == null) {
        break missingId;
      }

      id = R.id.ll_seller_count;
      LinearLayout llSellerCount = ViewBindings.findChildViewById(rootView, id);
      if (llSellerCount == null) {
        break missingId;
      }

      id = R.id.rl_seller_count;
      RelativeLayout rlSellerCount = ViewBindings.findChildViewById(rootView, id);
      if (rlSellerCount == null) {
        break missingId;
      }

      id = R.id.rl_top_product_price;
      LinearLayout rlTopProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlTopProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_add_imei;
      DisableClickableTextView tvAddImei = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImei == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_seller_count;
      EditText tvProductSellerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSellerCount == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      // Argument order must track the constructor exactly. The cast requires the layout root to be
      // a ConstraintLayout.
      return new PSellerPublishConfirmProductGradeBatchBinding((ConstraintLayout) rootView,
          edtProductPrice, imeiRecyclerview, ivLess, ivPlus, llAboveImeiList, llImeiTips,
          llLowPrice, llProductPrice, llSellerCount, rlSellerCount, rlTopProductPrice, tvAddImei,
          tvImei, tvPrice, tvProductCount, tvProductPrice, tvProductSellerCount, tvTips, tvYuan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
