/*
 * Identifies a chat user; only the avatar may be null.
 */
package com.qualador.opt.optpublic.udesk

import androidx.annotation.Keep

@Keep
data class UdeskUser(
    val userId: String,
    val userName: String,
    val userAvatar: String?
)
