/*
 * Holds buyer widget data, with helpers that classify the buyer from gradeCode and from which
 * sub-models are present.
 */
package com.qualador.opt.widget

import androidx.annotation.Keep

@Keep
data class MerchantBuyerModel(
    val title: String? = null,
    val gradeCode: String? = null,
    val buyerOrderStatistics: BuyerOrderStatisticsInfoModel? = null,
    val recommendQuotation: BuyerRecommendQuotationModel? = null,
    val taskDetail: TaskDetailModel? = null
) {

    /**
     * A V0 buyer with no taskDetail does not count as new.
     */
    fun isNewUser() = (gradeCode == "V0") && taskDetail != null

    fun isRecommend() = recommendQuotation != null

    /**
     * A null recommendQuotation gives false, but a null gradeCode with gameRound 1003 gives true.
     */
    fun isVip() = gradeCode != "V0" && (
            recommendQuotation?.gameRound == 1003 || recommendQuotation?.gameRound == 1004
            )

}
