/*
 * Section title row typed special_area_title, carrying its text, right-arrow label and
 * SpecialAreaType.
 */
package com.qualador.opt.ui.browsemode

import androidx.annotation.Keep

/**
 * 特殊楼层
 */
@Keep
data class SpecialAreaTitle(
    val title: String,
    val rightArrowTitle: String,
    val specialAreaType: SpecialAreaType
) :
    BrowseModeMainListData {
    override val type: Int
        get() = BrowseModeMainItemData.special_area_title.typeCode
}
