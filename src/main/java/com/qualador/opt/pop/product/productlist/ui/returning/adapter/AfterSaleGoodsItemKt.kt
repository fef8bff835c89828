/*
 * Turns a goods response's afterSaleType into the status label that asModel stores as statusName.
 */
@file:JvmName("AfterSaleGoodsItemKt")

package com.qualador.opt.pop.product.productlist.ui.returning.adapter

import com.qualador.opt.net.model.opt_privilege.PopAfterSaleGoodsResp

fun PopAfterSaleGoodsResp.afterSaleStatusName(): String? {
    // Any type other than 1 or 0 yields null, which leaves the label unset.
    return when(afterSaleType) {
            1 -> "已补差"
            0 -> "已退货"
            else -> null
        }

}
