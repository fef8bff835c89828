/*
 * Carries one loan document string, empty by default.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class NApplyLoanDocModel(
    val loanDocument: String = ""//协议信息
)
