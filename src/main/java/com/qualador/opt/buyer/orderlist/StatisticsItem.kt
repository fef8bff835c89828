/*
 * Holds one order's summary row in the buyer order list, with its quantities, fees and amounts,
 * tagged with the STATISTICS list type; getCurCouponDiscountAmount picks which coupon discount to
 * show.
 */
package com.qualador.opt.buyer.orderlist

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class StatisticsItem(
        val orderNo: String,
        val orderStatus: Int,
        val saleQuantity: Int,
        val cancelQuantity: Int,
        val amount: Double,
        val isShowMore: Boolean,
        val serviceFee: BigDecimal,
        val deliveryServiceFee: BigDecimal = BigDecimal(0),
        val isBC: Boolean,
        val discountServiceFee: BigDecimal? = null,
        val discountDeliveryServiceFee: BigDecimal? = null,
        val discountAfterProductAmount: BigDecimal? = null,
        val productSumAmount: BigDecimal? = null, //商品总额
        val totalAmount: BigDecimal? = null,
        val payAmount: Double? = null, //实付
        val cancelAmount: Double? = null, //取消订单
        //平台优惠券
        val couponDiscountAmount: BigDecimal? = null,
        val originalCouponDiscountAmount: BigDecimal? = null,
        val itemType: Int,
        val hasAbnormalPackage: Boolean = false,
        val packageAbnormalDesc: String? = "",
        val packageNo: String? = ""
) : BuyerOrderListItem {
    /**
     * Declared in the body, so it is left out of data-class equals and copy; it starts false and
     * is set from outside.
     */
    override var isLastOne: Boolean = false

    override val type: Int = BuyerOrderListTypeEnum.STATISTICS.type

    /**
     * A payAmount of 0.0 with orderStatus 30 yields originalCouponDiscountAmount; anything else,
     * including a null payAmount, yields couponDiscountAmount.
     */
    fun getCurCouponDiscountAmount(): BigDecimal? {
        if (payAmount == 0.0 && orderStatus == 30) {
            return originalCouponDiscountAmount
        }
        return couponDiscountAmount
    }
}
