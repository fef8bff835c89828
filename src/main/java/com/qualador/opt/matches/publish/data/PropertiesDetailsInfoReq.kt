/*
 * Request body for the purchase detail call, which carries only the product id.
 */
package com.qualador.opt.matches.publish.data

import androidx.annotation.Keep

@Keep
data class PropertiesDetailsInfoReq(
    val productId: Int
)
