/*
 * Request body carrying a mobile number that defaults to an empty string.
 */
package com.qualador.opt.user.data.model

import androidx.annotation.Keep

@Keep
data class MobileReq(
        val mobile: String = ""
)
