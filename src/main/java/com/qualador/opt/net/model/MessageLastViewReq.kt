/*
 * Single-field request holding messageType, which defaults to 0 when omitted.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class MessageLastViewReq(
    val messageType: Int = 0,
)
