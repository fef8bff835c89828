/*
 * Body sent by applyTheme; both fields default to null.
 */
package com.qualador.opt.optpublic.mgr.user

import androidx.annotation.Keep

@Keep
data class ApplyTheme(
    val iconType: Int? = null,
    val skinType: Int? = null
)
