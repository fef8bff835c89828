/*
 * A ViewModel that passes learning-center article and classification requests to a repository and
 * returns each result as LiveData. Each call converts the repository's stream with asLiveData and
 * returns a new LiveData, so a caller must observe the value returned by that call.
 */
package com.qualador.opt.optpublic.home.studycenter.merchant.classification

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.home.studycenter.LearningCenterApi
import com.qualador.opt.optpublic.home.studycenter.LearningCenterRepository
import com.qualador.opt.optpublic.home.studycenter.model.ArticleListReq
import com.qualador.opt.optpublic.home.studycenter.model.Classification
import com.qualador.opt.optpublic.home.studycenter.model.LearningVideoModel

class ClassificationViewModel : ViewModel() {

    /**
     * The API and repository are created once per ViewModel instance and shared by both request
     * methods.
     */
    private val service = run {
        val api = MyRetrofit.client.create(LearningCenterApi::class.java)
        LearningCenterRepository(api)
    }

    fun getArticleList(req: ArticleListReq): LiveData<Result<BaseResponse<List<LearningVideoModel>>>> {
        return service.getArticleList(req).asLiveData()
    }

    fun getClassification(classificationId: Int): LiveData<Result<BaseResponse<List<Classification>>>> {
        return service.getClassification(classificationId).asLiveData()
    }
}
