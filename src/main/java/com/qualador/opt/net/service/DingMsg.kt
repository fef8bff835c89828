/*
 * A message body made of a type tag and a generic payload. @Keep preserves its field names for
 * serialization.
 */
package com.qualador.opt.net.service

import androidx.annotation.Keep

@Keep
data class DingMsg<T>(
    val msgtype: String,
    val text: T
)
