/*
 * Gives each order-repair row a numeric type and the two diff checks that BaseDiffData requires.
 */
package com.qualador.opt.seller.order.orderrepair.model

import com.qualador.opt.optpublic.BaseDiffData

interface OrderRepairData: BaseDiffData {
    val type: Int
    override fun areItemsTheSame(other: BaseDiffData): Boolean {
        // Any two rows of the same concrete class count as the same item, even with different ids.
        return this::class.java.name == other::class.java.name
    }
    override fun areContentsTheSame(other: BaseDiffData): Boolean {
        // Data-class equality compares only constructor fields, so the type property in the class
        // body is not compared.
        return this == other
    }
}
