/*
 * Adapts a key and level pair to LevelData, with level supplying the display name and key
 * supplying the id.
 */
package com.qualador.opt.pop.product.productlist.entity

import androidx.annotation.Keep

import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData

@Keep
data class FilterLevelModel(
    val key: String,
    val level: String
) : LevelData() {
    override val name: String
        get() = level

    override val id: String
        get() = key


}
