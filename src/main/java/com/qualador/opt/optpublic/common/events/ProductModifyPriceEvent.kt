/*
 * Event payload carrying only an optional productNo, null by default.
 */
package com.qualador.opt.optpublic.common.events

data class ProductModifyPriceEvent(
    val productNo: String? = null
)
