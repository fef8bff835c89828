/*
 * Turns category-filter lookups into result-wrapped calls. Each method builds a request from its
 * arguments, usually as a map keyed by parameter names, and passes the API call to flowOfResult.
 * The class keeps no state of its own besides the api.
 */
package com.qualador.opt.optpublic.categoryfilter.repo

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.categoryfilter.model.PreciseBrandRespModel
import com.qualador.opt.optpublic.categoryfilter.model.PreciseCategoryRespModel
import com.qualador.opt.optpublic.categoryfilter.model.PreciseGroupRespModel
import com.qualador.opt.optpublic.categoryfilter.model.PreciseProductRespModel
import com.qualador.opt.optpublic.categoryfilter.net.PublishPopCategoryFilterApi

class PublishPopCategoryFilterRepo(val api: PublishPopCategoryFilterApi) {

    /**
     * 获取品牌
     */
    fun getPreciseBrands(categoryId:Int) = flowOfResult {
        api.loadPreciseBrands(mapOf("categoryId" to categoryId))
    }

    /**
     * 获取分类
     */
    fun getPreciseCategory() = flowOfResult {
        api.loadPreciseCategory()
    }

    /**
     * 获取型号
     */
    fun getPreciseProducts(categoryId:Int,brandId:Int) = flowOfResult {
        api.loadPreciseProducts(mapOf("brandId" to brandId,"categoryId" to categoryId))
    }

    /**
     * 获取型号
     */
    fun getPreciseProductsV2(categoryId:Int,brandId:Int) = flowOfResult {
        // Sends the same keys as getPreciseProducts plus "userType", fixed at 1; for example,
        // category 5 and brand 9 send brandId 9, categoryId 5 and userType 1.
        api.loadPreciseProductsV2(mapOf("brandId" to brandId,"categoryId" to categoryId,"userType" to 1))
    }

    /**
     * 机构货源品牌
     */
    fun getRecommendPreciseBrands(categoryId:Int) = flowOfResult {
        // Uses the same single-key map as getPreciseBrands but calls a different endpoint.
        api.loadRecommendPreciseBrands(mapOf("categoryId" to categoryId))
    }

    /**
     *  机构货源型号
     */
    fun getRecommendPreciseProducts(categoryId:Int,brandId: Int) = flowOfResult {
        // Same brandId and categoryId map as getPreciseProducts, sent to the recommend endpoint.
        api.loadRecommendPreciseProducts(mapOf("brandId" to brandId,"categoryId" to categoryId))
    }

    /**
     * 是否为机构资源选机器
     */
    fun isResourceMachine() = flowOfResult {
        // Takes no arguments, so nothing is put into a map.
        api.isResourceMachine()
    }
}
