/*
 * Request holding a nullable list of item numbers, which defaults to null.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class PopBiddingBatchReq(
    var itemNos: List<String>? = null
)
