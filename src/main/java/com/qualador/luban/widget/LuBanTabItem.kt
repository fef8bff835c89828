/*
 * Tab entry with a title and optional tag, kept intact by code shrinkers.
 */
package com.qualador.luban.widget

import androidx.annotation.Keep

@Keep
data class LuBanTabItem(val title: String, val tag: String? = null)
