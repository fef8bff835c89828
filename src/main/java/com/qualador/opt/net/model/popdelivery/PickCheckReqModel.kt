/*
 * Holds a mutable brand, category and item number, which default to zero or an empty string.
 */
package com.qualador.opt.net.model.popdelivery

import androidx.annotation.Keep

@Keep
data class PickCheckReqModel(
    var brandId: Int = 0,
    var categoryId: Int = 0,
    var itemNo: String = "",
)
