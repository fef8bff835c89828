package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData

@Keep
data class SearchLevel(
    // LevelData expects a String id; a numeric id in the response is read as its text
    override val id: String? = null,
    override val name: String = ""
) : LevelData() {

    override fun toString(): String {
        return "SearchLevel(id=$id, name=$name)"
    }
}
