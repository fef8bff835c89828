/*
 * Repository that exposes the sale-scope check as a Flow of Result, wrapping the bare product id
 * in the ProductIdModel request body the API expects before handing the call to flowOfResult.
 */
package com.qualador.opt.pop.poppublish.category.repo

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.pop.poppublish.category.model.ProductIdModel
import com.qualador.opt.pop.poppublish.category.net.PopPreciseCategoryApi
import kotlinx.coroutines.flow.Flow

class PopCategoryRepo(val api: PopPreciseCategoryApi) {

    fun popSaleScopeCheck(productId: Int): Flow<Result<BaseResponse<Boolean>>> = flowOfResult {
        api.popSaleScopeCheck(ProductIdModel(productId))
    }
}
