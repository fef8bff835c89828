/*
 * Holds an optional list of sort types, which is null when none is given.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.data

import androidx.annotation.Keep

@Keep
data class SortConfig(
    val sortTypeList: List<SortType>? = null
)
