/*
 * Exposes learning-centre and merchant-contract requests to screens as LiveData by calling
 * asLiveData on the repository flows. Each getter builds a new flow and a new LiveData on every
 * call, so a screen that calls one twice observes two independent requests. asLiveData collects
 * the flow while the LiveData has active observers.
 */
package com.qualador.opt.optpublic.home.studycenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.buyer.ContractInfoModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.home.studycenter.model.LearningVideosReq
import com.qualador.opt.optpublic.home.studycenter.model.Tag
import com.qualador.opt.optpublic.home.studycenter.model.UpdateLearningStatusReq
import com.qualador.opt.optpublic.mgr.user.AccountRepository
import com.qualador.opt.optpublic.mgr.user.AccountService

class LearningCenterViewModel : ViewModel() {
    val topTags = MutableLiveData<List<Tag>>()

    private val service: LearningCenterRepository = MyRetrofit.client.create(LearningCenterApi::class.java).let {
        LearningCenterRepository(it)
    }

    fun updateLearningStatus(req: UpdateLearningStatusReq) = service.updateLearningStatus(req).asLiveData()

    fun getVideos(req: LearningVideosReq) = service.getLearningVideos(req).asLiveData()

    fun getTags(merchantType: String) = service.getLearningTags(merchantType).asLiveData()

    fun getArticleDetail(articleId: Int) = service.getArticleDetail(articleId).asLiveData()

    /**
     * Built lazily, so the account service is created only when getBusinessContractV3 is first
     * called, while the learning-centre repository above is built together with the view model.
     */
    private val repo: AccountRepository by lazy {
        MyRetrofit.createService(AccountService::class.java).let {
            AccountRepository(it)
        }
    }


    fun getBusinessContractV3(): LiveData<Result<BaseResponse<List<ContractInfoModel>>>> = repo.getMerchantContractInfoV3().asLiveData()

}
