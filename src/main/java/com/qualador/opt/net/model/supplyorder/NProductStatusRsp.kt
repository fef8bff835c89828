/*
 * Holds a product status code and name, defaulting to -1 and empty text.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class NProductStatusRsp(
    val statusCode: Int = -1,
    val statusName: String = ""
)
