/*
 * Groups sale tag codes under one named group; both fields are non-null.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class SaleCodeTag(
    /**tag分组名称*/
    val tagGroupName: String,
    /**code列表*/
    val tagCodeList: List<String>,
)
