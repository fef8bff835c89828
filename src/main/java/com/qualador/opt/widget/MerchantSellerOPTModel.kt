/*
 * Holds seller OPT widget data; every field is nullable and defaults to null.
 */
package com.qualador.opt.widget

import androidx.annotation.Keep

@Keep
data class MerchantSellerOPTModel(
    val title: String? = null,
    val gradeCode: String? = null,
    val sellerOrderStatistics: SellerOPTOrderStatisticsInfoModel? = null,
    val taskDetail: TaskDetailModel? = null
)
