/*
 * Brand query holding an optional category filter, a keyword and a page number.
 */
package com.qualador.opt.buyer.autobid.index.model

import androidx.annotation.Keep

@Keep
data class AbiBrandDataReq(
        var categoryId: Int? = null,
        var keyword: String = "",
        var whichPage: Int = 0
)
