/*
 * Turns three repository flows into LiveData via asLiveData for the home screen.
 */
package com.qualador.opt.optpublic.home.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit

class HomeAlertViewModel : ViewModel() {

    /**
     * Each ViewModel instance creates its own HomeAlertApi proxy from MyRetrofit.client.
     */
    private val homeAlertRepo = HomeAlertRepo(MyRetrofit.client.create(HomeAlertApi::class.java))

    //已结算进度
    fun getSettledProgress() = homeAlertRepo.getSettledProgress().asLiveData()

    //待确认数量和金额
    fun getShangpaiNum() = homeAlertRepo.getShangpaiNum().asLiveData()

    //获取鉴定报价次数
    fun getSimpleInfo() = homeAlertRepo.getSimpleInfo().asLiveData()

}
