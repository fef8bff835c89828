/*
 * Adapts a key and level pair to LevelData, showing the level as name and using the key as id.
 */
package com.qualador.opt.seller.order.orderdetails.model

import androidx.annotation.Keep

import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData

@Keep
data class FilterLevelModelV2(
    val key: String,
    val level: String
): LevelData() {
    override val name: CharSequence
        get() = level

    override val id: String?
        get() = key
}
