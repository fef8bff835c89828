/*
 * Groups repair counts into an order part and a product part; every count defaults to zero, and
 * each nested part to an empty instance.
 */
package com.qualador.opt.optpublic.home.main.mine.data

import androidx.annotation.Keep

@Keep
data class NAppMineRepairData(
    val orderStatistics: Order = Order(),
    val productStatistics: Product = Product()
) {

    @Keep
    data class Order(
        val waitDeliverCount: Int = 0,
        val waitReceiveCount: Int = 0
    )

    @Keep
    data class Product(
        val repairingCount: Int = 0,
        val waitDealCount: Int = 0
    )
}
