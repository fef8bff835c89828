/*
 * Event payload carrying an optional type and productNo, both null by default.
 */
package com.qualador.opt.optpublic.common.events

data class ProductListRefreshEvent(
    val type: Int? = null,
    val productNo: String? = null
)
