/*
 * Wraps one required, non-null avatar string in a kept data class.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NUploadAvatarReq(
        val avatar: String
)
