/*
 * Holds one product card for the buyer order list as a data class. Every card reports the same
 * list type, and only isLastOne and showDashLine can change after creation. @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.qualador.opt.buyer.orderlist

import androidx.annotation.Keep

/**
 * @description 普通商品列表卡片信息
 **/
@Keep
data class GoodsItem(
    /**
     * 商品编码
     */
    val goodsNo: String = "",
    /**
     * 商品型号
     */
    val goodsVersion: String = "",
    /**
     * 商品等级
     */
    val levelName: String = "",
    /**
     * 商品图片
     */
    val mainImageUrl: String = "",
    /**
     * 商品主标题
     */
    val mainTitle: String = "",
    /**
     * 订单编号
     */
    val orderNo: String = "",
    /**
     * 商品售卖金额
     */
    val saleAmount: Number = 0,
    /**
     * 商品售卖单价
     */
    val salePrice: Number = 0,
    /**
     * 商品售卖 单位
     */
    val saleUnit: String = "",
    /**
     * 商品售卖数量
     */
    val saleQuantity: Number = 0,
    /**
     * 商品副标题
     */
    val viceTitle: String = "",
    /**
     * 定金金额
     */
    val earnestAmount: Number? = 0,
    /**
     * 尾款金额
     */
    val finalPaymentAmount: Number? = 0,
    /**
     * 尾款已优惠金额
     */
    val finalPaymentDiscountAmount: Number? = 0,
    val itemType: Int,
    /**
     * 分期商品支付金额
     */
    val payProductSaleAmount: Number = 0,
    /**
     * 回收订单子状态
     */
    val recyclerOrderSubStatus: Int = 0,
    /**
     * 是否已支付 定金
     */
    val hasPayEarnestAmount: Boolean = false,
    /**
     * 是否已支付 尾款
     */
    val hasPayFinalPaymentAmount: Boolean = false,
    /**
     * 回收订单号
     */
    val recyclerOrderNo: String = "",
    /**
     * 订单售卖方式
     */
    val saleOrderType: Int?,
    var showDashLine: Boolean = true
) : BuyerOrderListItem {
    /**
     * This is declared in the body, so equals, hashCode and copy ignore it, and a copied item
     * starts at false.
     */
    override var isLastOne: Boolean = false

    /**
     * This is fixed for every instance, whatever itemType holds.
     */
    override val type: Int
        get() = BuyerOrderListTypeEnum.AFL_PRODUCT.type

    /**
     * Null and any other code give false; for example, 350 gives true and 330 gives false.
     */
    fun isAFLDirectOrder() = saleOrderType == 340 || saleOrderType == 350 || saleOrderType == 360
}
