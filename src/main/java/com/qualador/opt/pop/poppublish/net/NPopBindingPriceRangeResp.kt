package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

/**
 * @param desc 范围描述
 */
@Keep
data class NPopBindingPriceRangeResp(
    val desc: String = "",
    val id: Int = 0,
    val rangeList: List<Int> = emptyList()
)
