/*
 * Holds an order's stock address plus the nullable name and phone of its stock contact.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class OrderStockInfoModel(
        var stockAddress: String? = null,
        var stockManName: String? = null,
        var stockManPhone: String? = null
)
