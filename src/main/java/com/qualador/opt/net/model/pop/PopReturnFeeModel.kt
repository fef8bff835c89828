/*
 * Holds one fee line: a bill type code with its text, a nullable amount and the income flag.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PopReturnFeeModel(
    val billType: Int,
    val billTypeDesc: String?,
    val billAmount: BigDecimal?,
    val income: Boolean//    是否为收入
)
