/*
 * Message-read request with no defaults, so every field must be passed; messageId may be null.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NMessageReadReq(
    val clickSource: Int,
    val messageId: String?,
    val messageType: Int
)
