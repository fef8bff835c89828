/*
 * Carries the POP seller block of the merchant summary; every field defaults to null when absent.
 */
package com.qualador.opt.widget

import androidx.annotation.Keep

@Keep
data class MerchantSellerPOPModel(
    val title: String? = null,
    val advancePaymentAmount: Int? = null,
    val remainingAdvancePaymentAmount: Int? = null,
    val sellerOrderStatistics: SellerPOPOrderStatisticsInfoModel? = null,
    val taskDetail: TaskDetailModel? = null
)
