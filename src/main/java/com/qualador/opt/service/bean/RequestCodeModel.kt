/*
 * Holds an optional request code, which becomes a Bundle through IParam's default.
 */
package com.qualador.opt.service.bean

import androidx.annotation.Keep

@Keep
data class RequestCodeModel(
    val requestCode: Int? = null,
) : IParam
