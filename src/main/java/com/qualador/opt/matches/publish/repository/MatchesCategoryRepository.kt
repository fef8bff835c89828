/*
 * Forwards category, brand and product lookups and a resource-machine check to
 * MatchesCategoryService, one service call per method, each run inside a compatFlowResult or
 * flowOfResult block. No state is held, so calls may come in any order.
 */
package com.qualador.opt.matches.publish.repository

import com.qualador.opt.matches.publish.data.MatchesCategoryService
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.compatFlowResult
import com.qualador.opt.net.net.flowOfResult
import kotlinx.coroutines.flow.Flow

class MatchesCategoryRepository constructor(private val matchesCategoryService: MatchesCategoryService) {

    suspend fun getBrandList(categoryId: Int) = compatFlowResult {
        matchesCategoryService.getBrandList(categoryId)
    }

    suspend fun getCategoryList() = flowOfResult {
        matchesCategoryService.getCategoryList()
    }

    suspend fun getProductList(
        categoryId: Int?,
        brandId: Int?,
        keyWord: String?
    ) = compatFlowResult {
        // The service takes brandId before categoryId, the reverse of this method's parameter
        // order; null arguments are passed through as they are.
        matchesCategoryService.getProductList(brandId, categoryId, keyWord)
    }

    suspend fun isResourceMachine(): Flow<Result<BaseResponse<Boolean>>> = flowOfResult {
        matchesCategoryService.isResourceMachine()
    }

}
