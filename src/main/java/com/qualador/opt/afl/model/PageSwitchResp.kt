/*
 * Response carrying only one integer type field.
 */
package com.qualador.opt.afl.model

import androidx.annotation.Keep

@Keep
data class PageSwitchResp(
    val type: Int
)
