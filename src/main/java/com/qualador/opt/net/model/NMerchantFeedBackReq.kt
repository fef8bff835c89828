/*
 * Mutable merchant feedback payload; its fields default to empty strings and a zero type.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NMerchantFeedBackReq(
    var attachmentNo: String = "",
    var description: String = "",
    var type: Int = 0
)
