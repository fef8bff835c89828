/*
 * Inquiry-source constants printed as their stored string; fromValue falls back to NORMAL, not an
 * empty constant, for null or unmatched input.
 */
package com.qualador.opt.optpublic.home.main.publish

// 询价方式
enum class SensorInquiryFrom(val value: String) {
    NORMAL("normal_inquiry"),
    QUICK("quick_inquiry"),
    FREQUENCY("frequently_inquiry"),
    RankingPublish("ranking_publish")
    ;

    override fun toString(): String {
        return value
    }

    companion object {
        fun fromValue(value: String?): SensorInquiryFrom {
            return values().find { it.value == value } ?: NORMAL
        }
    }
}
