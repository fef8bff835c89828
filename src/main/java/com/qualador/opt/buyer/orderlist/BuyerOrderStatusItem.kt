/*
 * Status id paired with its display name; `@Keep` stops shrinking from removing or renaming it.
 */
package com.qualador.opt.buyer.orderlist

import androidx.annotation.Keep

@Keep
data class BuyerOrderStatusItem(

        val statusId: Int,
        val statusName: String
)
