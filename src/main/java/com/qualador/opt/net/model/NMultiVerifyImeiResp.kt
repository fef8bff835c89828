/*
 * Holds one IMEI with an integer index and a boolean flag, defaulting to empty, zero and false.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NMultiVerifyImeiResp(
    val imei: String = "",
    val index: Int = 0,
    val qualifiedFlag: Boolean = false // 是否合格
)
