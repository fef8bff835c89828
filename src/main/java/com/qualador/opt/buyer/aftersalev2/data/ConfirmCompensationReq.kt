/*
 * Carries a return order number, an optional reject reason id, and a version defaulting to
 * ActivityController.VERSION_NAME.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

import com.qualador.opt.optpublic.base.ActivityController

@Keep
data class ConfirmCompensationReq(
    val returnOrderNo: String = "",
    val rejectReasonId: Int? = null,
    val version: String = ActivityController.VERSION_NAME
)
