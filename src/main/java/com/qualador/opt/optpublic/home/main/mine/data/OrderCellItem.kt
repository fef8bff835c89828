/*
 * Models a titled group of order cells, each with a title, link and optional count, tip, icon and
 * sensor data, plus an optional AllCell link.
 */
package com.qualador.opt.optpublic.home.main.mine.data

import androidx.annotation.Keep

@Keep
data class OrderCellItem(
    val title: String?,
    val cells: List<Cell>,
    val allCell: AllCell? = null
) {
    @Keep
    data class Cell(
        val count: Int?,
        val title: String,
        val subTitle: String? = null,
        val link: String,
        var showTipWhenDisplay: Boolean = false,
        val tip: String? = null,
        val icon: Int? = null,
        val highlightWhenPositive: Boolean = false,
        val showNewIcon: Boolean = false,
        val sensorName: String? = null,
        val sensorParams: List<Pair<String, String>>? = null
    ) {
        /**
         * This property is declared outside the constructor, so equals, hashCode and copy ignore
         * it, and a copy starts with it null.
         */
        var onTipShowAction: (() -> Unit)? = null
    }

    @Keep
    data class AllCell(
        val name: String,
        val link: String
    )
}
