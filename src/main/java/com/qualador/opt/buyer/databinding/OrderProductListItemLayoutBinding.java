/*
 * Binds the order_product_list_item_layout resource to typed view references. inflate builds the
 * view tree from that layout and hands its root to bind, which looks up thirty child ids one after
 * another and passes the results, with the root, to the private constructor. The finished binding
 * exposes each child as a public final field and the root through getRoot. A binding exists only
 * once every lookup has found a view: the first id that finds nothing ends the lookups and is
 * reported by resource name in a NullPointerException. bind also accepts a tree inflated
 * elsewhere, as long as its root is a LinearLayoutCompat.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.luban.button.LuBanButton;
import com.qualador.luban.widget.EllipsizeTextView;
import com.qualador.opt.buyer.R;
import com.freddy.silhouette.widget.button.SleTextButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can take any binding and reach its root through getRoot.
 * Instances come only from bind, because the constructor is private.
 */
public final class OrderProductListItemLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot already typed as
   * LinearLayoutCompat, so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field below is set once by the constructor and never reassigned. bind constructs a
   * binding only after every lookup has returned non-null, so no field of a built binding is null.
   */
  @NonNull
  public final SleTextButton handleAbnormalBtn;

  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final LinearLayout llOrderPackageProductNo;

  /**
   * Typed LinearLayoutCompat, unlike the LinearLayout wrappers beside it. The view with id
   * ll_order_product_total_price must therefore be that class or a subclass, or bind's cast fails.
   */
  @NonNull
  public final LinearLayoutCompat llOrderProductTotalPrice;

  @NonNull
  public final ImageView logisticsIcon;

  @NonNull
  public final TextView logisticsName;

  @NonNull
  public final ImageView orderDeliveryFlag;

  @NonNull
  public final TextView orderPackageProductAfterSaleProceeding;

  @NonNull
  public final LuBanButton orderPackageProductApplyAfterSale;

  @NonNull
  public final LuBanButton orderPackageProductCancelAfterSale;

  /**
   * Typed plain View, like the other three divider fields, so bind assigns it without a cast and
   * any view class in the layout matches.
   */
  @NonNull
  public final View orderPackageProductListDivider;

  @NonNull
  public final View orderPackageProductListDividerSolid;

  @NonNull
  public final TextView orderPackageProductListTipMsg;

  /**
   * Typed EllipsizeTextView, so bind's cast requires the layout to use that class, or a subclass,
   * for order_package_product_name.
   */
  @NonNull
  public final EllipsizeTextView orderPackageProductName;

  @NonNull
  public final TextView orderPackageProductNo;

  @NonNull
  public final LuBanButton orderPackageProductPay;

  @NonNull
  public final RelativeLayout orderPackageProductReturnWrapper;

  @NonNull
  public final ImageView orderPackageProductSelect;

  @NonNull
  public final TextView orderPackageProductSkuName;

  @NonNull
  public final TextView orderPackageProductStatus;

  @NonNull
  public final LinearLayout orderPackageProductTipWrapper;

  @NonNull
  public final TextView orderPackageProductViewDetails;

  @NonNull
  public final LuBanButton orderPackageProductViewExpress;

  @NonNull
  public final LuBanButton orderPackageViewDetail;

  @NonNull
  public final View orderProductDashDivider0;

  @NonNull
  public final LinearLayout orderProductOperationBtnWrapper;

  @NonNull
  public final View orderProductSolidDivider0;

  @NonNull
  public final TextView tvJdbjkTag;

  /**
   * Typed LuBanButton despite the tv prefix. bind casts the view with id tv_remind to that class,
   * so putting a plain TextView there in the layout breaks the cast.
   */
  @NonNull
  public final LuBanButton tvRemind;

  /**
   * Typed AppCompatTextView, so the view with id tv_tips must be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Called only from bind, after every lookup has succeeded. The parameters follow the field
   * order, so adding a view means changing this list and the call in bind together.
   */
  private OrderProductListItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SleTextButton handleAbnormalBtn, @NonNull LinearLayout layoutTips,
      @NonNull LinearLayout llOrderPackageProductNo,
      @NonNull LinearLayoutCompat llOrderProductTotalPrice, @NonNull ImageView logisticsIcon,
      @NonNull TextView logisticsName, @NonNull ImageView orderDeliveryFlag,
      @NonNull TextView orderPackageProductAfterSaleProceeding,
      @NonNull LuBanButton orderPackageProductApplyAfterSale,
      @NonNull LuBanButton orderPackageProductCancelAfterSale,
      @NonNull View orderPackageProductListDivider, @NonNull View orderPackageProductListDividerSolid,
      @NonNull TextView orderPackageProductListTipMsg,
      @NonNull EllipsizeTextView orderPackageProductName, @NonNull TextView orderPackageProductNo,
      @NonNull LuBanButton orderPackageProductPay,
      @NonNull RelativeLayout orderPackageProductReturnWrapper,
      @NonNull ImageView orderPackageProductSelect,
      @NonNull TextView orderPackageProductSkuName, @NonNull TextView orderPackageProductStatus,
      @NonNull LinearLayout orderPackageProductTipWrapper,
      @NonNull TextView orderPackageProductViewDetails,
      @NonNull LuBanButton orderPackageProductViewExpress,
      @NonNull LuBanButton orderPackageViewDetail, @NonNull View orderProductDashDivider0,
      @NonNull LinearLayout orderProductOperationBtnWrapper,
      @NonNull View orderProductSolidDivider0, @NonNull TextView tvJdbjkTag,
      @NonNull LuBanButton tvRemind, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.handleAbnormalBtn = handleAbnormalBtn;
    this.layoutTips = layoutTips;
    this.llOrderPackageProductNo = llOrderPackageProductNo;
    this.llOrderProductTotalPrice = llOrderProductTotalPrice;
    this.logisticsIcon = logisticsIcon;
    this.logisticsName = logisticsName;
    this.orderDeliveryFlag = orderDeliveryFlag;
    this.orderPackageProductAfterSaleProceeding = orderPackageProductAfterSaleProceeding;
    this.orderPackageProductApplyAfterSale = orderPackageProductApplyAfterSale;
    this.orderPackageProductCancelAfterSale = orderPackageProductCancelAfterSale;
    this.orderPackageProductListDivider = orderPackageProductListDivider;
    this.orderPackageProductListDividerSolid = orderPackageProductListDividerSolid;
    this.orderPackageProductListTipMsg = orderPackageProductListTipMsg;
    this.orderPackageProductName = orderPackageProductName;
    this.orderPackageProductNo = orderPackageProductNo;
    this.orderPackageProductPay = orderPackageProductPay;
    this.orderPackageProductReturnWrapper = orderPackageProductReturnWrapper;
    this.orderPackageProductSelect = orderPackageProductSelect;
    this.orderPackageProductSkuName = orderPackageProductSkuName;
    this.orderPackageProductStatus = orderPackageProductStatus;
    this.orderPackageProductTipWrapper = orderPackageProductTipWrapper;
    this.orderPackageProductViewDetails = orderPackageProductViewDetails;
    this.orderPackageProductViewExpress = orderPackageProductViewExpress;
    this.orderPackageViewDetail = orderPackageViewDetail;
    this.orderProductDashDivider0 = orderProductDashDivider0;
    this.orderProductOperationBtnWrapper = orderProductOperationBtnWrapper;
    this.orderProductSolidDivider0 = orderProductSolidDivider0;
    this.tvJdbjkTag = tvJdbjkTag;
    this.tvRemind = tvRemind;
    this.tvTips = tvTips;
  }

  /**
   * Returns the same object bind received as rootView, narrowed to LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element produce no
   * LayoutParams and the view is attached nowhere. The caller adds it to a hierarchy when needed.
   */
  @NonNull
  public static OrderProductListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. attachToParent true requires a non-null parent, because the
   * view is then added with parent.addView. Passing a parent with false still lets that parent
   * build the root's LayoutParams without attaching it.
   */
  @NonNull
  public static OrderProductListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Attaching happens separately below, so bind still receives the item root.
    View root = inflater.inflate(R.layout.order_product_list_item_layout, parent, false);
    if (attachToParent) {
      // Appends the root after parent's existing children, using the LayoutParams that parent
      // produced during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree. Lookups run in a fixed order and stop at the
   * first miss, so the error names only that id and later ids are not checked. A view found with
   * the wrong class fails with ClassCastException rather than the NullPointerException below. A
   * root that is not a LinearLayoutCompat fails only at the final cast, after all thirty lookups
   * have passed.
   */
  @NonNull
  public static OrderProductListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error code after it, while full success
    // returns from inside. Control therefore reaches the throw only with id set to the missing
    // view's id.
    missingId: {
      id = R.id.handle_abnormal_btn;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches. The cast only narrows the result it returns.
      SleTextButton handleAbnormalBtn = (SleTextButton) ViewBindings.findChildViewById(rootView, id);
      if (handleAbnormalBtn == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      LinearLayout layoutTips = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.ll_order_package_product_no;
      LinearLayout llOrderPackageProductNo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOrderPackageProductNo == null) {
        break missingId;
      }

      id = R.id.ll_order_product_total_price;
      LinearLayoutCompat llOrderProductTotalPrice = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llOrderProductTotalPrice == null) {
        break missingId;
      }

      id = R.id.logistics_icon;
      ImageView logisticsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logisticsIcon == null) {
        break missingId;
      }

      id = R.id.logistics_name;
      TextView logisticsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (logisticsName == null) {
        break missingId;
      }

      id = R.id.order_delivery_flag;
      ImageView orderDeliveryFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryFlag == null) {
        break missingId;
      }

      id = R.id.order_package_product_after_sale_proceeding;
      TextView orderPackageProductAfterSaleProceeding = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderPackageProductAfterSaleProceeding == null) {
        break missingId;
      }

      id = R.id.order_package_product_apply_after_sale;
      LuBanButton orderPackageProductApplyAfterSale = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (orderPackageProductApplyAfterSale == null) {
        break missingId;
      }

      id = R.id.order_package_product_cancel_after_sale;
      LuBanButton orderPackageProductCancelAfterSale = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (orderPackageProductCancelAfterSale == null) {
        break missingId;
      }

      id = R.id.order_package_product_list_divider;
      // No cast here or at the other divider lookups, because those fields are typed View.
      View orderPackageProductListDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageProductListDivider == null) {
        break missingId;
      }

      id = R.id.order_package_product_list_divider_solid;
      View orderPackageProductListDividerSolid = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageProductListDividerSolid == null) {
        break missingId;
      }

      id = R.id.order_package_product_list_tip_msg;
      TextView orderPackageProductListTipMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderPackageProductListTipMsg == null) {
        break missingId;
      }

      id = R.id.order_package_product_name;
      EllipsizeTextView orderPackageProductName = (EllipsizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderPackageProductName == null) {
        break missingId;
      }

      id = R.id.order_package_product_no;
      TextView orderPackageProductNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderPackageProductNo == null) {
        break missingId;
      }

      id = R.id.order_package_product_pay;
      LuBanButton orderPackageProductPay = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (orderPackageProductPay == null) {
        break missingId;
      }

      id = R.id.order_package_product_return_wrapper;
      RelativeLayout orderPackageProductReturnWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderPackageProductReturnWrapper == null) {
        break missingId;
      }

      id = R.id.order_package_product_select;
      ImageView orderPackageProductSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderPackageProductSelect == null) {
        break missingId;
      }

      id = R.id.order_package_product_sku_name;
      TextView orderPackageProductSkuName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderPackageProductSkuName == null) {
        break missingId;
      }

      id = R.id.order_package_product_status;
      TextView orderPackageProductStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderPackageProductStatus == null) {
        break missingId;
      }

      id = R.id.order_package_product_tip_wrapper;
      LinearLayout orderPackageProductTipWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderPackageProductTipWrapper == null) {
        break missingId;
      }

      id = R.id.order_package_product_view_details;
      TextView orderPackageProductViewDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderPackageProductViewDetails == null) {
        break missingId;
      }

      id = R.id.order_package_product_view_express;
      LuBanButton orderPackageProductViewExpress = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (orderPackageProductViewExpress == null) {
        break missingId;
      }

      id = R.id.order_package_view_detail;
      LuBanButton orderPackageViewDetail = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (orderPackageViewDetail == null) {
        break missingId;
      }

      id = R.id.order_product_dash_divider0;
      View orderProductDashDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (orderProductDashDivider0 == null) {
        break missingId;
      }

      id = R.id.order_product_operation_btn_wrapper;
      LinearLayout orderProductOperationBtnWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderProductOperationBtnWrapper == null) {
        break missingId;
      }

      id = R.id.order_product_solid_divider0;
      View orderProductSolidDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (orderProductSolidDivider0 == null) {
        break missingId;
      }

      id = R.id.tv_jdbjk_tag;
      TextView tvJdbjkTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJdbjkTag == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      LuBanButton tvRemind = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      // Last lookup. Getting past it means all thirty required views were found.
      AppCompatTextView tvTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView is cast only here. A tree whose root is another class throws ClassCastException
      // at this point, not the missing-view error.
      return new OrderProductListItemLayoutBinding((LinearLayoutCompat) rootView, handleAbnormalBtn,
          layoutTips, llOrderPackageProductNo, llOrderProductTotalPrice, logisticsIcon, logisticsName,
          orderDeliveryFlag, orderPackageProductAfterSaleProceeding,
          orderPackageProductApplyAfterSale, orderPackageProductCancelAfterSale,
          orderPackageProductListDivider, orderPackageProductListDividerSolid,
          orderPackageProductListTipMsg, orderPackageProductName, orderPackageProductNo,
          orderPackageProductPay, orderPackageProductReturnWrapper, orderPackageProductSelect,
          orderPackageProductSkuName, orderPackageProductStatus, orderPackageProductTipWrapper,
          orderPackageProductViewDetails, orderPackageProductViewExpress, orderPackageViewDetail,
          orderProductDashDivider0, orderProductOperationBtnWrapper, orderProductSolidDivider0,
          tvJdbjkTag, tvRemind, tvTips);
    }
    // getResourceName gives the full package:type/entry form of the id, for example a name ending
    // in id/tv_tips when the last lookup failed. This local shares its name with the label, which
    // Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the numeric id, so the missing view can be
    // traced to its entry in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
