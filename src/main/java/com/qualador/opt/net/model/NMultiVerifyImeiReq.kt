/*
 * Holds a list of IMEI strings and one product id; every field defaults to empty.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NMultiVerifyImeiReq(
    val imeis: List<String> = emptyList(),
    val productId: String = ""
)
