/*
 * Request body of three strings (sealing bag, item and shipment numbers), each defaulting to
 * empty.
 */
package com.qualador.opt.net.model.popdelivery

import androidx.annotation.Keep

@Keep
data class SealingBagBindReqModel(
    var sealingBagNo: String = "",
    var itemNo: String = "",
    var shipmentNo: String = "",
)
