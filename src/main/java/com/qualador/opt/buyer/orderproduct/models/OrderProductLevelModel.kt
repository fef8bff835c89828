package com.qualador.opt.buyer.orderproduct.models

import androidx.annotation.Keep
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData

@Keep
data class OrderProductLevelModel(
    val levelName: String = ""
) : LevelData() {
    override fun getName(): String {
        return levelName
    }

    /**
     * Always null, so a level is identified only by levelName.
     */
    override fun getId(): String? {
        return null
    }
}
