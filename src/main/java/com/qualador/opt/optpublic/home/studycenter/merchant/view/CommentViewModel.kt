/*
 * Passes the article vote request through to the learning-center repository, and comment() turns
 * the repository's stream into LiveData that the caller observes for the Boolean response.
 */
package com.qualador.opt.optpublic.home.studycenter.merchant.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.home.studycenter.LearningCenterApi
import com.qualador.opt.optpublic.home.studycenter.LearningCenterRepository
import com.qualador.opt.optpublic.home.studycenter.model.CommentReq

class CommentViewModel : ViewModel() {

    /**
     * Each ViewModel instance builds one repository on a Retrofit-created LearningCenterApi.
     */
    private val service=LearningCenterRepository(
        MyRetrofit.getClient().create(LearningCenterApi::class.java)
    )
    fun comment(req:CommentReq): LiveData<Result<BaseResponse<Boolean>>> = service.comment(req).asLiveData()
}
