/*
 * Gives the screen layer a Flow of Result for each HomeApi request by passing every call to
 * flowOfResult instead of exposing the suspend API directly. The repository keeps no state apart
 * from the injected HomeApi. Only setMainCategory builds its own request body.
 */
package com.qualador.opt.optpublic.home.maincategory.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.home.main.servicehome.bean.SelectMainCategoryReq
import com.qualador.opt.optpublic.home.main.servicehome.bean.SubmitPreferenceChoiceReq
import com.qualador.opt.optpublic.home.main.servicehome.bean.UserPreferenceQuestion
import kotlinx.coroutines.flow.Flow

/**
 * Each method call builds a new flow through flowOfResult, and the flows share nothing except this
 * service.
 */
class HomeRepository(
    private val apiService: HomeApi
) {

    /**
     * 是否完成了主分类选择
     * @return 返回 非null的 Flow<Result<BaseResponse<Boolean>>>
     */
    fun buyChoiceCheck(): Flow<Result<BaseResponse<Boolean>>> {
        // The suspend call sits inside the lambda, so the request runs only when flowOfResult
        // invokes the block, not when this method returns.
        return flowOfResult { this.apiService.buyChoiceCheck() }
    }

    /**
     * 获取用户选购偏好问卷
     * @return 返回 非null的 Flow<Result<BaseResponse<List<UserPreferenceQuestion>>>>
     */
    fun getUserPreferenceChoices(): Flow<Result<BaseResponse<List<UserPreferenceQuestion>>>> {
        return flowOfResult { this.apiService.getUserPreferenceChoices() }
    }

    /**
     * 保存主分类
     * @return 返回 非null的 Flow<Result<BaseResponse<Boolean>>>
     */
    fun setMainCategory(categoryTypes: List<Int>): Flow<Result<BaseResponse<Boolean>>> {
        // Wraps the raw category type ids in SelectMainCategoryReq, so callers never build the
        // body. An empty list is sent unchanged, because nothing here checks it.
        return flowOfResult { this.apiService.setMainCategory(SelectMainCategoryReq(categoryTypes)) }
    }

    /**
     * 提交用户选购偏好问券
     * @return 返回 非null的 Flow<Result<BaseResponse<String>>>
     */
    fun submitUserPreferenceSurvey(req: SubmitPreferenceChoiceReq): Flow<Result<BaseResponse<String>>> {
        // The caller-built request is passed through untouched, unlike setMainCategory.
        return flowOfResult { this.apiService.submitUserPreferenceSurvey(req) }
    }

}
