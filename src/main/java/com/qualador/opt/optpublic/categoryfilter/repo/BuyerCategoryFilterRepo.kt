/*
 * Each of the three methods places one OrderCategoryFilterApi call in the block given to
 * flowOfResult. Callers get a Flow of Result wrapping a BaseResponse that holds an ArrayList of
 * brand, category or product models. The repo keeps no state beyond the api, and no call depends
 * on another.
 */
package com.qualador.opt.optpublic.categoryfilter.repo

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.categoryfilter.model.BuyerOrderProductCategoryResp
import com.qualador.opt.optpublic.categoryfilter.model.OrderBrandRespModel
import com.qualador.opt.optpublic.categoryfilter.model.OrderProductRespModel
import com.qualador.opt.optpublic.categoryfilter.net.OrderCategoryFilterApi
import kotlinx.coroutines.flow.Flow

class BuyerCategoryFilterRepo(val api: OrderCategoryFilterApi) {
    fun getBrands(): Flow<Result<BaseResponse<ArrayList<OrderBrandRespModel>>>> = flowOfResult {
        api.getOverallBrand()
    }

    fun getCategory(): Flow<Result<BaseResponse<ArrayList<BuyerOrderProductCategoryResp>>>> = flowOfResult {
        api.getOverallCategory()
    }

    /**
     * Both ids are non-null Ints packed into a map under the keys brandId and categoryId, so every
     * request carries both. This differs from the other repos, which pass ids as separate nullable
     * arguments.
     */
    fun getModels(categoryId: Int, brandId: Int): Flow<Result<BaseResponse<ArrayList<OrderProductRespModel>>>> = flowOfResult {
        api.getOverallProducts(mapOf("brandId" to brandId, "categoryId" to categoryId))
    }
}
