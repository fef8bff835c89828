/*
 * Attachment record: a URL plus integer source type and type codes.
 */
package com.qualador.opt.afl.model

import androidx.annotation.Keep

@Keep
data class Attachment(
    val attachmentUrl: String,
    val sourceType: Int,
    val type: Int
)
