/*
 * One menu entry: label, index, icon string, optional function string, a click callback given the
 * WebView, and an always-show flag.
 */
package com.qualador.opt.optpublic.web.support

import android.webkit.WebView

data class OptionMenu(
    val text: String,
    val which: Int,
    val icon: String,
    val function: String?,
    val callback: (WebView, OptionMenu) -> Unit,
    val isAlwaysShow: Boolean = false
)
