/*
 * Adapts a level string to LevelData, showing it as the name and always giving a null id.
 */
package com.qualador.opt.seller.order.orderdetails.model

import androidx.annotation.Keep

import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData

@Keep
data class FilterLevelModel(
    val level: String
) : LevelData() {
    override val name: CharSequence
        get() = level

    override val id: String?
        get() = null
}
