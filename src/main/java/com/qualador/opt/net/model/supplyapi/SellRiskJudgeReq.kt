/*
 * Request model carrying one required integer product type, with no default.
 */
package com.qualador.opt.net.model.supplyapi

import androidx.annotation.Keep

@Keep
data class SellRiskJudgeReq(
    val productType:Int
)
