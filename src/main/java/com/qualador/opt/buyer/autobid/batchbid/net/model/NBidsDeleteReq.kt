/*
 * Request listing the goods codes to delete; the list may be null.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.model

import androidx.annotation.Keep

@Keep
data class NBidsDeleteReq(
    val goodsCodes: List<String>? = null
)
