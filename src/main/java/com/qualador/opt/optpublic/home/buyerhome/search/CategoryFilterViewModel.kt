/*
 * Loads the filter options for a category and turns them into tabs for an advanced-filter panel,
 * exposed as LiveData. getHelperLevel fetches one level response and post-processes it.
 * getHomeScreen runs two requests at once and merges them into one tab list. The beauty and
 * non-beauty branches differ only in the level request and in how its tab is shaped. Both public
 * loaders record the requested category in curCategoryId, and reset clears it.
 */
package com.qualador.opt.optpublic.home.buyerhome.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.recycler_api.VenueType
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.categoryfilter.model.HelperLevelReq
import com.qualador.opt.optpublic.categoryfilter.model.HomeScreenReq
import com.qualador.opt.optpublic.categoryfilter.model.SearchMarketLevelResp
import com.qualador.opt.optpublic.categoryfilter.net.LevelFilterApi
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedRangeData
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabData
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabItem
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabLevel
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabRange
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData
import com.qualador.opt.optpublic.categoryfilter.widget.level.MarketData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach

class CategoryFilterViewModel: ViewModel() {

    /**
     * One API instance is created per ViewModel from the shared Retrofit client and is used by
     * every request below.
     */
    private val api = MyRetrofit.getClient().create(LevelFilterApi::class.java)

    /**
     * Holds the category of the latest getHelperLevel or getHomeScreen call. It is set when the
     * call is made, not when its data arrives, so it can point at a request that is still loading
     * or that failed. It is null before any call and after reset.
     */
    var curCategoryId: Int? = null
        private set

    fun getHelperLevel(categoryId: Int) = flowOfResult {
        api.getHelperLevel(
            HelperLevelReq(categoryId = categoryId)
        )
    }.onEach {
        // Only a successful result is altered. Here matchSubLevel runs on the payload before
        // observers receive it, while errors and other states pass through untouched.
        when (it) {
            is Result.Success -> {
                it.data.data.matchSubLevel()
            }
            else -> {}
        }
    }.asLiveData<Result<BaseResponse<SearchMarketLevelResp>>>().also {
        curCategoryId = categoryId
    }

    fun getHomeScreen(isBeauty: Boolean, categoryId: Int): LiveData<Result<BaseResponse<List<AdvancedTabData<*>>>>> {

        curCategoryId = categoryId

        // The request goes to the qualities endpoint with the beauty venue type. The non-beauty
        // branch uses the home-level endpoint instead.
        return if (isBeauty) { // 美妆品类评级信息
            val req = HomeScreenReq(
                categoryId = categoryId,
                gameRoundDocument = VenueType.Beauty.type
            )
            // combine waits until both flows have emitted, then rebuilds the whole list again
            // whenever either one emits. A failed request drops only its own tabs, and the merged
            // result is still wrapped as a success with code 200. For example, with two qualities
            // and two sale-tag groups the list holds four tabs: range, level and two group tabs.
            // If the qualities request fails, three remain.
            combine(
                flowOfResult { api.getQualities(req) },
                flowOfResult { api.getSaleTags(req) }
            ) { qualityResult, saleTagResult ->
                val tabs = arrayListOf<AdvancedTabData<*>>()
                tabs.add(getAdvancedTabRange())
                if (qualityResult is Result.Success) {
                    val levelOptions = arrayListOf<LevelData>()

                    val data = qualityResult.data.data
                    // A synthetic "all" option with id "-1" comes first, and its levels are the
                    // whole quality list. The real qualities follow it, so two qualities give
                    // three options.
                    levelOptions.add(object : MarketData() {
                        override val id: String get() = "-1"
                        override val name get() = "全部"
                        override val levels get() = data ?: emptyList()
                    })
                    // The level tab is added only when at least one quality came back. An empty or
                    // null list leaves only the range tab and the sale-tag tabs.
                    if (!data.isNullOrEmpty()) {
                        levelOptions.addAll(data)
                        tabs.add(object : AdvancedTabLevel() {

                            override fun getId() = "0"
                            override val name get() = "成色"
                            override val data = levelOptions
                        })
                    }
                }

                if (saleTagResult is Result.Success) {
                    val groups = saleTagResult.data.data
                    // Each sale-tag group becomes its own tab, in the order received. A null list
                    // adds nothing.
                    groups?.forEach { group ->
                        tabs.add(object : AdvancedTabItem() {
                            override fun getId() = group.getId()
                            override val name get() = group.groupName.orEmpty()
                            override val data get() = group.data
                        })
                    }
                }

                Result.Success(
                    BaseResponse<List<AdvancedTabData<*>>>(
                    200, tabs, null)
                )
            }.asLiveData()
        } else { // 非美妆品类的评级信息
            val req = HomeScreenReq(
                categoryId = categoryId,
                gameRoundDocument = VenueType.NoBeauty.type
            )
            combine(
                flowOfResult { api.getHomeLevel(req) },
                flowOfResult { api.getSaleTags(req) }
            ) { levelResult, saleTagResult ->
                val tabs = arrayListOf<AdvancedTabData<*>>()
                tabs.add(getAdvancedTabRange())
                if (levelResult is Result.Success) {
                    val data = levelResult.data.data
                    // Runs the same matchSubLevel post-processing as getHelperLevel before the
                    // lists are read.
                    data.matchSubLevel()

                    val products = data.bigProductLevels
                    val smallProducts = data.smallProductLevels
                    val marketOptions = arrayListOf<MarketData>()

                    // The "all" market covers the small product levels, while the big product
                    // levels follow it as the other market choices.
                    marketOptions.add(object : MarketData() {
                        override val id: String get() = "-1"
                        override val name get() = "全部"
                        override val levels get() = smallProducts ?: emptyList()
                    })
                    if (products != null) {
                        marketOptions.addAll(products)
                    }

                    // The grade tab depends only on the small levels. With none, the market
                    // options are built but never shown.
                    if (!smallProducts.isNullOrEmpty()) {
                        tabs.add(object : AdvancedTabLevel() {
                            override fun getId() = "0"
                            override val name get() = "等级"
                            override val markets = marketOptions
                            override val data = smallProducts
                        })
                    }
                }

                if (saleTagResult is Result.Success) {
                    val groups = saleTagResult.data.data
                    groups?.forEach { group ->
                        tabs.add(object : AdvancedTabItem() {
                            override fun getId() = group.getId()
                            override val name get() = group.groupName.orEmpty()
                            override val data get() = group.data
                        })
                    }
                }

                Result.Success(
                    BaseResponse<List<AdvancedTabData<*>>>(
                        200, tabs, null)
                )
            }.asLiveData()
        }
    }

    /**
     * A new range tab object is returned on every call, so each combined emission gets fresh,
     * empty price inputs. Within one object, the range data is created on first read and the same
     * instance is returned afterwards.
     */
    private fun getAdvancedTabRange() = object : AdvancedTabRange() {
        override fun getId() = "0"
        override val name get() = "价格范围"
        private var range: AdvancedRangeData? = null
        override val data: AdvancedRangeData?
            get() {
                if (range == null) {
                    range = AdvancedRangeData(
                        leftHint = "最低价", rightHint = "最高价"
                    )
                }
                return range
            }
    }

    /**
     * Clears only the remembered category. LiveData already handed out by the loaders keeps
     * working.
     */
    fun reset() {
        curCategoryId = null
    }
}
