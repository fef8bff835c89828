package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData

@Keep
data class SearchLevel(
    // The getter is renamed so it does not clash with getId() from LevelData
    @get:JvmName("getIdNumber")
    val id: Int? = null,
    val name: String? = null
) : LevelData() {

    /**
     * LevelData expects a String id, so the Int is converted; a null id stays null.
     */
    override fun getId(): String? {
        return id?.toString()
    }

    override fun toString(): String {
        return "SearchLevel(id=$id, name=$name)"
    }
}
