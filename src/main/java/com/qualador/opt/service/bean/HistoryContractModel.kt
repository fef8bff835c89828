/*
 * Holds an optional merchant type, which becomes a Bundle through IParam's default.
 */
package com.qualador.opt.service.bean

import androidx.annotation.Keep

@Keep
data class HistoryContractModel(
    val merchantType: Int? = null,
) : IParam
