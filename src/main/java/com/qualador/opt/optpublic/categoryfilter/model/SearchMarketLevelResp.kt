/*
 * matchSubLevel links the two lists by handing each market its matching small levels via
 * setLevels.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class SearchMarketLevelResp(
    val bigProductLevels: List<SearchMarket>? = null,
    val smallProductLevels: List<SearchLevel>? = null
) {

    /**
     * Gives each market the small product levels whose id matches one of its children.
     */
    fun matchSubLevel() {
        bigProductLevels?.forEach { zone ->
            val levelData = arrayListOf<SearchLevel>()
            zone.children?.forEach {
                // Child id 5 matches a level whose id is "5"; the first match is kept, unmatched
                // children are skipped, and a market with null children gets an empty list.
                val find = smallProductLevels?.firstOrNull { level ->
                    it.id?.toString() == level.id
                }
                if (find != null) {
                    levelData.add(find)
                }
            }
            zone.setLevels(levelData)
        }
    }
}
