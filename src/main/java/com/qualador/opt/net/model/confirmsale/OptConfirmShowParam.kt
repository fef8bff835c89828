/*
 * Pairs a required product number with an integer scene code.
 */
package com.qualador.opt.net.model.confirmsale

import androidx.annotation.Keep

@Keep
data class OptConfirmShowParam(
    val productNo: String,
    val scene: Int
)
