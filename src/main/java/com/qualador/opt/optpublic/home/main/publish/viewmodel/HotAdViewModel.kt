/*
 * Converts flows from one ranking repository into LiveData for a hot-ranking list, ranking
 * categories and an ad banner. Ranking items and categories get a new flow on each call. The ad
 * flow is built once at construction and read by hotAdContent. Each mapping decides what Loading
 * and Error become.
 */
package com.qualador.opt.optpublic.home.main.publish.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.service.AppRankingApi
import com.qualador.opt.optpublic.home.main.publish.data.HotAdItem
import kotlinx.coroutines.flow.map

class HotAdViewModel : ViewModel() {
    /**
     * Although this is lazy, the repo is created during construction, because the adContent
     * initializer below reads it.
     */
    private val repo by lazy {
        AppRankingRepo(
            MyRetrofit.client.create(
                AppRankingApi::class.java
            )
        )
    }

    /**
     * Each call builds a new flow. The index is the item's 0-based position in the response, so
     * the third entry gets index 2.
     */
    fun getHotRankingItems(categoryId: Int, enterpriseId: Int?) =
        repo.getHotRaking(categoryId, enterpriseId).map {
            // A Success with a null list emits null, while Loading and Error emit an empty list.
            when (it) {
                is Result.Success -> {
                    it.data.data?.mapIndexed { index, priceHikeItem ->
                        HotAdItem(
                            name = priceHikeItem.productName ?: "",
                            levelDesc = priceHikeItem.levelDesc ?: "",
                            priceDesc = priceHikeItem.priceDesc ?: "",
                            productId = priceHikeItem.productId,
                            index = index
                        )
                    }
                }
                else -> {
                    emptyList()
                }
            }
        }.asLiveData()

    private val adContent = repo.getAdContent()

    val hotAdContent = adContent.map {
        // This stays null for Loading, for Error, and when no matching record or ad exists.
        var value: AdView? = null
        when (it) {
            Result.Loading -> {
            }
            is Result.Error -> {
            }
            is Result.Success -> {
                // Only the ad position of type 37 is shown here
                it.data.data.firstOrNull { record ->
                    record.positionType == 37
                }.let {
                    value = it?.adList?.firstOrNull()?.let { adItem ->
                        AdView(
                            image = adItem.image,
                            link = adItem.link
                        )
                    }
                }
            }
        }
        value
    }.asLiveData()

    fun getRankCategory() = repo.getRankCategory().asLiveData()
}
