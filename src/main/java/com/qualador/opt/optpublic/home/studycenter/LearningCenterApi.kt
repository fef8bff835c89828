/*
 * Declares the learning-center HTTP endpoints as Retrofit suspend functions. Each one returns a
 * Retrofit `Response` wrapping a `BaseResponse`, so callers can check the HTTP result and the
 * payload separately. GET calls pass their input as query parameters, and POST calls send a
 * request object as the body. Paths are relative and resolve against the base URL of the Retrofit
 * instance that creates this interface.
 */
package com.qualador.opt.optpublic.home.studycenter

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.home.studycenter.model.ArticleListReq
import com.qualador.opt.optpublic.home.studycenter.model.Classification
import com.qualador.opt.optpublic.home.studycenter.model.CommentReq
import com.qualador.opt.optpublic.home.studycenter.model.LearningChannelsResp
import com.qualador.opt.optpublic.home.studycenter.model.LearningVideoModel
import com.qualador.opt.optpublic.home.studycenter.model.LearningVideosReq
import com.qualador.opt.optpublic.home.studycenter.model.RecommendResp
import com.qualador.opt.optpublic.home.studycenter.model.Tag
import com.qualador.opt.optpublic.home.studycenter.model.UpdateLearningStatusReq
import com.qualador.opt.optpublic.home.studycenter.model.UpdateReadStatusReq

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LearningCenterApi {

    @GET("sj-api/learning-center/home")
    suspend fun getLearningHome(): Response<BaseResponse<LearningChannelsResp>>//获取首页

    /**
     * The id is sent as the `articleId` query parameter and the payload is a single
     * `LearningVideoModel`.
     */
    @GET("sj-api/learning-center/v2/article/detail")
    suspend fun getArticleDetail(@Query("articleId") articleId: Int): Response<BaseResponse<LearningVideoModel>>//获取文章详情

    @POST("sj-api/learning-center/article/comment")
    suspend fun comment(@Body req: CommentReq): Response<BaseResponse<Boolean>>//评论

    /**
     * Uses the non-v2 list path and shares its result model with `getArticleList`.
     */
    @POST("sj-api/learning-center/article/list")
    suspend fun getLearningVideos(@Body req: LearningVideosReq): Response<BaseResponse<List<LearningVideoModel>>>//获取视频列表

    /**
     * The request carries the article id and target status, and the payload is a Boolean result.
     */
    @POST("sj-api/learning-center/article/learning-progress-update")
    suspend fun updateLearningStatus(@Body req: UpdateLearningStatusReq): Response<BaseResponse<Boolean>>//更新学习状态

    @POST("sj-api/learning-center/advice-content/update-read-status")
    suspend fun updateReadStatus(@Body req: UpdateReadStatusReq): Response<BaseResponse<Boolean>>//更新已读状态

    /**
     * `merchantType` is sent as a query string.
     */
    @GET("sj-api/learning-center/article/quick-tags")
    suspend fun getLearningTags(@Query("merchantType") merchantType: String): Response<BaseResponse<List<Tag>>>//获取快捷搜索词



    @GET("sj-api/learning-center/v2/advice-card")
    suspend fun getRecommend(): Response<BaseResponse<RecommendResp>>//获取课程推荐

    @GET("sj-api/learning-center/v2/article/classifications")
    suspend fun getClassification(@Query("schoolChannelId") schoolChannelId: Int): Response<BaseResponse<List<Classification>>>//获取文章分类
    /**
     * The v2 list takes an `ArticleListReq` body and returns `LearningVideoModel` items.
     */
    @POST("sj-api/learning-center/v2/article/list")
    suspend fun getArticleList(@Body req: ArticleListReq): Response<BaseResponse<List<LearningVideoModel>>>//文章列表
}
