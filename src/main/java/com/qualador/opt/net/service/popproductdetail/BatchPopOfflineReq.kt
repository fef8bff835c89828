/*
 * Request body pairing one item batch id with a numeric offline reason.
 */
package com.qualador.opt.net.service.popproductdetail

import androidx.annotation.Keep

@Keep
data class BatchPopOfflineReq(
    val itemBatchId: Long,
    val reason: Int
)
