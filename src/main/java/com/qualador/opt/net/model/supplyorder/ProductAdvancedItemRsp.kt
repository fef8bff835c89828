/*
 * One advanced option item; value defaults to -1, text fields to empty.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class ProductAdvancedItemRsp(
    val desc: String = "",
    val value: Int = -1,
    val key: String = ""
)
