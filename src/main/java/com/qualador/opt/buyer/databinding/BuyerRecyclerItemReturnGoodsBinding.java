/*
 * Holds typed references to every required child of the buyer_recycler_item_return_goods layout,
 * so callers reach each view through a field instead of a lookup. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks up each child by ID in a fixed order and stops
 * at the first one absent, throwing an exception that names that ID. When every child is found, it
 * builds an instance around the root cast to CardView. Each instance holds only the references
 * fixed at construction and shares no state with other instances.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.qualador.opt.optpublic.widget.PjtDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and set once in the private constructor. Instances therefore come only from
 * inflate or bind, and bind never reaches the constructor while any lookup has returned null.
 */
public final class BuyerRecyclerItemReturnGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its CardView type means bind must cast the root, so
   * a layout whose root is another class fails with ClassCastException after all child lookups
   * succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PjtDivider amountDivider;

  @NonNull
  public final ImageView amountExplainImgv;

  @NonNull
  public final PjtDivider buttonTopLine;

  @NonNull
  public final ConstraintLayout clAmount;

  @NonNull
  public final ConstraintLayout clFailArea;

  @NonNull
  public final ConstraintLayout clLogisticsInfo;

  @NonNull
  public final PjtDivider dividerBelowProductInfo;

  @NonNull
  public final ImageView imgvDeliveryTypeFlag;

  @NonNull
  public final LinearLayout llCenterArea;

  /**
   * Declared as a ConstraintLayout. The matching local in bind has the same type, so if the layout
   * element under ll_fetch_time is some other class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llFetchTime;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvAppointTimeTitle;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvFailReasonTitle;

  @NonNull
  public final TextView tvFetchTime;

  @NonNull
  public final TextView tvLogisticsInfo;

  @NonNull
  public final TextView tvLogisticsInfoTitle;

  /**
   * The only MaterialTextView field here. The layout element under tv_no_reason_return_tag must be
   * that class or a subclass, while plain TextView fields accept any TextView.
   */
  @NonNull
  public final MaterialTextView tvNoReasonReturnTag;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNo;

  @NonNull
  public final TextView tvReturnStatus;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvWarningArea;

  /**
   * tvWarningArea and tvWarningArea2 come from two distinct IDs, tv_warning_area and
   * tv_warning_area2, and are looked up separately.
   */
  @NonNull
  public final TextView tvWarningArea2;

  /**
   * Parameters follow the field order, and bind passes its locals positionally. Many parameters
   * share the TextView type, so swapping two of them still compiles but binds each field to the
   * wrong view.
   */
  private BuyerRecyclerItemReturnGoodsBinding(@NonNull CardView rootView,
      @NonNull PjtDivider amountDivider, @NonNull ImageView amountExplainImgv,
      @NonNull PjtDivider buttonTopLine, @NonNull ConstraintLayout clAmount,
      @NonNull ConstraintLayout clFailArea, @NonNull ConstraintLayout clLogisticsInfo,
      @NonNull PjtDivider dividerBelowProductInfo, @NonNull ImageView imgvDeliveryTypeFlag,
      @NonNull LinearLayout llCenterArea, @NonNull ConstraintLayout llFetchTime,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvAppointTimeTitle, @NonNull TextView tvFailReason,
      @NonNull TextView tvFailReasonTitle, @NonNull TextView tvFetchTime,
      @NonNull TextView tvLogisticsInfo, @NonNull TextView tvLogisticsInfoTitle,
      @NonNull MaterialTextView tvNoReasonReturnTag, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvProductNo,
      @NonNull TextView tvReturnStatus, @NonNull TextView tvSkuName,
      @NonNull TextView tvWarningArea, @NonNull TextView tvWarningArea2) {
    this.rootView = rootView;
    this.amountDivider = amountDivider;
    this.amountExplainImgv = amountExplainImgv;
    this.buttonTopLine = buttonTopLine;
    this.clAmount = clAmount;
    this.clFailArea = clFailArea;
    this.clLogisticsInfo = clLogisticsInfo;
    this.dividerBelowProductInfo = dividerBelowProductInfo;
    this.imgvDeliveryTypeFlag = imgvDeliveryTypeFlag;
    this.llCenterArea = llCenterArea;
    this.llFetchTime = llFetchTime;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvAppointTimeTitle = tvAppointTimeTitle;
    this.tvFailReason = tvFailReason;
    this.tvFailReasonTitle = tvFailReasonTitle;
    this.tvFetchTime = tvFetchTime;
    this.tvLogisticsInfo = tvLogisticsInfo;
    this.tvLogisticsInfoTitle = tvLogisticsInfoTitle;
    this.tvNoReasonReturnTag = tvNoReasonReturnTag;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvProductNo = tvProductNo;
    this.tvReturnStatus = tvReturnStatus;
    this.tvSkuName = tvSkuName;
    this.tvWarningArea = tvWarningArea;
    this.tvWarningArea2 = tvWarningArea2;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CardView, so callers can use CardView
   * methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater needs a parent to build LayoutParams, so layout_
   * attributes on the root element are not applied until something adds the view to a container.
   */
  @NonNull
  public static BuyerRecyclerItemReturnGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyerRecyclerItemReturnGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's LayoutParams. attachToRoot
    // stays false because with true, inflate returns the parent instead of the inflated root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.buyer_recycler_item_return_goods, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree that is already inflated, whether it came from inflate or elsewhere.
   * findChildViewById searches the descendants of rootView but not rootView itself, and it returns
   * null when rootView is not a ViewGroup.
   */
  @NonNull
  public static BuyerRecyclerItemReturnGoodsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Each break skips the rest of the block, including the return, and lands on the throw with id
    // still set to the failed lookup. The block ends in a return, so the code after it runs only
    // on a missing view.
    missingId: {
      id = R.id.amount_divider;
      PjtDivider amountDivider = ViewBindings.findChildViewById(rootView, id);
      if (amountDivider == null) {
        break missingId;
      }

      id = R.id.amount_explain_imgv;
      ImageView amountExplainImgv = ViewBindings.findChildViewById(rootView, id);
      if (amountExplainImgv == null) {
        break missingId;
      }

      id = R.id.button_top_line;
      PjtDivider buttonTopLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopLine == null) {
        break missingId;
      }

      id = R.id.cl_amount;
      ConstraintLayout clAmount = ViewBindings.findChildViewById(rootView, id);
      if (clAmount == null) {
        break missingId;
      }

      id = R.id.cl_fail_area;
      ConstraintLayout clFailArea = ViewBindings.findChildViewById(rootView, id);
      if (clFailArea == null) {
        break missingId;
      }

      id = R.id.cl_logistics_info;
      ConstraintLayout clLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLogisticsInfo == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and the first null wins. If tv_price and tv_sku_name were
      // both absent, the message would name tv_price, because it is checked first.
      id = R.id.divider_below_product_info;
      PjtDivider dividerBelowProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowProductInfo == null) {
        break missingId;
      }

      id = R.id.imgv_delivery_type_flag;
      ImageView imgvDeliveryTypeFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgvDeliveryTypeFlag == null) {
        break missingId;
      }

      id = R.id.ll_center_area;
      LinearLayout llCenterArea = ViewBindings.findChildViewById(rootView, id);
      if (llCenterArea == null) {
        break missingId;
      }

      id = R.id.ll_fetch_time;
      ConstraintLayout llFetchTime = ViewBindings.findChildViewById(rootView, id);
      if (llFetchTime == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time_title;
      TextView tvAppointTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      TextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason_title;
      TextView tvFailReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_fetch_time;
      TextView tvFetchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFetchTime == null) {
        break missingId;
      }

      id = R.id.tv_logistics_info;
      TextView tvLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.tv_logistics_info_title;
      TextView tvLogisticsInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_reason_return_tag;
      MaterialTextView tvNoReasonReturnTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReasonReturnTag == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_no;
      TextView tvProductNo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNo == null) {
        break missingId;
      }

      id = R.id.tv_return_status;
      TextView tvReturnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnStatus == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_warning_area;
      TextView tvWarningArea = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningArea == null) {
        break missingId;
      }

      id = R.id.tv_warning_area2;
      TextView tvWarningArea2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningArea2 == null) {
        break missingId;
      }

      // The root is cast only here, after all 26 lookups succeed. A missing child is therefore
      // reported before a wrong root type is.
      return new BuyerRecyclerItemReturnGoodsBinding((CardView) rootView, amountDivider,
          amountExplainImgv, buttonTopLine, clAmount, clFailArea, clLogisticsInfo,
          dividerBelowProductInfo, imgvDeliveryTypeFlag, llCenterArea, llFetchTime, tvAmount,
          tvAmountTitle, tvAppointTimeTitle, tvFailReason, tvFailReasonTitle, tvFetchTime,
          tvLogisticsInfo, tvLogisticsInfoTitle, tvNoReasonReturnTag, tvPrice, tvProductName,
          tvProductNo, tvReturnStatus, tvSkuName, tvWarningArea, tvWarningArea2);
    }
    // Turns the int ID back into its full resource name in package:type/entry form for the
    // message. getResourceName throws Resources.NotFoundException if the ID does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a missing view fails at bind time instead of leaving a
    // null field for later code to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
