/*
 * Contract for after-sale detail items, each identified by an integer type.
 */
package com.qualador.opt.buyer.aftersalev2.data

interface ApplyAfterSaleDetail {
    val type: Int
}
