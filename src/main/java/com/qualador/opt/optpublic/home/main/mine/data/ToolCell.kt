/*
 * A tool entry with name, icon and link; gif and sensorName are optional, and count defaults to
 * zero.
 */
package com.qualador.opt.optpublic.home.main.mine.data

import androidx.annotation.Keep

@Keep
data class ToolCell(
    val name: String,
    val icon: Int,
    val link: String,
    val gif: String? = null,
    val count: Int = 0,
    val sensorName: String? = null
)
