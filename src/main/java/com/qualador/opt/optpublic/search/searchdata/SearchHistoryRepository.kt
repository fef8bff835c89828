/*
 * Keeps recent product searches as one serialized list in CacheProvider under KEY_SEARCH_HISTORY,
 * apart from the Room table. Reads drop repeated entries and keep the first occurrence, and saves
 * put the new entry at the front.
 */
package com.qualador.opt.optpublic.search.searchdata

import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.extension.toArrayList
import com.qualador.framelibrary.utils.ACache
import com.qualador.framelibrary.utils.CacheProvider

class SearchHistoryRepository {

    private val provider = CacheProvider()

    fun getSearchHistoryList(): ArrayList<SearchProductModel> {
        // Returns an empty list when nothing is cached under the key.
        val searchList  = provider.getSerilizableObject("KEY_SEARCH_HISTORY")
                ?: return arrayListOf()
        val sets: MutableSet<SearchProductModel> = HashSet()
        // 这是保存到哈希容器里面的进行去重的新集合
        val searchListDistinct: MutableList<SearchProductModel> = ArrayList()
        (searchList as ArrayList<SearchProductModel>).forEach {
            val rawSearchKeywords: SearchProductModel = it
            // Compares a copy that carries only id, brand, name and categoryId, so
            // SearchProductModel's equals and hashCode decide on that copy. The uncopied original
            // is what gets returned.
            val searchModel = SearchProductModel(
                id = it.id,
                brand = it.brand,
                name = it.name,
                categoryId = it.categoryId
            )
            // add returns false for a copy already seen, so only the first occurrence keeps its
            // place.
            if (sets.add(searchModel)) {
                searchListDistinct.add(rawSearchKeywords)
            }
        }
        return searchListDistinct.toArrayList()
    }

    fun saveSearchHistory(searchKeyWords: SearchProductModel) {
        //获取缓存的历史记录
        val historyList = getSearchHistoryList()
        // Example: with five deduplicated entries, index 4 is removed and the new keyword goes in
        // at index 0, so five are cached again.
        if (historyList.size >= 5) {
            historyList.removeAt(4)
        }

        historyList.add(0, searchKeyWords)
        provider.cacheObject("KEY_SEARCH_HISTORY", historyList)
    }

    fun cleanSearchHistory() {
        // Clears the stored list by removing the same key through ACache.
        ACache.get(FrameCore.getContext()).remove("KEY_SEARCH_HISTORY")
    }
}
