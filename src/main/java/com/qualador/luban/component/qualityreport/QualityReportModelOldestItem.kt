/*
 * One name/value property in the oldest report format, with picture strings and a status that
 * defaults to NONE.
 */
package com.qualador.luban.component.qualityreport

import androidx.annotation.Keep

@Keep
data class QualityReportModelOldestItem(
        val propertyName: String? = null,
        val propertyValue: String? = null,
        val picList: MutableList<String> = arrayListOf(),
        val status: PropertyStatus = PropertyStatus.NONE
) {
    /**
     * True when at least one picture string is present.
     */
    fun showTailPic(): Boolean {
        return this.picList.isNotEmpty()
    }
}
