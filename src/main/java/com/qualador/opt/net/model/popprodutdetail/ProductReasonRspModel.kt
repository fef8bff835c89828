/*
 * Holds an id and a name, defaulting to 0 and an empty string, kept intact by shrinking tools
 * through @Keep.
 */
package com.qualador.opt.net.model.popprodutdetail

import androidx.annotation.Keep

@Keep
data class ProductReasonRspModel(
    val id: Int = 0,
    val name: String = "",
)
