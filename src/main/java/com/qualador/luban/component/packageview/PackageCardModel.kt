/*
 * Immutable data holders for a card made of optional sections: an id, a status line, SKU rows,
 * statistics, tips, warnings, a bottom area with up to two buttons, and an untyped extra value.
 * Every top-level field defaults to null, so a card can be built with only the sections it has.
 */
package com.qualador.luban.component.packageview

data class PackageCardModel(
    val id: String? = null,
    val status: Status? = null,
    val skuLevel: List<SkuLevel>? = null,
    val statistics: Statistics? = null,
    val tips: Tips? = null,
    val warns: Warns? = null,
    val bottomStatus: BottomStatus? = null,
    val extra: Any? = null
) {
    data class Status(
        val title: CharSequence,
        val status: CharSequence,
        val enableCopy: Boolean
    )

    /**
     * Only level, productName and sku are required; the other fields default to null, false or 0.
     */
    data class SkuLevel(
            val level: String,
            val productName: String,
            val sku: String,
            val productNo: String? = null,
            val mainTitle: String? = null,
            val viceTitle: String? = null,
            val qualityName: String?= null,
            val showQualityName: Boolean = false,
            val saleStandard: Int = 0
    )

    data class Statistics(
        val statistics: CharSequence,
        val enableAll: Boolean = false
    )

    data class Tips(
            val text: CharSequence?,
            val preText: CharSequence? = null,
            val isTip1StressStyle: Boolean = false,
            val isTip2StressStyle: Boolean = false,
            val trackNode: String? = null
    )

    data class Warns(
            val text: CharSequence?,
            val useTop: Boolean
    )

    data class BottomStatus(
            val text: CharSequence? = null,
            val enableQuestion: Boolean = false,
            val button1: ButtonInfo? = null,
            val button2: ButtonInfo? = null
    ) {
        /**
         * Empty only when the text and both button texts are null or empty; a missing button
         * counts as empty through the safe call, and enableQuestion and isStressStyle are ignored.
         */
        fun isEmpty() = (text.isNullOrEmpty() && button1?.text.isNullOrEmpty() && button2?.text.isNullOrEmpty())
    }

    data class ButtonInfo(
            val text: CharSequence?,
            val isStressStyle: Boolean = true
    )
}
