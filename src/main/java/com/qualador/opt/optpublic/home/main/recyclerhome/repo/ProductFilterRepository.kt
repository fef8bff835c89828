/*
 * Fetches the property filters for one product as a Flow of Result holding a list of
 * ProductPropertyModel. The request pairs a document value chosen by
 * ApiConstant.getGameRoundDocument(isBeauty) with the product id and goes through
 * ProductFilterService inside flowOfResult.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.repo

import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.home.main.recyclerhome.data.ProductPropertyModel
import com.qualador.opt.optpublic.home.main.recyclerhome.data.ProductPropertyReq
import com.qualador.opt.optpublic.home.main.recyclerhome.net.ProductFilterService
import kotlinx.coroutines.flow.Flow

class ProductFilterRepository(
        private val productFilterService: ProductFilterService,
) {
    fun getPropertyFilter(productId:Int, isBeauty: Boolean): Flow<Result<BaseResponse<List<ProductPropertyModel>>>> = flowOfResult {
        // The document comes first and productId second, in the order the request constructor
        // takes them.
        productFilterService.getPropertyFilter(ProductPropertyReq(ApiConstant.getGameRoundDocument(isBeauty),productId))
    }
}
