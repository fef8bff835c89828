/*
 * Request body pairing a required product id with optional PPN ids.
 */
package com.qualador.opt.matches.publish.data

import androidx.annotation.Keep

@Keep
data class DeletePPNIdReq(
    val ppnIds: List<Int>? = null,
    val productId: Int
)
