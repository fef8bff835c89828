/*
 * Supplies the price-match level filter entries for one type. updateLevelInfo pushes request
 * params into a replay-one shared flow. flatMapLatest fetches levels for the newest params and
 * cancels the fetch for older ones. Successful results become a list of FilterLevelModel headed by
 * an all entry, and other results are dropped. req reads back the last params sent.
 */
package com.qualador.opt.pop.product.productlist.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.qualador.framelibrary.FrameCore
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.categoryfilter.model.LevelInfoParams
import com.qualador.opt.optpublic.categoryfilter.net.PriceMatchCategoryFilterApi
import com.qualador.opt.optpublic.categoryfilter.repo.PriceMatchCategoryFilterRepo
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.productlist.entity.FilterLevelModel

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn

class PriceMatchLevelViewModel constructor(
    val type: String
) : ViewModel() {

    companion object {
        @JvmStatic
        fun getInstance(activity: FragmentActivity, type: String): PriceMatchLevelViewModel {
            // ViewModelProvider reuses an instance already scoped to the activity, so the type
            // passed on later calls has no effect once one exists.
            return ViewModelProvider(activity, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PriceMatchLevelViewModel(type) as T
                }
            }).get(PriceMatchLevelViewModel::class.java)
        }
    }

    val api: PriceMatchCategoryFilterRepo by lazy {
        PriceMatchCategoryFilterRepo(
            MyRetrofit.getClient().create(
                PriceMatchCategoryFilterApi::class.java
            )
        )
    }

    /**
     * Replay one with DROP_OLDEST keeps only the latest params, so tryEmit never suspends or
     * fails, and req can read them from replayCache.
     */
    private val levelInfoParams =
        MutableSharedFlow<LevelInfoParams>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Starts on the first collector and replays the last list to later collectors.
     */
    val list: SharedFlow<List<FilterLevelModel>> = levelInfoParams
        .flatMapLatest {
            api.getPriceMatchLevelInfo(it)
        }.mapNotNull {
            val list = when (it) {
                is Result.Success -> {
                    val data = it.data.data
                    mutableListOf<FilterLevelModel>().apply {
                        data.map {
                            add(FilterLevelModel(key = "${it.id}", level = it.name))
                        }
                        // Prepend an "all" entry when there are levels to choose from
                        if (size > 0) {
                            val string = FrameCore.getString(R.string.all)
                            // Index 0 puts this entry first, so levels A and B give all, A, B.
                            // With no levels the list stays empty but is still emitted.
                            add(0, FilterLevelModel(key = "", level = string))
                        }
                    }
                }
                else -> null
            }
            list
        }.shareIn(viewModelScope, SharingStarted.Lazily, 1)

    fun updateLevelInfo(categoryId: Int? = null, platformNames: List<Int>? = null, dealerNames: List<Int>? = null) {
        // Only a change of categoryId triggers a request, so new platform or dealer lists alone
        // are ignored. Before any emission req is null, so a null categoryId also returns here.
        if(this.req?.categoryId == categoryId) {
            return
        }
        val req = this.req ?: LevelInfoParams(categoryId, type, platformNames, dealerNames)
        req.copy(categoryId, type, platformNames, dealerNames).run {
            levelInfoParams.tryEmit(this)
        }
    }

    // Copy of the most recently emitted params, or null if none yet
    val req: LevelInfoParams?
        get() = levelInfoParams.replayCache.lastOrNull()?.copy()
}
