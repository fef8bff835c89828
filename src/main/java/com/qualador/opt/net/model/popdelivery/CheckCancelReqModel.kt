/*
 * Carries a single required shipment number for a cancel check.
 */
package com.qualador.opt.net.model.popdelivery

import androidx.annotation.Keep

@Keep
data class CheckCancelReqModel(
        val shipmentNo: String)
