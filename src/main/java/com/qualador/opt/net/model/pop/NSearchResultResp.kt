/*
 * Pairs a product id with its name; they default to 0 and empty.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class NSearchResultResp(
    val productId: Int = 0,
    val productName: String = ""
)
