/*
 * Android ViewModel that builds a YunStoreApi from the shared Retrofit client, wraps it in a
 * YunStoreRepo and forwards binding and lookup calls to it, returning the repository flows
 * directly or as LiveData.
 */
package com.qualador.opt.pop.poppublish.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.pop.poppublish.YunStoreRepo
import com.qualador.opt.pop.poppublish.net.YunPersonnelModel
import com.qualador.opt.pop.poppublish.net.YunStoreApi

import kotlinx.coroutines.flow.Flow

class YunStoreViewModel : ViewModel() {

    private val yunStoreRepository: YunStoreRepo

    init {
        val api = MyRetrofit.getClient().create(YunStoreApi::class.java)
        yunStoreRepository = YunStoreRepo(api)
    }

    /**
     * Each call asks the repository for its flow again; asLiveData collects it only while the
     * LiveData has active observers.
     */
    fun bindYunPersonnel(ciphertext: String): LiveData<Result<BaseResponse<YunPersonnelModel>>> =
        yunStoreRepository.bindYunPersonnel(ciphertext).asLiveData()


    fun bindYunPersonnelFlow(ciphertext: String): Flow<Result<BaseResponse<YunPersonnelModel>>> =
        yunStoreRepository.bindYunPersonnel(ciphertext)

    fun getYunJdxInfo(jdxCode: String): Flow<Result<BaseResponse<YunPersonnelModel>>> =
        yunStoreRepository.getJdxInfo(jdxCode)

}
