/*
 * One key-value line of an appeal detail, with an integer type that defaults to -1.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class AppealDetailItem(
    val key: String = "",
    val type: Int = -1,
    val value: String = ""
)
