/*
 * Wraps each endpoint of PublishPreciseCategoryFilterApi in a Flow of Result, building the request
 * parameter map from the caller's category and brand ids. Every method passes its api call to
 * flowOfResult as a lambda, and the repo keeps no state of its own beyond the api it was given.
 * Brand lookups take only a category id, and product lookups take both ids. getPreciseCategory and
 * isResourceMachine take no arguments.
 */
package com.qualador.opt.optpublic.categoryfilter.repo

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.categoryfilter.model.BrandRespModel
import com.qualador.opt.optpublic.categoryfilter.model.CategoryRespModel
import com.qualador.opt.optpublic.categoryfilter.model.PreciseGroupRespModel
import com.qualador.opt.optpublic.categoryfilter.model.PreciseProductRespModel
import com.qualador.opt.optpublic.categoryfilter.net.PublishPreciseCategoryFilterApi

import kotlinx.coroutines.flow.Flow

/**
 * 初价工具过滤数据仓库
 */
class PublishPreciseCategoryFilterRepo(val api: PublishPreciseCategoryFilterApi) {

    fun getPreciseBrand(categoryId: Int?) :Flow<Result<BaseResponse<List<BrandRespModel>>>>{
        // A null categoryId stays in the map as a null value under its key rather than being
        // dropped.
        val param = mapOf("categoryId" to categoryId)
        return flowOfResult { api.getPreciseBrand(param) }
    }

    fun getRecommendPreciseBrand(categoryId: Int?) :Flow<Result<BaseResponse<List<BrandRespModel>>>>{
        val param = mapOf("categoryId" to categoryId)
        return flowOfResult { api.getRecommendPreciseBrand(param) }
    }

    fun getRecommendPreciseProducts(categoryId: Int?,brandId: Int?): Flow<Result<BaseResponse<List<PreciseProductRespModel>>>>{
        // Uses the same keys as getPreciseProducts; only the endpoint called differs.
        val param = mapOf("brandId" to brandId,"categoryId" to categoryId)
        return flowOfResult { api.getRecommendPreciseProducts(param) }
    }

    fun getPreciseProducts(categoryId: Int?,brandId: Int?): Flow<Result<BaseResponse<List<PreciseProductRespModel>>>>{
        val param = mapOf("brandId" to brandId,"categoryId" to categoryId)
        return flowOfResult { api.getPreciseProducts(param) }
    }

    fun getPreciseProductsV2(categoryId: Int?,brandId: Int?): Flow<Result<BaseResponse<List<PreciseGroupRespModel>>>>{
        // Unlike the other product lookups, this adds a fixed userType of 2 and returns
        // PreciseGroupRespModel entries instead of PreciseProductRespModel entries.
        val param = mapOf("brandId" to brandId,"categoryId" to categoryId,"userType" to 2)
        return flowOfResult { api.getPreciseProductsV2(param) }
    }

    fun getPreciseCategory(): Flow<Result<BaseResponse<List<CategoryRespModel>>>>{
        return flowOfResult { api.getPreciseCategory() }
    }

    /**
     * The return type is inferred from api.isResourceMachine, so it follows any change to that
     * signature.
     */
    fun isResourceMachine() = flowOfResult {
        api.isResourceMachine()
    }
}
