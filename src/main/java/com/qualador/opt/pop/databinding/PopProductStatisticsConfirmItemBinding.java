/*
 * Holds direct references to the views of the pop_product_statistics_confirm_item layout so
 * callers can reach them without repeated lookups. Either inflate overload creates the layout and
 * hands the new root to bind. bind finds every required child by id and fails on the first one
 * that is absent; otherwise it passes all of them to the private constructor. The root must be a
 * LinearLayout and is exposed through getRoot. The twenty-two child fields are final, so a binding
 * stays tied to the view tree it was built from.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.pop.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PopProductStatisticsConfirmItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; it is the very view
   * passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox SelectedCb;

  @NonNull
  public final FrameLayout flPaipai;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final ImageView ivStableSaleArrow;

  @NonNull
  public final ImageView ivYunTag;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llConfirmRisk;

  /**
   * Found as a descendant of the root, so it is a separate view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llStableSaleBar;

  @NonNull
  public final LinearLayout productBaseInfo;

  @NonNull
  public final RelativeLayout rlProductSaleStatus;

  @NonNull
  public final RelativeLayout rlPromptTip;

  @NonNull
  public final RelativeLayout selectArea;

  @NonNull
  public final View selectPlaceholder;

  @NonNull
  public final LuBanButton tvChangePrice;

  @NonNull
  public final TextView tvImeiNo;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumbering;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSaleStatus;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each argument is
   * already checked.
   */
  private PopProductStatisticsConfirmItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox SelectedCb, @NonNull FrameLayout flPaipai,
      @NonNull RoundedImageView ivIcon, @NonNull ImageView ivStableSaleArrow,
      @NonNull ImageView ivYunTag, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llConfirmRisk, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llStableSaleBar, @NonNull LinearLayout productBaseInfo,
      @NonNull RelativeLayout rlProductSaleStatus, @NonNull RelativeLayout rlPromptTip,
      @NonNull RelativeLayout selectArea, @NonNull View selectPlaceholder,
      @NonNull LuBanButton tvChangePrice, @NonNull TextView tvImeiNo, @NonNull TextView tvNumber,
      @NonNull TextView tvNumbering, @NonNull TextView tvProductName,
      @NonNull TextView tvProductSaleStatus, @NonNull TextView tvSkuName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.SelectedCb = SelectedCb;
    this.flPaipai = flPaipai;
    this.ivIcon = ivIcon;
    this.ivStableSaleArrow = ivStableSaleArrow;
    this.ivYunTag = ivYunTag;
    this.llBottom = llBottom;
    this.llConfirmRisk = llConfirmRisk;
    this.llRoot = llRoot;
    this.llStableSaleBar = llStableSaleBar;
    this.productBaseInfo = productBaseInfo;
    this.rlProductSaleStatus = rlProductSaleStatus;
    this.rlPromptTip = rlPromptTip;
    this.selectArea = selectArea;
    this.selectPlaceholder = selectPlaceholder;
    this.tvChangePrice = tvChangePrice;
    this.tvImeiNo = tvImeiNo;
    this.tvNumber = tvNumber;
    this.tvNumbering = tvNumbering;
    this.tvProductName = tvProductName;
    this.tvProductSaleStatus = tvProductSaleStatus;
    this.tvSkuName = tvSkuName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProductStatisticsConfirmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProductStatisticsConfirmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the parent only
    // supplies layout parameters. The returned view is then the layout root, which bind needs, and
    // not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.pop_product_statistics_confirm_item, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProductStatisticsConfirmItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit: any null lookup breaks out past the return,
    // and control falls to the throw below with id holding the failing id. Lookups run in order,
    // so only the first missing view is reported; if tv_imei_no and tv_status were both absent,
    // the message names tv_imei_no.
    missingId: {
      id = R.id.SelectedCb;
      // findChildViewById returns null when rootView is not a ViewGroup or no descendant has the
      // id, and it never matches the root itself; its result is cast to the declared type on
      // assignment, so a view of another class under this id throws ClassCastException.
      CheckBox SelectedCb = ViewBindings.findChildViewById(rootView, id);
      if (SelectedCb == null) {
        break missingId;
      }

      id = R.id.fl_paipai;
      FrameLayout flPaipai = ViewBindings.findChildViewById(rootView, id);
      if (flPaipai == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_stable_sale_arrow;
      ImageView ivStableSaleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStableSaleArrow == null) {
        break missingId;
      }

      id = R.id.iv_yun_tag;
      ImageView ivYunTag = ViewBindings.findChildViewById(rootView, id);
      if (ivYunTag == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_confirm_risk;
      LinearLayout llConfirmRisk = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmRisk == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_stable_sale_bar;
      LinearLayout llStableSaleBar = ViewBindings.findChildViewById(rootView, id);
      if (llStableSaleBar == null) {
        break missingId;
      }

      id = R.id.product_base_info;
      LinearLayout productBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (productBaseInfo == null) {
        break missingId;
      }

      id = R.id.rl_product_sale_status;
      RelativeLayout rlProductSaleStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlProductSaleStatus == null) {
        break missingId;
      }

      id = R.id.rl_prompt_tip;
      RelativeLayout rlPromptTip = ViewBindings.findChildViewById(rootView, id);
      if (rlPromptTip == null) {
        break missingId;
      }

      id = R.id.select_area;
      RelativeLayout selectArea = ViewBindings.findChildViewById(rootView, id);
      if (selectArea == null) {
        break missingId;
      }

      id = R.id.select_placeholder;
      View selectPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (selectPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_change_price;
      LuBanButton tvChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePrice == null) {
        break missingId;
      }

      id = R.id.tv_imei_no;
      TextView tvImeiNo = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNo == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_numbering;
      TextView tvNumbering = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbering == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_sale_status;
      TextView tvProductSaleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSaleStatus == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null.
      return new PopProductStatisticsConfirmItemBinding((LinearLayout) rootView, SelectedCb,
          flPaipai, ivIcon, ivStableSaleArrow, ivYunTag, llBottom, llConfirmRisk, llRoot,
          llStableSaleBar, productBaseInfo, rlProductSaleStatus, rlPromptTip, selectArea,
          selectPlaceholder, tvChangePrice, tvImeiNo, tvNumber, tvNumbering, tvProductName,
          tvProductSaleStatus, tvSkuName, tvStatus);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry, so a missing
    // tv_sku_name gives a message ending in id/tv_sku_name; the exception propagates out of both
    // inflate overloads as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
