/*
 * Drives a paged, filterable match list. The current query is the single replayed value of
 * listReq, and each public mutator copies it with changes and re-emits it. Each emission cancels
 * any running fetch, flips refreshState around the new repo call, and maps the result to a
 * MatchItemRespView, with errors and total count sent to LiveData. Call refresh first, because
 * until a request exists loadPage, reset and both update methods emit nothing.
 */
package com.qualador.opt.optpublic.common

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.pop.HandleMatchReq
import com.qualador.opt.net.model.pop.HandleMatchResp
import com.qualador.opt.net.model.pop.MatchUnconfirmedReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.getTotalCount
import com.qualador.opt.net.service.popproduct.PopWaitConfirmApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class MatchViewModel(val type: Int) : ViewModel() {

    companion object {
        @JvmStatic
        fun getInstance(activity: FragmentActivity, type: Int): MatchViewModel {
            return ViewModelProvider(activity, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return MatchViewModel(type) as T
                }
            })[MatchViewModel::class.java]
        }
    }

    private val repo: SupplierServiceRepo by lazy {
        SupplierServiceRepo(MyRetrofit.getClient().create(PopWaitConfirmApi::class.java))
    }

    /**
     * Replay of one with DROP_OLDEST lets tryEmit always succeed and keeps only the newest
     * request, which getReq reads as the filter state.
     */
    private val listReq: MutableSharedFlow<MatchUnconfirmedReq> =
        MutableSharedFlow(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val errorMsg = MutableLiveData<String>()
    val refreshState = MutableLiveData<Boolean>()
    val totalSize = MutableLiveData<Int>()
    val needRefresh = MutableLiveData<Boolean>()

    /**
     * Eager sharing with replay 1 starts collecting at once and hands the latest page to each new
     * collector.
     */
    val listItem = listReq
        .onEach {
            refreshState.value = true
        }
        .flatMapLatest { repo.getMatchItems(it) }
        .onEach { refreshState.value = false }
        .mapNotNull {
            // Loading and errors yield no list item; error text goes to errorMsg.
            when (it) {
                is Result.Error -> {
                    errorMsg.value = it.msg
                    null
                }
                Result.Loading -> null
                is Result.Success -> {
                    val list = it.data.data
                    if (list != null) {
                        // Pages hold 20 items, so a short page ends paging: 20 items means more
                        // may follow, 7 means last page.
                        val isLastPage = list.size < 20
                        totalSize.value = it.data.getTotalCount() ?: 0
                        MatchItemRespView(
                            it.data.getTotalCount() ?: 0,
                            list,
                            false,
                            isLastPage
                        )
                    } else {
                        // A null data list counts as a final page with total 0.
                        totalSize.value = 0
                        MatchItemRespView(0, list, false, true)
                    }
                }
            }
        }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)


    fun loadPage(i: Int) {
        checkTypeIllegal()
        // The elvis return exits without emitting when no request exists yet.
        listReq.tryEmit(getReq()?.copy(page = i, pageSize = 20) ?: return)
    }

    fun matchSync(req: HandleMatchReq): Flow<Result<BaseResponse<HandleMatchResp>>> {
        return repo.matchSync(req).also { checkTypeIllegal() }
    }

    fun refresh(productName: String? = null) {
        checkTypeIllegal()
        // Other filters are kept; a null productName clears the keyword and paging restarts at 0.
        val req = getReq() ?: MatchUnconfirmedReq(taskStatus = type)
        listReq.tryEmit(req.copy(queryKeywords = productName, page = 0, pageSize = 20))
    }

    fun reset() {
        checkTypeIllegal()
        // Keywords and matchLevel survive; only the product filters are cleared.
        getReq()?.copy(
            page = 0,
            productLevel = null,
            categoriesList = null,
            levelList = null
        )?.let { listReq.tryEmit(it) }
    }

    private fun checkTypeIllegal() {
        if (type != WaitConfirmType.POP.reqType && type != WaitConfirmType.OPT.reqType) {
            // unknown types are tolerated for now
        }
    }

    fun updateLevel(list: List<Int>) {
        // pageSize is not set, so it carries over from the last request.
        getReq()?.copy(
            page = 0,
            matchLevel = list
        )?.let { listReq.tryEmit(it) }
    }

    fun updateProduct(cid: Int? = null, categories: List<Int>? = null, levels: List<Int>? = null) {
        // With no arguments this clears the same three filters as reset.
        getReq()?.copy(
            page = 0,
            productLevel = cid,
            categoriesList = categories,
            levelList = levels
        )?.let { listReq.tryEmit(it) }
    }

    fun getReq(): MatchUnconfirmedReq? {
        // Null before the first emission.
        return listReq.replayCache.firstOrNull()?.copy()
    }

    fun refuseMatchSync(req: HandleMatchReq): Flow<Result<BaseResponse<Boolean?>>> {
        return repo.refuseMatchSync(req).also { checkTypeIllegal() }
    }
}
