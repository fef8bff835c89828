/*
 * Models a response carrying optional document settings, document details with a list of
 * per-period purchase statistics, and top category ids.
 */
package com.qualador.opt.matchesbuy.net

import androidx.annotation.Keep

/**
 * All three properties are mutable and default to null.
 */
@Keep
data class NRegularPurchaseStatisticsResp(
        var documentConfigModel: DocumentConfigModel? = null,
        var documentInfoModel: DocumentInfoModel? = null,
        var topCategoryId: List<Int>? = null
) {

    @Keep
    data class DocumentConfigModel(
            val documentName: String?,
            val remainingMiles: Long = 0,
    )

    /**
     * Only documentName lacks a default, so Kotlin callers must pass it.
     */
    @Keep
    data class DocumentInfoModel(
            val documentNo: String = "",
            val flag: Int = 0,
            val remainingMiles: Long = 0, //相隔里程剩余
            val statistics: List<Statistic> = listOf(),
            val totalQuantity: Int = 0,
            val documentName: String?,
    ) {
        /**
         * Every field defaults to zero or empty text.
         */
        @Keep
        data class Statistic(
                val days: Int = 0,
                val quantity: Int = 0,
                val viewMsg: String = "",
                val daysCode: Int = 0,

        )
    }
}
