/*
 * Holds four read-only strings, including a picture URL; none is null, and each defaults to empty.
 */
package com.qualador.opt.net.model.popdelivery

import androidx.annotation.Keep

@Keep
data class PickCheckRspModel(
    val category: String = "",
    val content: String = "",
    val upgradeMaterialContent: String = "",
    val picUrl: String = ""
)
