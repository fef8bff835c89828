/*
 * Builds a request from an item code, with both type fields defaulting to 10.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class StableSaleResultReq(
        val itemCode: String,
        val guaranteedSaleType: Int = 10,
        val productType: Int = 10)
