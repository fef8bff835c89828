/*
 * Holds an optional isPopMode flag, which becomes a Bundle through IParam's default.
 */
package com.qualador.opt.service.bean

import androidx.annotation.Keep

@Keep
data class SelectProductModel(
    val isPopMode: Boolean? = null,
) : IParam
