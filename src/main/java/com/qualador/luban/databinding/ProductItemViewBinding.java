/*
 * Binds the product_item_view layout to typed fields, including the project's own LuBanButton and
 * ProductTagLayout widgets. inflate builds the tree and hands the root to bind. bind finds each
 * required child, uses the root itself for llInfo, and throws naming the first missing id. All
 * fields reference views inside the one ConstraintLayout returned by getRoot.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;
import com.qualador.luban.button.LuBanButton;
import com.qualador.luban.component.product.ProductTagLayout;

public final class ProductItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LuBanButton btnBuy;

  @NonNull
  public final View dividerTag;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself. Changes made
   * through llInfo therefore also affect what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llInfo;

  @NonNull
  public final ProductTagLayout sltlLabel;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvBoxTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductNumber;

  @NonNull
  public final TextView tvSkuName;

  /**
   * Private. bind passes the cast root twice, once as rootView and once as llInfo.
   */
  private ProductItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull LuBanButton btnBuy,
      @NonNull View dividerTag, @NonNull ConstraintLayout llInfo,
      @NonNull ProductTagLayout sltlLabel, @NonNull TextView tvAd, @NonNull TextView tvBoxTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvProductNumber, @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.dividerTag = dividerTag;
    this.llInfo = llInfo;
    this.sltlLabel = sltlLabel;
    this.tvAd = tvAd;
    this.tvBoxTitle = tvBoxTitle;
    this.tvPrice = tvPrice;
    this.tvProductNumber = tvProductNumber;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, which bind needs. The parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.product_item_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out with id naming the missing view. The llInfo step inside this block
    // never breaks.
    missingId: {
      id = R.id.btn_buy;
      // findChildViewById is generic, so the result is cast to LuBanButton at this assignment. A
      // view with this id of another class would throw ClassCastException here rather than fall
      // through to the missing-id path.
      LuBanButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.divider_tag;
      View dividerTag = ViewBindings.findChildViewById(rootView, id);
      if (dividerTag == null) {
        break missingId;
      }

      // There is no lookup here, because findChildViewById searches only below the root. The root
      // is cast and used directly, and id is not reassigned because this step cannot end in a
      // missing view.
      ConstraintLayout llInfo = (ConstraintLayout) rootView;

      // id is overwritten here, so it still names the current lookup before any further break.
      id = R.id.sltl_label;
      ProductTagLayout sltlLabel = ViewBindings.findChildViewById(rootView, id);
      if (sltlLabel == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_box_title;
      TextView tvBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_number;
      TextView tvProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNumber == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // Both casts apply to the same root object, so the private rootView and the public llInfo
      // are identical.
      return new ProductItemViewBinding((ConstraintLayout) rootView, btnBuy, dividerTag, llInfo,
          sltlLabel, tvAd, tvBoxTitle, tvPrice, tvProductNumber, tvSkuName);
    }
    // Only the first absent child is reported. If tv_ad and tv_price are both missing, the message
    // names tv_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
