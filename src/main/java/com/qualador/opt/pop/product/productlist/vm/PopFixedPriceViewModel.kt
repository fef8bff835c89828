/*
 * Turns paged requests for accepted and awaiting-confirmation fixed-price bargains into streams of
 * FixedPriceView for the UI. Callers push a FixedPriceBargainReq through updateAcceptedReq or
 * updateConfirmReq, and each stream raises loadingStatus, queries PopFixedPriceRepo, maps the
 * Result to a view or null, then clears loadingStatus. Failures are reported through errorMsg.
 */
package com.qualador.opt.pop.product.productlist.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.getTotalCount
import com.qualador.opt.optpublic.utils.ktx.mutableSharedFlow
import com.qualador.opt.pop.product.productlist.net.PopFixedPriceRepo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class PopFixedPriceViewModel : ViewModel() {

    private val repo by lazy {
        PopFixedPriceRepo()
    }

    val acceptedReq: MutableSharedFlow<FixedPriceBargainReq> = mutableSharedFlow()

    val confirmReq: MutableSharedFlow<FixedPriceBargainReq> = mutableSharedFlow()

    val loadingStatus = MutableStateFlow(false)

    val errorMsg = MutableLiveData<String?>()

    val waitDealCount = MutableLiveData<Int>()

    val acceptedList = acceptedReq.onEach {
        loadingStatus.value = true
    }.flatMapLatest {
        // Loading maps to null, so collectors must accept null views. totalCount on Success is the
        // size of the returned page, not a server-wide total.
        repo.queryBargainAcceptedList(it).map { result ->
            when(result) {
                is Result.Loading -> null
                is Result.Success -> {
                    FixedPriceView(
                        totalCount = result.data.data.size,
                        pageIndex = it.page,
                        list = result.data.data,
                    )
                }
                is Result.Error -> {
                    // On Error the view keeps the request's page index with a null list.
                    errorMsg.value = result.msg
                    FixedPriceView(
                        totalCount = 0,
                        pageIndex = it.page,
                        list = null,
                    )
                }
            }
        }
    }.onEach {
        loadingStatus.value = false
    }.catch {
        errorMsg.value = it.message
    }.conflate()

    val waitConfirmList = confirmReq.onEach {
        loadingStatus.value = true
    }.flatMapLatest {
        repo.queryBargainWaitConfirmList(it).map { result ->
            when(result) {
                is Result.Loading -> null
                is Result.Success -> {
                    // Only the wait-confirm stream sets waitDealCount, using getTotalCount instead
                    // of the page size.
                    waitDealCount.value = result.data.getTotalCount()
                    FixedPriceView(
                        totalCount = result.data.data.size,
                        pageIndex = it.page,
                        list = result.data.data,
                    )
                }
                is Result.Error -> {
                    errorMsg.value = result.msg
                    FixedPriceView(
                        totalCount = 0,
                        pageIndex = it.page,
                        list = null,
                    )
                }
            }
        }
    }.onEach {
        loadingStatus.value = false
    }.catch {
        errorMsg.value = it.message
    }.conflate()

    /**
     * Nothing is queried until acceptedList is collected, because the flow built from this request
     * stream does not run on its own.
     */
    fun updateAcceptedReq(req: FixedPriceBargainReq) {
        acceptedReq.tryEmit(req.copy())
    }

    fun updateConfirmReq(req: FixedPriceBargainReq) {
        confirmReq.tryEmit(req.copy())
    }

}
