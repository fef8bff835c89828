/*
 * Gives the UI the privacy list by turning UpdateRepo's flow into LiveData. The repository is
 * built on the shared Retrofit client. Each getPrivacyList call returns a new LiveData whose
 * request starts once it is observed.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.optcontent.PrivacyListResp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.repo.sj.UpdateRepo
import com.qualador.opt.net.service.UpdateApi

class PrivacyListViewModel :ViewModel(){

    private val updateRepo = UpdateRepo(MyRetrofit.client.create(UpdateApi::class.java))

    fun getPrivacyList(): LiveData<Result<BaseResponse<List<PrivacyListResp>>>> = updateRepo.getPrivacyList().asLiveData()
}
