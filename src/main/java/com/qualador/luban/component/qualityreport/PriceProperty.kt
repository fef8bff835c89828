/*
 * Describes one value of a price property for display: its check status, order, value text,
 * pictures, repair details and display flags. Optional help and picture click callbacks are typed
 * to receive a View and this PriceProperty.
 */
package com.qualador.luban.component.qualityreport

import android.view.View
import androidx.annotation.Keep

/**
 * Only businessStatus and pricePropertyValue lack defaults, so every construction must pass both
 * of them.
 */
@Keep
data class PriceProperty(
    val businessStatus: PricePropertyBusinessStatus,
    val pricePropertyOrder: Int = 0, val pricePropertyValue: String, val pictureLinks: List<PictureLinkV2> = mutableListOf(),
    val propertyValueId: Int = 0, val repairedDescription: String? = null, val repairedFlag: Int = 0,
    val showTipType: Int = 0,
    val isJdxProperty: Boolean = false,     // 默认为false
    val containsChange : Boolean = false,   // 标识是否含有 "变更"提示
    val changeText : String = "变更",        // 变更的文本提示
    val showHelp: Boolean = false,
    val onHelpClickListener: ((View, PriceProperty) -> Unit)? = null,
    val onPictureClickListener: ((View, PriceProperty) -> Unit)? = null,
    val helpDesc : String ? = null,
    val isRichTex: Boolean = false
)
