package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData
import com.qualador.opt.optpublic.categoryfilter.widget.level.MarketData

@Keep
data class SearchMarket(
    // The getter is renamed so it does not clash with getId() from MarketData
    @get:JvmName("getIdNumber")
    val id: Int? = null,
    val name: String? = null,
    val children: List<MarketChildren>? = null
) : MarketData() {

    @Keep
    data class MarketChildren(
        val id: Int? = null,
        val name: String? = null
    )

    /**
     * Declared outside the constructor, so equals, hashCode and toString ignore it; filled by
     * matchSubLevel.
     */
    private var levels: List<SearchLevel>? = null

    override fun getId(): String? {
        return id?.toString()
    }

    /**
     * Gives an empty list before setLevels is called or after it is given null.
     */
    override fun getLevels(): List<LevelData> {
        return levels ?: emptyList()
    }

    fun setLevels(levels: List<SearchLevel>?) {
        this.levels = levels
    }

    override fun toString(): String {
        return "SearchMarket(id=$id, name=$name, children=$children)"
    }

}
