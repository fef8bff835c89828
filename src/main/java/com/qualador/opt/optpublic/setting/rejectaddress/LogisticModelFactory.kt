/*
 * Builds a LogisticViewModel on an OptLogisticRepository that uses a RegionCityApi from
 * MyRetrofit, and returns it cast to the requested ViewModel class.
 */
package com.qualador.opt.optpublic.setting.rejectaddress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.service.RegionCityApi

class LogisticModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val api = MyRetrofit.getClient().create(RegionCityApi::class.java)
        val logicRepository = OptLogisticRepository(api)
        return LogisticViewModel(logicRepository) as T
    }
}
