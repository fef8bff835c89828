/*
 * Wraps a single account string, which defaults to empty.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NStringReqV2Model(
        val account: String = ""
)
