/*
 * Market that reports its id and name through MarketData and keeps the response's children; its
 * levels are attached later through setLevels and read as an empty list until set, or when set to
 * null.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData
import com.qualador.opt.optpublic.categoryfilter.widget.level.MarketData

@Keep
data class SearchMarket(
    // MarketData expects a String id; a numeric id in the response is read as its text
    override val id: String? = null,
    override val name: String = "",
    val children: List<MarketChildren>? = null
) : MarketData() {

    @Keep
    data class MarketChildren(
        val id: Int? = null,
        val name: String? = null
    )

    /**
     * Declared in the body, so the data class equals, hashCode and copy ignore it.
     */
    private var searchLevels: List<SearchLevel>? = null

    override val levels: List<LevelData>
        get() = searchLevels ?: emptyList()

    fun setLevels(levels: List<SearchLevel>?) {
        this.searchLevels = levels
    }

    override fun toString(): String {
        return "SearchMarket(id=$id, name=$name, children=$children)"
    }

}
