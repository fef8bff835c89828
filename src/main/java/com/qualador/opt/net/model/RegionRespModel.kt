/*
 * Orders ChildRegion lists by initial letter, applies the same ordering to each region's child
 * cities, and flags the first entry of each letter group.
 */
package com.qualador.opt.net.model

fun List<ChildRegion>.sortByPinyin(): List<ChildRegion> {
    val sorted = sortedBy {
        it.firstLetter
    }
    // Index 0 has no predecessor, so getOrNull gives null and it is always flagged; letters a, a,
    // b give true, false, true.
    return sorted.mapIndexed { index, region ->
        val previousRegion = sorted.getOrNull(index - 1)
        val prevRegionFirstChar = previousRegion?.firstLetter
        val regionFirstChar = region.firstLetter
        // isFirst marks the first region of each initial-letter group
        region.copy(
            childCity = region.childCity.sortByPinyin(),
            isFirst = prevRegionFirstChar == null || prevRegionFirstChar != regionFirstChar
        )
    }
}

/**
 * Empty pinyin falls back to '#'.
 */
val ChildRegion.firstLetter: Char
    get() = this.pinyin.firstOrNull() ?: '#'
