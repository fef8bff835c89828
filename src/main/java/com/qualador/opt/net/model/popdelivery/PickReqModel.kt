/*
 * Holds required item and shipment numbers plus an optional IMEI that defaults to null.
 */
package com.qualador.opt.net.model.popdelivery

import androidx.annotation.Keep

@Keep
data class PickReqModel(
    var itemNo: String, // 交货单号
    var shipmentNo: String, // 配送单号
    var imei: String? = null,
)
