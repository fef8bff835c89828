/*
 * Wraps a single displayMobile string, which defaults to empty.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NStringRespV2Model(
        val displayMobile: String = ""
)
