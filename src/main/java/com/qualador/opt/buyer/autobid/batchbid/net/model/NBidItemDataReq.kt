/*
 * Operation request adding a product id and status to NBaseBidOperateReq.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.model

import androidx.annotation.Keep

@Keep
data class NBidItemDataReq(
    val productId: Int,
    val status: Int
) : NBaseBidOperateReq()
