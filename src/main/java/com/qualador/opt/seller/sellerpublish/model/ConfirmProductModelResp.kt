/*
 * Response data pairing one created-order summary with a list of per-product results; every field
 * has a default, so each type builds with no arguments.
 */
package com.qualador.opt.seller.sellerpublish.model

import androidx.annotation.Keep

@Keep
data class ConfirmProductModelResp(
    val orderCreateReturnApiModel: OrderCreateReturnApiModel = OrderCreateReturnApiModel(),

    val preciseProductReturnApiModels: List<PreciseProductReturnApiModel> = emptyList()
){

    /**
     * Order summary holding the supply order number and total quantity; its Int fields default to
     * 0.
     */
    @Keep
    data class OrderCreateReturnApiModel(
        //	基准价格
        val basePrice: Int =0,

        val categoryId: Int =0,

        val id: Int =0,

        val productId: Int =0,

        val supplyOrderNo: String = "",

        val totalQuantity: Int =0
    )


    /**
     * One result per precise product, carrying its IMEI, level, SKU and an Int start price.
     */
    @Keep
    data class PreciseProductReturnApiModel(
        val id: Int =0,

        val imeiNum: String = "",

        val levelId: Int =0,

        val levelName: String = "",

        val productName: String ="",

        val skuId: Int =0,

        val skuName: String ="",

        val startPrice: Int =0
    )

}
