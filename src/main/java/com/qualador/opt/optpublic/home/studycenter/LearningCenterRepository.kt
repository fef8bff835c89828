/*
 * Wraps each LearningCenterApi call in flowOfResult, so callers get a Flow back instead of calling
 * the API directly. Every method passes its argument straight through. None of them adds caching,
 * retries or state of its own; the only shared dependency is the injected API instance.
 */
package com.qualador.opt.optpublic.home.studycenter

import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.home.studycenter.model.ArticleListReq
import com.qualador.opt.optpublic.home.studycenter.model.CommentReq
import com.qualador.opt.optpublic.home.studycenter.model.LearningVideosReq
import com.qualador.opt.optpublic.home.studycenter.model.UpdateLearningStatusReq
import com.qualador.opt.optpublic.home.studycenter.model.UpdateReadStatusReq

/**
 * The API instance is supplied from outside, so the repository can be built over any
 * LearningCenterApi implementation, as the view model does with one created from MyRetrofit.
 */
class LearningCenterRepository(private val learningCenterApi: LearningCenterApi) {

    fun updateLearningStatus(req: UpdateLearningStatusReq) = flowOfResult {
        learningCenterApi.updateLearningStatus(req)
    }

    fun updateReadStatus(req: UpdateReadStatusReq) = flowOfResult {
        learningCenterApi.updateReadStatus(req)
    }

    fun getLearningVideos(req: LearningVideosReq) = flowOfResult {
        learningCenterApi.getLearningVideos(req)
    }

    fun getLearningTags(merchantType: String) = flowOfResult {
        learningCenterApi.getLearningTags(merchantType)
    }

    fun getArticleDetail(articleId: Int) = flowOfResult {
        learningCenterApi.getArticleDetail(articleId)
    }

    fun comment(req: CommentReq) = flowOfResult {
        learningCenterApi.comment(req)
    }

    fun getClassification(schoolChannelId: Int) = flowOfResult {
        learningCenterApi.getClassification(schoolChannelId)
    }

    fun getLearningHome() = flowOfResult {
        learningCenterApi.getLearningHome()
    }

    fun getArticleList(req: ArticleListReq) = flowOfResult {
        learningCenterApi.getArticleList(req)
    }

    fun getRecommend() = flowOfResult {
        learningCenterApi.getRecommend()
    }

}
