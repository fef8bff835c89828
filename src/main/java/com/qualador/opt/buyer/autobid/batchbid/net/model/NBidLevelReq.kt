/*
 * Level query for a product and status; whichPage starts at 1.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.model

import androidx.annotation.Keep

@Keep
data class NBidLevelReq(
    val productId: Int,
    val status: Int,
    val whichPage: Int = 1
)
