/*
 * Debt summary body from getDebt; both values default to zero and total() returns amount.
 */
package com.qualador.opt.optpublic.home.main

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
class DebtResp(
    val amount: BigDecimal = BigDecimal(0),
    val count: BigDecimal = BigDecimal(0),
) {
    fun total() = amount
}
