package com.qualador.opt.pop.product.productlist.entity

import androidx.annotation.Keep

import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData

@Keep
data class FilterLevelModel(
    val key: String,
    val level: String
) : LevelData() {
    override fun getName(): String {
        return level
    }

    override fun getId(): String {
        return key
    }


}
