/*
 * Each of the three methods builds a request model and passes the api call to flowOfResult, which
 * returns a Flow of Result around a BaseResponse list. Every request model takes
 * ApiConstant.getGameRoundDocument(isBeauty) as its first field, so the same isBeauty flag selects
 * that value for brands, categories and products alike. Any nullable ids come after it. The api is
 * the only state held.
 */
package com.qualador.opt.optpublic.categoryfilter.repo

import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.categoryfilter.model.BrandRespModel
import com.qualador.opt.optpublic.categoryfilter.model.HomeBrandReqModel
import com.qualador.opt.optpublic.categoryfilter.model.HomeCategoryReqModel
import com.qualador.opt.optpublic.categoryfilter.model.HomeCategoryRespModel
import com.qualador.opt.optpublic.categoryfilter.model.HomeGroupRespModel
import com.qualador.opt.optpublic.categoryfilter.model.HomeProductReqModel
import com.qualador.opt.optpublic.categoryfilter.net.HomeCategoryFilterApi
import kotlinx.coroutines.flow.Flow

class HomeCategoryFilterRepo(val api: HomeCategoryFilterApi) {

    fun getPreciseBrand(isBeauty: Boolean, categoryId: Int?): Flow<Result<BaseResponse<List<BrandRespModel>>>> = flowOfResult {
        // The lookup sits inside the block given to flowOfResult, so it runs only when that block
        // runs, together with the api call.
        val request = HomeBrandReqModel(ApiConstant.getGameRoundDocument(isBeauty), categoryId)
        api.getPreciseBrand(request)
    }

    fun getPreciseCategory(isBeauty: Boolean): Flow<Result<BaseResponse<List<HomeCategoryRespModel>>>> = flowOfResult {
        val request = HomeCategoryReqModel(ApiConstant.getGameRoundDocument(isBeauty))
        api.getPreciseCategory(request)
    }

    fun getPreciseProducts(isBeauty: Boolean, categoryId: Int?, brandId: Int?): Flow<Result<BaseResponse<List<HomeGroupRespModel>>>> = flowOfResult {
        // HomeProductReqModel takes the getGameRoundDocument result first, then categoryId, then
        // brandId, and null ids are passed through as they are.
        val request = HomeProductReqModel(ApiConstant.getGameRoundDocument(isBeauty), categoryId, brandId)
        api.getPreciseProducts(request)
    }
}
