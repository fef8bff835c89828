/*
 * Builds a LogisticViewModel around a repository picked from the factory's LogisticType, creating
 * the API service from MyRetrofit's client on every create call. externalRepair adds a true flag
 * to the dm repository, and because the when has no else branch, a new LogisticType needs a branch
 * here.
 */
package com.qualador.opt.seller.order.orderdelivery.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qualador.opt.net.core.MyRetrofit

class LogisticModelFactory(private val type: LogisticType) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val apiService = MyRetrofit.client.create(OptLogisticsApi::class.java)
        val logisticRepository = when (this.type) {
            LogisticType.opt -> {
                OptLogisticRepository(apiService)
            }
            LogisticType.dm,
            LogisticType.repair -> {
                DmLogisticRepository(apiService)
            }
            LogisticType.externalRepair -> {
                DmLogisticRepository(apiService, true)
            }
            LogisticType.batch_purchase -> {
                BatchPurchaseLogisticRepository(apiService)
            }
        }
        // modelClass is not checked, so the result is always a LogisticViewModel.
        return LogisticViewModel(logisticRepository) as T
    }
}
