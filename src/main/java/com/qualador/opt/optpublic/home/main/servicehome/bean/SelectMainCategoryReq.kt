/*
 * Holds a list of nullable main-category type ints, empty by default.
 */
package com.qualador.opt.optpublic.home.main.servicehome.bean

import androidx.annotation.Keep

@Keep
data class SelectMainCategoryReq(
    val mainCategoryTypes: List<Int?> = emptyList()
)
