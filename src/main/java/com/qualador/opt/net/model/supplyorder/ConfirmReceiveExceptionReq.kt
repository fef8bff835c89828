/*
 * Wraps a single required order number as a request body.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class ConfirmReceiveExceptionReq(val orderNo: String)
