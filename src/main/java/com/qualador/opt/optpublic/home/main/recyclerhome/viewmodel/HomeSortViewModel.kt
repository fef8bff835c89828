/*
 * Exposes sort-type configuration to the UI. It builds a HomeSortService from the shared Retrofit
 * client once, wraps it in HomeSortRepository, and turns the repository's Flow into LiveData for
 * each request.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.home.main.recyclerhome.data.SortConfig
import com.qualador.opt.optpublic.home.main.recyclerhome.net.HomeSortService
import com.qualador.opt.optpublic.home.main.recyclerhome.repo.HomeSortRepository

class HomeSortViewModel : ViewModel() {

    private val homeSortRepository: HomeSortRepository

    init {
        val homeSortService = MyRetrofit.client.create(HomeSortService::class.java)
        homeSortRepository = HomeSortRepository(homeSortService)
    }

    /**
     * Each call creates a new LiveData, and the refresh flag is passed to the repository
     * unchanged.
     */
    fun getSortTypes(refresh: Boolean): LiveData<Result<BaseResponse<SortConfig>>> {
        return homeSortRepository.getSortTypes(refresh).asLiveData()
    }

}
