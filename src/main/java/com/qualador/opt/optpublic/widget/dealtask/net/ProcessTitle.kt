/*
 * A text string paired with a list of fill item strings, both empty by default.
 */
package com.qualador.opt.optpublic.widget.dealtask.net

import androidx.annotation.Keep

@Keep
data class ProcessTitle(
    val fillItems: List<String> = listOf(),
    val text: String = ""
)
