/*
 * Carries two Long bounds and an Int interval, all defaulting to zero when absent.
 */
package com.qualador.opt.net.model.popprodutdetail

import androidx.annotation.Keep

@Keep
data class TimeConfigModel(
    val cfgBeginDt: Long = 0,
    val cfgEndDt: Long = 0,
    val interval: Int = 0,
)
