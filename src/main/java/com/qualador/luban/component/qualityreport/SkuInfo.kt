/*
 * Immutable product and SKU fields for a quality report; @Keep stops code shrinking from renaming
 * or removing them.
 */
package com.qualador.luban.component.qualityreport

import androidx.annotation.Keep

@Keep
data class SkuInfo(
        val levelName: String? = "",
        val productName: String? = null,
        val skuName: String? = null,
        val itemNo: String? = null,
        val imei: String? = null,
        val changed:Boolean = false
)
