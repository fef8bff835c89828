/*
 * Applies the screen filter popup's confirmed choices to the list fragment. One pass over the tabs
 * collects sale tags from item tabs, selected levels and markets from level tabs, and price bounds
 * from range tabs. The results are written to fragment fields, the bar's state and count are
 * updated, the list reloads through onFilterChanged, and the choices are tracked. isBeauty decides
 * whether the levels fill the quality list or the level list, and whether the search helper is
 * updated.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import com.qualador.framelibrary.extension.isNullOrEmpty
import com.qualador.opt.net.model.pop.SaleCodeTag
import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabData
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabItem
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabLevel
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabRange
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData
import com.qualador.opt.optpublic.categoryfilter.widget.level.MarketData
import com.qualador.opt.optpublic.deeplink.model.SearchHelperLevel

class ScreenFilterConfirmAction(
    private val fragment: HomeListFragment,
    private val thisApply: FilterGroupStateBar,
    private val index: Int
) :
    (List<AdvancedTabData<*>>?) -> Unit {
    override fun invoke(data: List<AdvancedTabData<*>>?) {
        var minPrice: Int? = null
        var maxPrice: Int? = null
        val saleTagList = ArrayList<SaleCodeTag>()
        val levelList = ArrayList<LevelData>()
        val marketLevels = ArrayList<MarketData>()
        val parameters = data?.mapNotNull {
            var sale: Pair<String, String>? = null
            if (it is AdvancedTabItem) {
                val items = it.data?.filter { it.isSelect }
                // Only null data is skipped. A tab whose data has no selected entry still adds a
                // SaleCodeTag with an empty code list and a pair with an empty value.
                if (items != null) {
                    val strTitle = it.name.toString()
                    saleTagList.add(
                        SaleCodeTag(
                            strTitle,
                            items.map { it.itemId })
                    )
                    sale = Pair(strTitle, items.joinToString("；", transform = SaleTagNameMapper))
                }
            } else if (it is AdvancedTabLevel) {
                if (!it.markets.isNullOrEmpty()) {
                    // Entries flagged isTotal are left out even when selected, for both markets
                    // and levels.
                    marketLevels.addAll(it.markets?.filter { !it.isTotal && it.isSelect }
                        ?: emptyList())
                }
                levelList.addAll(it.data?.filter { !it.isTotal && it.isSelect } ?: emptyList())
            } else if (it is AdvancedTabRange) {
                it.data?.let {
                    val min = it.rangeLower.toInt()
                    val max = it.rangeUpper.toInt()
                    // Only positive bounds count. For example, a range of 0–500 leaves minPrice
                    // null and sets maxPrice to 500, and a later range tab overwrites an earlier
                    // one.
                    if (min > 0) {
                        minPrice = min
                    }
                    if (max > 0) {
                        maxPrice = max
                    }
                }
            }
            sale
        } ?: emptyList()
        val levelName = levelList.map { it.name.toString() }.toCollection(ArrayList())
        fragment.mSaleTagList = saleTagList
        if (fragment.isBeauty) {
            fragment.mQualityNameList = levelName
        } else {
            fragment.mLevelNameList = levelName
        }
        fragment.mMinPrice = minPrice
        fragment.mMaxPrice = maxPrice
        fragment.screenFilterPopupWindow.defaultLevels = null
        thisApply.setState(index, false)
        val levelCount = levelList.size
        // Market levels are not counted. For example, 2 levels plus tag tabs with 1 and 2 codes
        // gives 5.
        val saleTagCount = saleTagList.flatMap { it.tagCodeList }.size
        thisApply.setCount(index, levelCount + saleTagCount)
        fragment.onFilterChanged()
        val levelTitle = if (fragment.isBeauty) "成色" else "等级"
        // The level pair is built even when no level is selected, and in that case it carries an
        // empty value.
        val levelParameters = levelList.joinToString("；", transform = LevelNameMapper).let { name ->
            Pair(levelTitle, name)
        }
        // The level entry is tracked ahead of the sale tag entries
        fragment.trackScreenConfirmClick(thisApply, listOf(levelParameters).plus(parameters))
        if (!fragment.isBeauty) {
            // Ids that do not parse as an Int become 0, and null names become empty strings.
            fragment.mSearchHelperGoods?.marketLevelList =
                marketLevels.map { SearchHelperLevel(it.id?.toIntOrNull() ?: 0, it.name?.toString() ?: "") }.toMutableList()
            fragment.mSearchHelperGoods?.levelList =
                levelList.map { SearchHelperLevel(it.id?.toIntOrNull() ?: 0, it.name?.toString() ?: "") }.toMutableList()
        }
    }

}
