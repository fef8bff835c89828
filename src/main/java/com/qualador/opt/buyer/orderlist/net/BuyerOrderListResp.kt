/*
 * Defines the response model for the buyer's order list: a list of orders plus an optional order
 * count. Each order nests its products and goods, so one response carries the whole list in a
 * single tree. All three levels carry @Keep, so shrinking tools do not remove or rename them. Most
 * fields have defaults, so a missing field falls back to zero, an empty string, an empty list or
 * null. The only logic is a check on an order's sale type.
 */
package com.qualador.opt.buyer.orderlist.net

import androidx.annotation.Keep

import com.qualador.opt.net.model.buyer.OrderPackageListRespModel

import java.math.BigDecimal

import kotlin.collections.emptyList

/**
 *   描述 订单列表请求结果
 *
 *
 */
@Keep
data class BuyerOrderListResp(
    val list: List<Order> = emptyList(),
    val recyclerOrderQuantity: Int? = null,
) {
    /**
     * One order in the list, holding its amounts, statuses, delivery and payment flags, and nested
     * items. saleOrderType and goodsCount have no defaults, so every construction must pass them,
     * even as null. Money appears as BigDecimal, Double and Number alike, so callers must convert
     * before comparing or adding amounts of different types. nextMonthAmount, reallyFreeAmount and
     * goodsCount are var, so they can be changed after parsing. Flags such as canDelayPay and
     * isViewButton are Ints, not Booleans, and must be compared with their coded values.
     */
    @Keep
    data class Order(
        val cancelAmount: BigDecimal? = null,
        val cancleQuantity: Int = 0,
        val orderPrompt: String = "",
        val createDt: Int = 0,
        val forfeitTips: String = "",
        val packageQuantity: Int = 0,
        val payAmount: BigDecimal? = null,
        val payDt: Int = 0,
        val payEndDt: Long = 0,
        val payQuantity: Int = 0,
        val productCount: Int = 0,
        val products: List<Product> = emptyList(),
        val recyclerOrderName: String = "",
        val recyclerOrderNo: String = "",
        val recyclerOrderStatus: Int = 0,
        val recyclerOrderStatusName: String = "",
        val returnAmount: Double = 0.0,
        val returnQuantity: Int = 0,
        val saleAmount: Double = 0.0,
        val saleNo: String = "",
        val saleQuantity: Int = 0,
        val saleType: String = "",
        val sumAmount: Double = 0.0,
        val serviceFee: BigDecimal = BigDecimal(0),
        var nextMonthAmount: BigDecimal? = BigDecimal(0),
        var reallyFreeAmount: BigDecimal? = BigDecimal(0),
        val bc: Boolean = false,
        val orderType: Int = -1,
        val deliveryServiceFee: BigDecimal = BigDecimal(0),
        val deliveryType: Int = 0,
        val deliveryTypeName: String? = "",
        val recyclerOrderSaleType: Int? = null,
        val pickUpInfoModel: OrderPackageListRespModel.PickUpInfoModel? = null,
        val isViewButton: Int = 0,//是否显示待支付尾款和立即支付按钮
        val saleBusinessType: Int = 0,//出售:1 榨汁:5 ABC委托回收:8 商户平台:260
        val canDelayPay: Int = 0, // 0 不能 1能
        val hasDelayPay: Int = 0, // 0 未延迟支付 1已延迟支付
        val delayPayAmount: BigDecimal? = BigDecimal(0),
        val discountServiceFee: BigDecimal? = null, // 优惠后回收服务费
        val discountDeliveryServiceFee: BigDecimal? = null, // 优惠后送审服务费
        val totalAmount: BigDecimal? = null, // 订单合计
        val productAmount: BigDecimal? = null, // 商品金额
        val delayDelivery: Int? = null, // 延迟派单，1=能，2=不能
        val delayDeliveryTip: String? = null, // 延迟派单请表提示语
        val couponDiscountAmount: BigDecimal? = null,// 优惠券折扣
        val originalCouponDiscountAmount: BigDecimal? = null,// 创单时的优惠券折扣，不随订单变化
        val discountAfterProductAmount: BigDecimal? = null, // 商品优惠
        val itemType: Int = 0, // 虚拟ORDER OR PACKAGE 1 表示主单（ORDER） 0 表示子单（PACKAGE）
        val goodsList: List<Goods> = emptyList(), // 虚拟商品
        val earnestAmount: Number? = 0,//订金,没有为null
        val finalPaymentAmount: Number? = 0,//尾款,没有为null
        val finalPaymentDiscountAmount: Number = 0,
        val payProductSaleAmount: Number = 0,
        val recyclerOrderSubStatus: Int = 0,//子状态码
        val canPayFinalPayment: Boolean = false, // 是否能够继续支付尾款
        val recyclerOrderSubStatusName: String = "",//子状态码名称
        val hasPayEarnestAmount: Boolean = false,//是否支付订金
        val hasPayFinalPaymentAmount: Boolean = false,//是否支付尾款
        val delayPayProportion: Number? = 0,
        val delayPayHour: Int = 0,
        val hasAbnormalPackage: Boolean = false,
        val abnormalPackageDesc: String? = "",
        val saleOrderType: Int?,
        var goodsCount: Int?, //订单内商品数量
    ) {
        // One product line inside an order. It is linked back by orderNo, packageNo and
        // recyclerOrderNo, and return state is kept in isHasReturn, returnStatus and
        // returnDocumentNo. qualityName is nullable and comes with a separate showQualityName
        // flag, so a caller can tell whether the quality name should be shown.
        @Keep
        data class Product(
            val isHasReturn: Boolean = false,
            val levelName: String = "",
            val orderNo: String = "",
            val packageNo: String = "",
            val productId: Int = 0,
            val productName: String = "",
            val productNo: String = "",
            val productStatus: Int = 0,
            val productStatusName: String = "",
            val productTip: String = "",
            val recyclerOrderNo: String = "",
            val returnDocumentNo: String = "",
            val returnStatus: Int = 0,
            val saleAmount: Double = 0.0,
            val skuName: String = "",
            val mainTitle: String? = null, // 主副标题合并前显示的字段
            val viceTitle: String? = null, // 主副标题合并前显示的字段
            val qualityName: String? = null,
            val showQualityName: Boolean = false,
            val saleStandard: Int = 0,//1:基础类,2:质检类(老6大类商品:成色等级) 3:全新机(存在序列号及生产日期)
        )

        @Keep
        data class Goods(
            val goodsNo: String = "",
            val goodsVersion: String = "",
            val levelId: String = "",
            val levelName: String = "",
            val mainImageUrl: String = "",
            val mainTitle: String = "",
            val orderNo: String = "",
            val saleAmount: Number = 0,
            val salePrice: Number = 0,
            val saleQuantity: Number = 0,
            val viceTitle: String = "",
            val saleUnit: String = "",
        )

        /**
         * saleOrderType 为 340、350、360 之一时为 AFL 直售单
         */
        fun isAFLDirectOrder(): Boolean {
            // A null saleOrderType matches none of the comparisons, so the result is false. For
            // example, 350 returns true, while 341 or null returns false.
            return saleOrderType == 340 ||
                    saleOrderType == 350 ||
                    saleOrderType == 360
        }
    }

}
