/*
 * Gives the UI the learning-home request as LiveData. A repository wraps the LearningCenterApi
 * created from the Retrofit client, and getLearningHome converts the repository's result with
 * asLiveData, so every call returns a new LiveData that starts its own request once it is
 * observed.
 */
package com.qualador.opt.optpublic.home.studycenter.merchant

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.home.studycenter.LearningCenterApi
import com.qualador.opt.optpublic.home.studycenter.LearningCenterRepository
import com.qualador.opt.optpublic.home.studycenter.model.LearningChannelsResp

class MerchantLearningViewModel : ViewModel() {

    private val service = LearningCenterRepository(
        MyRetrofit.client.create(LearningCenterApi::class.java)
    )

    fun getLearningHome(): LiveData<Result<BaseResponse<LearningChannelsResp>>> {
        return service.getLearningHome().asLiveData()
    }
}
