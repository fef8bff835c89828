package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData

/**
 * getId returns null when id is null; an id of 5 becomes "5".
 */
@Keep
data class Quality(
    val id: Int? = null,
    val name: String? = null
) : LevelData() {
    // LevelData works with string ids
    override fun getId(): String? = id?.toString()
}
