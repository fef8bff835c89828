/*
 * Request model needing both fields at construction, since neither has a default.
 */
package com.qualador.opt.net.model.supplyapi

import androidx.annotation.Keep

@Keep
data class RemindOperationCentreReq(
    /**
     * 业务单号
     */
    val bizNo: String,
    val remindType: Int
)
