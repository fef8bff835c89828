/*
 * Carries an insurance quote with estimated, minimum and maximum amounts as BigDecimal, the fee as
 * text, and an insurance-required flag defaulting false.
 */
package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class InsuranceAmountResponseModel(
    // 预估的保价金额
    var insuranceAmount: BigDecimal,
    // 保价费用
    var insuranceFeeAmount: String,
    // 最大保价金额
    var maxInsuranceAmount: BigDecimal,
    // 最小保价金额
    var minInsuranceAmount: BigDecimal,
    // 是否需要保价
    var needInsuranceAmount: Boolean = false
)
