/*
 * Status bar request payload; a null color means white in the handler.
 */
package com.qualador.opt.optpublic.web.handler

import androidx.annotation.Keep

@Keep
data class StatusBarData(
    val backgroundColor: String? = null,
    val lightMode: Boolean = true
)
