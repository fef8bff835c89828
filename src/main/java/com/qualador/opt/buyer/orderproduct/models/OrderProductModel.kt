/*
 * Holds one product line of an order, with its identifiers, status codes and display names,
 * BigDecimal amounts, and after-sale, delivery and package details. Six properties are var and can
 * change after construction: productTip and the remind and cancel flags. A data class counts every
 * constructor property in equals and hashCode, so changing one of these changes equality. Most
 * optional fields default to null or false, and deliveryType defaults to the EXPRESS_DELIVERY
 * value.
 */
package com.qualador.opt.buyer.orderproduct.models

import androidx.annotation.Keep
import com.qualador.opt.buyer.orderlist.net.eDeliveryType
import java.math.BigDecimal

@Keep
data class OrderProductModel(
        val recyclerOrderNo: String,
        val orderId: Int,
        val orderNo: String,
        val productId: Int,
        val productNo: String,
        val status: Int,
        val statusName: String,
        val price: BigDecimal,
        val productName: String,
        val levelId: Int,
        val levelName: String,
        val skuName: String,
        val skuId: Int,
        var productTip: String,
        val canApplyAfterSale: Boolean,
        val returnDetailId: Int,
        val returnNo: String?,
        val afterSaleStatus: Int,
        val afterSaleStatusName: String,
        val packageNo: String,
        val serviceFee: BigDecimal,
        val totalAmount: BigDecimal,
        val isRemindDeliver: Boolean = false,
        var disableRemindClick: Boolean = false,
        var isCanbeCompensation: Boolean = false,
        var isShowCancelProduct: Boolean = false,
        var isCancelProductView: Boolean = false,
        var isCancelProductSelected: Boolean = false,
        val deliveryType: Int = eDeliveryType.EXPRESS_DELIVERY.value,
        val deliveryTypeName: String = "",
        val discountServiceFee: BigDecimal? = null,
        val productCancelAmount: BigDecimal? = null,
        val refundStatusName: String? = null,
        val delayDelivery: Int? = null,
        val delayDeliveryTip: String? = null,
        val showReturnCancelBtn: Boolean = false,
        val couponDiscountAmount: BigDecimal? = null,
        val mainTitle: String? = null,
        val viceTitle: String? = null,
        val qualityName: String? = null,
        val packageAbnormal: Boolean = false,//包裹是否存在异常
        val packageAbnormalDesc: String? = "",//包裹是否存在异常描述
        val isAfterSaleTime: Boolean = false, // 是否处于售后期内 true是 false不是
        val latestTrackingNode: String? = "",// 最新物流轨迹
        val isLogisticsTip: Boolean = false,// 是否展示物流提示
        val discountAfterSaleAmount: BigDecimal? = null,// 商品售后金额
) {
    /**
     * 售后状态为 7 时表示转去云仓处理
     */
    fun isRemove2CloudStoreHouse(): Boolean {
        // This is plain equality on the code, so afterSaleStatus 7 gives true and any other value,
        // such as 6, gives false, without consulting afterSaleStatusName or canApplyAfterSale.
        return afterSaleStatus == 7
    }

}
