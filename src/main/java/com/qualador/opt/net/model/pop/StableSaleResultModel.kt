/*
 * Wraps one integer judgeResult, which has no default value.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class StableSaleResultModel(
        val judgeResult: Int
)
