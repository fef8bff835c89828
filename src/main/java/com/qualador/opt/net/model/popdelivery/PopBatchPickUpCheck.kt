/*
 * Pairs a required IMEI with an item number; neither may be null.
 */
package com.qualador.opt.net.model.popdelivery

import androidx.annotation.Keep

@Keep
data class PopBatchPickUpCheck(
    val imei: String,
    val itemNo: String
)
