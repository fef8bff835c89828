/*
 * Carries the same order and product count fields as PaiPaiStatistic as a separate type, with
 * nullable groups and zero defaults.
 */
package com.qualador.opt.optpublic.mgr.user

import androidx.annotation.Keep

@Keep
data class PlgCount(
        val orderStatistics: Order? = null,
        val productStatistics: Product? = null
) {

    @Keep
    data class Order(
            val sellingCount: Int = 0,
            val waitDeliverCount: Int = 0,
            val waitReceiveCount: Int = 0
    )

    /**
     * Counts here are plain Ints with no range check, so negative values pass through.
     */
    @Keep
    data class Product(
            val inspectCount: Int = 0,
            val returningCount: Int = 0,
            val saleCount: Int = 0,
            val toOptCount: Int = 0,
            val waitConfirmCount: Int = 0
    )
}
