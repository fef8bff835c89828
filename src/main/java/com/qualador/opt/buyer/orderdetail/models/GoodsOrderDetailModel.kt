/*
 * Holds one order's detail as an immutable record of status codes and names, amounts, and times
 * stored as Long values. Every property has a default, so an instance can be built from any subset
 * of fields, and absent values fall back to 0, empty strings or null. The only logic is the
 * sale-order-type check below.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

@Keep
data class GoodsOrderDetailModel constructor(
        val canPayFinalPayment: Boolean = false,//是否能支付尾款
        val cancelDt: Long = 0,// 订单取消的时间
        val createDt: Long = 0,// 订单创建的时间
        val deliveryType: Int = 0,
        val deliveryTypeName: String = "",//交易方式名称
        val earnestAmount: Number? = 0,//定金金额
        val finalPaymentAmount: Number? = 0,//尾款金额
        val finalPaymentDiscountAmount: Number = 0,//尾款优惠金额
        val hasPayEarnestAmount: Boolean = false,//是否支付定金
        val hasPayFinalPaymentAmount: Boolean = false,//是否支付尾款
        val itemType: Int = 0,//订单类型
        val payEarnestAmountDt: Long = 0,//支付定金的时间
        val payEndDt: Long = 0,//尾款截止支付时间
        val payFinalPaymentAmountDt: Long = 0,//支付尾款的时间
        val payProductSaleAmount: Number = 0,//已支付的产品售卖总价
        val payType: Int = 0,//支付类型
        val recyclerOrderName: String = "",//回收单名称
        val recyclerOrderNo: String = "",//回收单号
        val recyclerOrderStatus: Int = 0,//回收单状态编码
        val recyclerOrderStatusName: String = "",//回收单状态名称
        val recyclerOrderSubStatus: Int = 0,//回收单子状态编码
        val recyclerOrderSubStatusName: String = "",//回收单子状态名称
        val saleAmount: Number = 0,//售卖总价
        val saleType: String = "",//售卖类型名称
        val violateAmount: Number? = 0,//违约金额
        val orderPrompt: String? = "",//订单提示
        val documentNo: String? = "",//单据号
        val saleOrderType: Int? = null,// 售卖订单类型
        val payDt: Long = 0, //支付时间
) {
    /**
     * True only when saleOrderType is 340, 350 or 360; null or any other value gives false.
     */
    fun isAFLDirectOrder(): Boolean =
        saleOrderType == 340 || saleOrderType == 350 || saleOrderType == 360
}
