/*
 * Groups order cell lists under one named segment, with an optional extra item.
 */
package com.qualador.opt.optpublic.home.main.mine.data

import androidx.annotation.Keep

@Keep
data class OrderSegmentItem(
    val segmentName: String,
    val cells: List<OrderCellItem>,
    val extentItem: ExtentItem? = null,
    val sensorPrefix: String = segmentName,
    val showRedDot: Boolean = false,
    val waitReturnDestCount: Int = 0  // 待返还-红点数
) {
    @Keep
    data class ExtentItem(
            val name: String,
            val action: CharSequence
    )
}
