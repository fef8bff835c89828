/*
 * Request body pairing a product id with a status; neither has a default.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.model

import androidx.annotation.Keep

@Keep
data class NBidPropertyReq(
    val productId: Int,
    val status: Int
)
