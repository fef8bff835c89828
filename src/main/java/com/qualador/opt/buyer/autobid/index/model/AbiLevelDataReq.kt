/*
 * Level lookup request carrying only a page number, which defaults to zero.
 */
package com.qualador.opt.buyer.autobid.index.model

import androidx.annotation.Keep

@Keep
data class AbiLevelDataReq(
        var whichPage: Int = 0
)
