/*
 * Message record where every field is required, with readed held as an Int.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class Message(
    val id: String,
    val msgTitle: String,
    val msgAdjustType: Int,
    val msgAdjustUrl: String,
    val msgContent: String,
    val createDt: String,
    val readed: Int
)
