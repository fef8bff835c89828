/*
 * Wraps the views of the product_detail_priceitem3 layout in one immutable holder. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves eleven named descendants
 * plus the ConstraintLayout root, so callers read public fields instead of searching the tree
 * again. If the layout lacks any listed id, bind throws rather than returning a partial object,
 * and a root of another type fails the cast in bind.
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
import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleLinearLayout;

public final class ProductDetailPriceitem3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleLinearLayout authorizedInspection;

  @NonNull
  public final LinearLayout moreFeeLayout;

  @NonNull
  public final SleTextButton moreProfitTitleTv;

  @NonNull
  public final SleTextButton moreProfitTv;

  @NonNull
  public final TextView tvFeeCount;

  @NonNull
  public final TextView tvFeeName;

  @NonNull
  public final TextView tvOriFeeCount;

  @NonNull
  public final TextView tvOriFeeTitle;

  @NonNull
  public final TextView tvPromptCoupon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private ProductDetailPriceitem3Binding(@NonNull ConstraintLayout rootView,
      @NonNull SleLinearLayout authorizedInspection, @NonNull LinearLayout moreFeeLayout,
      @NonNull SleTextButton moreProfitTitleTv, @NonNull SleTextButton moreProfitTv,
      @NonNull TextView tvFeeCount, @NonNull TextView tvFeeName, @NonNull TextView tvOriFeeCount,
      @NonNull TextView tvOriFeeTitle, @NonNull TextView tvPromptCoupon, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.authorizedInspection = authorizedInspection;
    this.moreFeeLayout = moreFeeLayout;
    this.moreProfitTitleTv = moreProfitTitleTv;
    this.moreProfitTv = moreProfitTv;
    this.tvFeeCount = tvFeeCount;
    this.tvFeeName = tvFeeName;
    this.tvOriFeeCount = tvOriFeeCount;
    this.tvOriFeeTitle = tvOriFeeTitle;
    this.tvPromptCoupon = tvPromptCoupon;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailPriceitem3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so the size attributes on
    // the layout's root element are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailPriceitem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent is used only to build the root's layout params and
    // the layout root is returned instead of parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.product_detail_priceitem3, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required id is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ProductDetailPriceitem3Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each search, so a break out of this block leaves it naming the view
    // just found missing. The lookup order decides which id is reported: if both
    // authorized_inspection and tv_title are absent, only authorized_inspection is named.
    missingId: {
      id = R.id.authorized_inspection;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when nothing matches.
      SleLinearLayout authorizedInspection = ViewBindings.findChildViewById(rootView, id);
      if (authorizedInspection == null) {
        break missingId;
      }

      id = R.id.more_fee_layout;
      LinearLayout moreFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreFeeLayout == null) {
        break missingId;
      }

      id = R.id.more_profit_title_tv;
      SleTextButton moreProfitTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (moreProfitTitleTv == null) {
        break missingId;
      }

      id = R.id.more_profit_tv;
      SleTextButton moreProfitTv = ViewBindings.findChildViewById(rootView, id);
      if (moreProfitTv == null) {
        break missingId;
      }

      id = R.id.tv_fee_count;
      TextView tvFeeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeCount == null) {
        break missingId;
      }

      id = R.id.tv_fee_name;
      TextView tvFeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeName == null) {
        break missingId;
      }

      id = R.id.tv_ori_fee_count;
      TextView tvOriFeeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOriFeeCount == null) {
        break missingId;
      }

      id = R.id.tv_ori_fee_title;
      TextView tvOriFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_prompt_coupon;
      TextView tvPromptCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptCoupon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // This cast is reached only once all eleven children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new ProductDetailPriceitem3Binding((ConstraintLayout) rootView, authorizedInspection,
          moreFeeLayout, moreProfitTitleTv, moreProfitTv, tvFeeCount, tvFeeName, tvOriFeeCount,
          tvOriFeeTitle, tvPromptCoupon, tvTitle, viewDivider);
    }
    // getResourceName turns the numeric id into its package-qualified type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
