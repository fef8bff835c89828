/*
 * Retrofit interface declaring the home screen's buy-choice endpoints. Two GET calls ask whether
 * the main-category choice screen should appear and fetch the preference questionnaire. Two POST
 * calls save the chosen main categories and submit the questionnaire answers as JSON bodies. Every
 * result is wrapped as Response<BaseResponse<…>>, so callers can inspect both the HTTP status and
 * the server payload.
 */
package com.qualador.opt.optpublic.home.maincategory.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.home.main.servicehome.bean.SelectMainCategoryReq
import com.qualador.opt.optpublic.home.main.servicehome.bean.SubmitPreferenceChoiceReq
import com.qualador.opt.optpublic.home.main.servicehome.bean.UserPreferenceQuestion
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that builds
 * this interface, and every member is suspend, so it must be called from a coroutine.
 */
interface HomeApi {

    /**
     * 是否显示是否选购主分类界面
     */
    @GET("opt-content/buy-choice/check")
    suspend fun buyChoiceCheck(): Response<BaseResponse<Boolean>>

    /**
     * 获取用户选购偏好问券
     */
    @GET("opt-content/buy-choice/question/list")
    suspend fun getUserPreferenceChoices(): Response<BaseResponse<List<UserPreferenceQuestion>>>

    /**
     * 保存主分类偏好
     */
    @POST("sj-api/opt-content/buy-choice/main-category/save")
    suspend fun setMainCategory(@Body req: SelectMainCategoryReq): Response<BaseResponse<Boolean>>

    /**
     * 提交用户选购偏好问券
     */
    @POST("opt-content/buy-choice/propose-result/match")
    suspend fun submitUserPreferenceSurvey(@Body req: SubmitPreferenceChoiceReq): Response<BaseResponse<String>>

}
