package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData

/**
 * getId returns null when id is null; an id of 5 becomes "5".
 */
@Keep
data class Quality(
    // LevelData works with string ids; a numeric id in the response is read as its text
    override val id: String? = null,
    override val name: String = ""
) : LevelData()
