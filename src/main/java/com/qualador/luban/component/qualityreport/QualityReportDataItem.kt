/*
 * One inspected property row with its status, tail pictures, changed flag and optional help text.
 */
package com.qualador.luban.component.qualityreport

import androidx.annotation.Keep

@Keep
data class QualityReportDataItem(
        val status: PropertyStatus = PropertyStatus.NORMAL,
        val name: String = "",
        val id: Int? = null,
        val tailPicLinks: MutableList<PictureLink> = arrayListOf(),
        val changed: Boolean = false,
        val helpDescription: String? = null) {
    /**
     * True when there is at least one picture link; this controls both the picture icon and the
     * title width cap.
     */
    fun showTailPic(): Boolean {
        return this.tailPicLinks.isNotEmpty()
    }
}
