/*
 * Exposes category, brand and series lookups from SearchHelperFilterApi as Flows of Result. Its
 * method names match PublishPreciseCategoryFilterRepo, but the calls go to getCategory, getBrands
 * and getProducts on this api.
 */
package com.qualador.opt.optpublic.categoryfilter.repo

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.categoryfilter.model.CategoryRespModel
import com.qualador.opt.optpublic.categoryfilter.model.SearchHelperBrandModel
import com.qualador.opt.optpublic.categoryfilter.model.SearchHelperSeriesModel
import com.qualador.opt.optpublic.categoryfilter.net.SearchHelperFilterApi

import kotlinx.coroutines.flow.Flow

/**
 * 搜索助手过滤数据仓库
 */
class SearchCategoryFilterRepo(val api: SearchHelperFilterApi) {

    fun getPreciseCategory(): Flow<Result<BaseResponse<List<CategoryRespModel>>>> {
        return flowOfResult { api.getCategory() }
    }

    fun getPreciseBrand(categoryId: Int?):  Flow<Result<BaseResponse<List<SearchHelperBrandModel>>>>{
        // A null categoryId is sent as a null entry in the map, not omitted.
        val param = mapOf("categoryId" to categoryId)
        return flowOfResult { api.getBrands(param) }
    }

    fun getPreciseProducts(categoryId: Int?,brandId: Int?): Flow<Result<BaseResponse<List<SearchHelperSeriesModel>>>>{
        // Despite the method name, the result is a list of SearchHelperSeriesModel.
        val param = mapOf("brandId" to brandId,"categoryId" to categoryId)
        return flowOfResult { api.getProducts(param) }
    }

}
