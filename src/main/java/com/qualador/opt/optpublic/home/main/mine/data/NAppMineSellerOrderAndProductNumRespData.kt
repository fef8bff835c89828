/*
 * Response model for a seller's order and product counts, with one group of order counts and one
 * group of product counts. Every count and group has a default, so a missing value reads as zero
 * rather than null.
 */
package com.qualador.opt.optpublic.home.main.mine.data

import androidx.annotation.Keep

/**
 * desc   : N店个人中心的订单和商品的数量模块 响应数据
 */

@Keep
data class NAppMineSellerOrderAndProductNumRespData(
    val supplierOrdersNums: SupplierOrdersNums = SupplierOrdersNums(),
    val supplierProductsNums: SupplierProductsNums = SupplierProductsNums()
){
    /**
     * Order counts, each starting at 0.
     */
    @Keep
    data class SupplierOrdersNums(
        val pendingDeliveryNum: Int = 0,
        val pendingReceiveNum: Int = 0,
        val needConfirmNum: Int = 0,
        val tradingNum: Int = 0,
        val receivedGoodsNum: Int = 0
    )

    /**
     * Product counts; this needConfirmNum is distinct from the field of the same name in
     * SupplierOrdersNums.
     */
    @Keep
    data class SupplierProductsNums(
        val needConfirmNum: Int = 0,
        val inspectedNum: Int = 0,
        val returningNum: Int = 0,
        val unsoldNum: Int = 0,
        val waitConfirmNum: Int = 0,
        val examineNum: Int = 0,
        val stockNum: Int = 0,
        val fixSaleNum: Int = 0,
        val onSaleNum: Int = 0,
        val waitReturnDestCount: Int = 0
    )
}
