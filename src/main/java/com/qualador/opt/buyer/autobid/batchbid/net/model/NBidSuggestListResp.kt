/*
 * One suggestion entry; adviseCode defaults to -1 when absent.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.model

import androidx.annotation.Keep

@Keep
data class NBidSuggestListResp(
    val adviseCode: Int = -1,
    val adviseName: String = ""
)
