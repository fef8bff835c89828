/*
 * Each of the three methods passes one CommonCategoryFilterApi call to flowOfResult, which returns
 * a Flow of Result around a BaseResponse list. The methods are independent of one another, and the
 * api is the only state held.
 */
package com.qualador.opt.optpublic.categoryfilter.repo

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.categoryfilter.model.BrandRespModel
import com.qualador.opt.optpublic.categoryfilter.model.CategoryRespModel
import com.qualador.opt.optpublic.categoryfilter.model.ProductRespModel
import com.qualador.opt.optpublic.categoryfilter.net.CommonCategoryFilterApi
import kotlinx.coroutines.flow.Flow

class CommonCategoryFilterRepo(val api: CommonCategoryFilterApi) {

    /**
     * categoryId is nullable and handed to the api unchanged, so the api call decides what a null
     * id means.
     */
    fun getPreciseBrand(categoryId: Int?): Flow<Result<BaseResponse<List<BrandRespModel>>>> = flowOfResult {
        api.getPreciseBrand(categoryId)
    }

    fun getPreciseCategory(): Flow<Result<BaseResponse<List<CategoryRespModel>>>> = flowOfResult {
        api.getPreciseCategory()
    }

    /**
     * Both ids go through as given and either may be null.
     */
    fun getPreciseProducts(categoryId: Int?, brandId: Int?): Flow<Result<BaseResponse<List<ProductRespModel>>>> = flowOfResult {
        api.getPreciseProducts(categoryId, brandId)
    }
}
