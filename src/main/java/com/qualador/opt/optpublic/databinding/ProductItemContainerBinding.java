/*
 * Binds the product_item_container layout. inflate creates the view tree, and bind collects twenty
 * named descendants plus the LinearLayout root, then passes them all to the private constructor in
 * one call. llRoot is not searched for: bind reuses the cast root, so llRoot and getRoot() return
 * the same object. Any missing id makes bind throw, so a returned instance always has every field
 * set.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.freddy.silhouette.widget.button.SleTextButton;

public final class ProductItemContainerBinding implements ViewBinding {
  /**
   * Same object as llRoot; reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View checkBoxPlace;

  @NonNull
  public final RelativeLayout checkboxArea;

  @NonNull
  public final LinearLayoutCompat flCheckbox;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final ImageView ivStatusWarn;

  @NonNull
  public final AppCompatImageView ivTagReturnMethod;

  @NonNull
  public final ImageView ivYunTag;

  @NonNull
  public final ImageView joinVendorFlag;

  @NonNull
  public final View line;

  /**
   * Set from the root itself rather than from a child lookup, so changes made through it, such as
   * padding or visibility, act on the whole item.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayoutCompat llTitleRight;

  @NonNull
  public final RelativeLayout productStatusBar;

  @NonNull
  public final RelativeLayout rlProductSaleStatus;

  @NonNull
  public final View saleStatusLine;

  @NonNull
  public final SleTextButton sellImmediatelyTag;

  @NonNull
  public final TextView tvJingxuanSale;

  @NonNull
  public final TextView tvNumbering;

  @NonNull
  public final TextView tvProductSaleStatus;

  @NonNull
  public final TextView tvReturnStatus;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, and it passes the same view as rootView and llRoot.
   */
  private ProductItemContainerBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull View checkBoxPlace, @NonNull RelativeLayout checkboxArea,
      @NonNull LinearLayoutCompat flCheckbox, @NonNull AppCompatImageView ivCopy,
      @NonNull ImageView ivStatusWarn, @NonNull AppCompatImageView ivTagReturnMethod,
      @NonNull ImageView ivYunTag, @NonNull ImageView joinVendorFlag, @NonNull View line,
      @NonNull LinearLayout llRoot, @NonNull LinearLayoutCompat llTitleRight,
      @NonNull RelativeLayout productStatusBar, @NonNull RelativeLayout rlProductSaleStatus,
      @NonNull View saleStatusLine, @NonNull SleTextButton sellImmediatelyTag,
      @NonNull TextView tvJingxuanSale, @NonNull TextView tvNumbering,
      @NonNull TextView tvProductSaleStatus, @NonNull TextView tvReturnStatus,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxPlace = checkBoxPlace;
    this.checkboxArea = checkboxArea;
    this.flCheckbox = flCheckbox;
    this.ivCopy = ivCopy;
    this.ivStatusWarn = ivStatusWarn;
    this.ivTagReturnMethod = ivTagReturnMethod;
    this.ivYunTag = ivYunTag;
    this.joinVendorFlag = joinVendorFlag;
    this.line = line;
    this.llRoot = llRoot;
    this.llTitleRight = llTitleRight;
    this.productStatusBar = productStatusBar;
    this.rlProductSaleStatus = rlProductSaleStatus;
    this.saleStatusLine = saleStatusLine;
    this.sellImmediatelyTag = sellImmediatelyTag;
    this.tvJingxuanSale = tvJingxuanSale;
    this.tvNumbering = tvNumbering;
    this.tvProductSaleStatus = tvProductSaleStatus;
    this.tvReturnStatus = tvReturnStatus;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not turned into layout params
    // at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated layout root comes back instead of parent. parent, if
    // given, only shapes the root's layout params; the addView below attaches the root when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that lookup.
    // For example, a layout missing both iv_copy and tv_status reports iv_copy and never searches
    // for tv_status.
    missingId: {
      id = R.id.checkBox;
      // findChildViewById searches below the root only, so an id placed on the root element itself
      // would not be found this way.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBox_place;
      // Declared as plain View, so this lookup succeeds for any view type carrying the id; typed
      // lookups, such as the CheckBox above, throw ClassCastException if the id belongs to another
      // widget class.
      View checkBoxPlace = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPlace == null) {
        break missingId;
      }

      id = R.id.checkbox_area;
      RelativeLayout checkboxArea = ViewBindings.findChildViewById(rootView, id);
      if (checkboxArea == null) {
        break missingId;
      }

      id = R.id.fl_checkbox;
      LinearLayoutCompat flCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flCheckbox == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_status_warn;
      ImageView ivStatusWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusWarn == null) {
        break missingId;
      }

      id = R.id.iv_tag_return_method;
      AppCompatImageView ivTagReturnMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivTagReturnMethod == null) {
        break missingId;
      }

      id = R.id.iv_yun_tag;
      ImageView ivYunTag = ViewBindings.findChildViewById(rootView, id);
      if (ivYunTag == null) {
        break missingId;
      }

      id = R.id.join_vendor_flag;
      ImageView joinVendorFlag = ViewBindings.findChildViewById(rootView, id);
      if (joinVendorFlag == null) {
        break missingId;
      }

      id = R.id.line;
      // Another untyped lookup: only the presence of the id is checked, not the widget class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No id is set for this step, so a root that is not a LinearLayout throws ClassCastException
      // rather than the missing-view error; the checks that follow still report their own ids.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_title_right;
      LinearLayoutCompat llTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (llTitleRight == null) {
        break missingId;
      }

      id = R.id.product_status_bar;
      RelativeLayout productStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (productStatusBar == null) {
        break missingId;
      }

      id = R.id.rl_product_sale_status;
      RelativeLayout rlProductSaleStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlProductSaleStatus == null) {
        break missingId;
      }

      id = R.id.sale_status_line;
      View saleStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (saleStatusLine == null) {
        break missingId;
      }

      id = R.id.sell_immediately_tag;
      SleTextButton sellImmediatelyTag = ViewBindings.findChildViewById(rootView, id);
      if (sellImmediatelyTag == null) {
        break missingId;
      }

      id = R.id.tv_jingxuan_sale;
      TextView tvJingxuanSale = ViewBindings.findChildViewById(rootView, id);
      if (tvJingxuanSale == null) {
        break missingId;
      }

      id = R.id.tv_numbering;
      TextView tvNumbering = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbering == null) {
        break missingId;
      }

      id = R.id.tv_product_sale_status;
      TextView tvProductSaleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSaleStatus == null) {
        break missingId;
      }

      id = R.id.tv_return_status;
      TextView tvReturnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it is the same object as llRoot, so both
      // constructor slots receive one view.
      return new ProductItemContainerBinding((LinearLayout) rootView, checkBox, checkBoxPlace,
          checkboxArea, flCheckbox, ivCopy, ivStatusWarn, ivTagReturnMethod, ivYunTag,
          joinVendorFlag, line, llRoot, llTitleRight, productStatusBar, rlProductSaleStatus,
          saleStatusLine, sellImmediatelyTag, tvJingxuanSale, tvNumbering, tvProductSaleStatus,
          tvReturnStatus, tvStatus);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName gives its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps every @NonNull field of a returned binding
    // true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
