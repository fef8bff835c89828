/*
 * Result of the old-user agreement check: a flag, two texts and an amount, each with a default.
 */
package com.qualador.opt.optpublic.home.main.publish

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
class PopDepositAgreeModel(
    //是否是老用户
    val isOldPop: Boolean = true,
    //老用户提示
    val name: String = "",
    //老用户提示
    val desc: String = "",

    val amount: BigDecimal = BigDecimal(0)
)
