/*
 * Turns an insured amount typed by the user into a stream of predicted prices. updateAmount writes
 * currentAmount, and getPredictPriceFlow debounces that value and queries the repository chosen by
 * the sale-type flags. Callers must set businessNo, logisticsCoop, setSaleType and isPaipai before
 * amounts arrive, because they are read only when a query starts. insuredListLoading is raised
 * when a request starts and lowered on every value emitted.
 */
package com.qualador.opt.optpublic.insured

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

open class InsuredViewModel : ViewModel() {

    private var isPop: Boolean = true
    var isPaipai = false
    var businessNo: String? = null
    var logisticsCoop: Int? = null

    private val repo by lazy {
        val service = MyRetrofit.getClient().create(InsuredApi::class.java)
        InsuredRepository(service)
    }

    val insuredListLoading = MutableLiveData(false)

    protected val currentAmount = MutableLiveData(InsuredAmount(null))

    fun setSaleType(isPop: Boolean) {
        this.isPop = isPop
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getPredictPriceFlow(): Flow<Number?> {
        // The 400 ms debounce means only the amount that remains after typing pauses is queried,
        // and flatMapLatest drops an in-flight request when a newer amount arrives.
        return currentAmount.asFlow()
            .debounce(400)
            .flatMapLatest { amount ->
                val bizNo = businessNo
                val logisticsCoopId = logisticsCoop
                // A missing amount, business number or logistics id emits null instead of calling
                // the network, and that emission still clears the loading flag in onEach.
                if (amount.isAmountEmpty() || bizNo == null || logisticsCoopId == null) {
                    flowOf(null)
                } else {
                    insuredListLoading.postValue(true)
                    val value = amount.amount ?: 0
                    if (isPop) {
                        if (isPaipai) {
                            repo.getPaiPaiInsured(bizNo, value, logisticsCoopId)
                        } else {
                            repo.getPopInsured(bizNo, value, logisticsCoopId)
                        }
                    } else {
                        repo.getOptInsured(bizNo, value, logisticsCoopId)
                    }.map { result ->
                        (result as? Result.Success)?.data?.data
                    }
                }
            }
            .onEach {
                insuredListLoading.postValue(false)
            }
    }

    fun updateAmount(amount: Int?, force: Boolean = false) {
        val currentVal = currentAmount.value
        // An equal amount is skipped unless force is set, so setting the same value again does not
        // start another query.
        if (currentVal == null || currentVal.amount != amount || force) {
            currentAmount.value = InsuredAmount(amount)
        }
    }

    fun currentAmount() = currentAmount.value?.amount ?: 0

}
