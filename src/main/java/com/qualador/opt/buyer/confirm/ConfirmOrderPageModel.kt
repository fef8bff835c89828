/*
 * Describes the order-confirmation page as data: an ordered list of row models, an optional bottom
 * settlement summary and a flag for a missing address. Each row class implements
 * ConfirmOrderPageData and fixes its own type code from ConfirmOrderPageEnum, so a consumer can
 * tell row kinds apart by that one value. The delivery fee row also decides whether trade or
 * shipment fees were reduced by comparing each payable amount with its undiscounted total.
 */
package com.qualador.opt.buyer.confirm

import androidx.annotation.Keep
import com.qualador.opt.net.model.CouponInstance
import com.qualador.opt.net.model.recycler_api.AvailableCouponsReq
import java.math.BigDecimal

@Keep
data class ConfirmOrderPageModel(
    val confirmOrderPageDataList: List<ConfirmOrderPageData> = ArrayList(),
    val bottomModel: BottomModel? = null,
    val isAddressEmpty: Boolean = false
) {
    /**
     * 底部结算模块
     */
    @Keep
    data class BottomModel(
        val tips: String,
        val totalQuantity: Int,
        val totalPrice: Number,
        val originPrice: Number,
        val totalSubtractAmount: Number,
        val couponInstanceInfoModels: List<CouponInstance>? = null,//优惠券
        val originActivityPrice: Number? = null
    )

    /**
     * 商品项Item
     */
    @Keep
    data class ConfirmOrderItemModel(
        val imgUrl: String,
        val levelName: String,
        val qualityName: String,
        val mainTitle: String,
        val skuName: String,
        val price: Number,
        val activityAfterPrice: Number? = null,
        val serviceFee: Number,
        val totalQuantity: Int,
        val totalPrice: Number,
        val novicePriceType: Int = 0,
        val originPrice: Int
    ) : ConfirmOrderPageData {
        /**
         * Declared in the body rather than the constructor, so type stays fixed per class and is
         * left out of the generated equals, hashCode, copy and toString.
         */
        override val type: Int = ConfirmOrderPageEnum.CONFIRM_ORDER_ITEM.type
    }

    /**
     * 订单确认页上门地址Item
     */
    @Keep
    data class ConfirmOrderAddressModel(
        val receiveAddressId: Int? = null,
        val address: String = "",
        val name: String = "",
        val phone: String = "",
        val isEmpty: Boolean
    ) : ConfirmOrderPageData {
        /**
         * Address rows report the address type code whatever isEmpty holds.
         */
        override val type: Int = ConfirmOrderPageEnum.CONFIRM_ORDER_ADDRESS.type
    }


    /**
     * 送货交易费Item
     */
    @Keep
    data class ConfirmOrderDeliveryServiceFeeModel(
        val payTradeServiceFee: BigDecimal? = null,//交易费需要支付的
        val totalTradeServiceFee: BigDecimal? = null,  //总交易费（不考虑优惠未减免的）
        val payShipmentServiceFee: BigDecimal? = null,//运费需要支付的
        val totalShipmentServiceFee: BigDecimal? = null,  //总运费（不考虑优惠未减免的）
        val shipmentServiceFeeDiscountDescription: String? = null,//运费
        val originPrice: Number? = null,//商品原始价格
        val activityAfterOriginPrice: Number? = null,//商品原始价格(享受过活动处理之后的总金额)
        val originActivityPriceDesc: String? = null,//原价描述
        val couponSubtractDescription: String? = null,//红包减免金额描述(-￥48)
        val couponCompareDescription: String? = null,//红包当前显示描述(可用40元红包）
        val couponSubtractAmount: Number? = null,//红包减免金额
        val couponInstanceNo: String? = null,
        val couponsReq: AvailableCouponsReq? = null,//用于拉取可选优惠券列表接口的参数
    ) : ConfirmOrderPageData {
        /**
         * The same body-declared rule as the item row, here with the delivery code.
         */
        override val type: Int = ConfirmOrderPageEnum.CONFIRM_ORDER_ITEM_DELIVERY.type

        /**
         * Compares numeric value with compareTo, ignoring scale, so 5.0 against 5.00 is not a
         * reduction. Both null gives false, and only one null gives true.
         */
        fun hasServiceFeeReduce(): Boolean {
            return feeDiffers(this.payTradeServiceFee, this.totalTradeServiceFee)
        }

        /**
         * Uses the same rule as hasServiceFeeReduce: differing value, or exactly one of the
         * two fees null, reports a reduction.
         */
        fun hasShipmentFeeReduce(): Boolean {
            return feeDiffers(this.payShipmentServiceFee, this.totalShipmentServiceFee)
        }

        /**
         * Shared by both reduce checks so trade and shipment fees follow one rule.
         */
        private fun feeDiffers(a: BigDecimal?, b: BigDecimal?): Boolean {
            if (a == null || b == null) return a != b
            // For pay 0.00 against total 8.00, compareTo is negative, so the result is true;
            // BigDecimal.equals is not used because it also compares scale.
            return a.compareTo(b) != 0
        }
    }

}
