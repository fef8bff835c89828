/*
 * Tells whether a return can be applied, with isBjk and a remark.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class CanBeApplyReturnResp(
    val canBeApplyReturn: Boolean = false,
    val isBjk: Boolean = false,
    val remark: String = "",
)
