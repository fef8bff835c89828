/*
 * Adapts a level name to LevelData for the level filter, exposing it as the name with a null id.
 */
package com.qualador.opt.buyer.orderproduct.models

import androidx.annotation.Keep
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData

@Keep
data class OrderProductLevelModel(
    val levelName: String = ""
) : LevelData() {
    override val name: String get() {
        return levelName
    }

    override val id: String? get() {
        return null
    }
}
