/*
 * Holds one order's summary figures for the buyer order list: quantities, fees, coupon and
 * discount amounts, and deposit and final-payment amounts with their paid flags. It implements
 * BuyerOrderListItem with a fixed AFL_STATISTICS row type and a settable isLastOne flag, and
 * offers one check on saleOrderType.
 */
package com.qualador.opt.buyer.orderlist

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class AFLStatisticsItem constructor(
    /** 订单号 */val orderNo: String,
    /** 订单状态 */val orderStatus: Int,
    /** 销售数量 */val saleQuantity: Int,
    /** 取消数量 */val cancelQuantity: Int,
    /** 声明总价 */val amount: Double,
    /** 是否展开 */val isShowMore: Boolean,
    /** 服务费 */val serviceFee: BigDecimal,
    /** 停泊费 */val deliveryServiceFee: BigDecimal = BigDecimal(0),
    /** 是否是BC商家 */val isBC: Boolean,
    val discountServiceFee: BigDecimal? = null,// 	优惠后服务费
    val discountDeliveryServiceFee: BigDecimal? = null,// 	优惠后停泊费
    val productSumAmount: BigDecimal? = null,// 	商品面市的售卖总价
    val totalAmount: BigDecimal? = null,// 	订单总价
    val payAmount: Double? = null,// 	应付金额
    val cancelAmount: Double? = null,// 	取消商品的面市价的售卖总价
    val couponDiscountAmount: BigDecimal? = null,// 	当前商家:优惠券抵扣的总金额
    val originalCouponDiscountAmount: BigDecimal? = null,// 	原始优惠券的总优惠金额
    val itemType: Int,
    val hasAbnormalPackage: Boolean = false,
    val packageAbnormalDesc: String? = "",
    val packageNo: String? = "",
    val saleOrderType: Int?, // 批量还是直发类型
    val recyclerOrderSubStatus: Int = 0,// 回收商成交状态
    val payProductSaleAmount: Number = 0,
    val hasPayFinalPaymentAmount: Boolean = false,//尾款是否已付款
    // 尾款金额
    val finalPaymentAmount: Number? = 0,
    // 分期商品尾款优惠金额
    val finalPaymentDiscountAmount: Number? = 0,
    val hasPayEarnestAmount: Boolean = false,//定金是否已付款
    // 定金金额
    val earnestAmount: Number? = 0,
) : BuyerOrderListItem {
    /**
     * Declared in the body, so it takes no part in equals, hashCode, copy or toString.
     */
    override val type: Int = BuyerOrderListTypeEnum.AFL_STATISTICS.type
    /**
     * Also a body property: changing it leaves equality unchanged, and copy() returns it to false.
     */
    override var isLastOne: Boolean = false

    /**
     * True only for saleOrderType 340, 350 or 360; null or any other value gives false.
     */
    fun isAFLDirectOrder(): Boolean = saleOrderType == 340 || saleOrderType == 350 || saleOrderType == 360
}
