/*
 * Exposes the shipment category, brand and product lookup as a Flow: the request map goes
 * unchanged to the API call, which runs inside the block handed to flowOfResult.
 */
package com.qualador.opt.optpublic.categoryfilter.repo

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.categoryfilter.model.ShipmentCategoryRespModel
import com.qualador.opt.optpublic.categoryfilter.net.ShipmentCategoryFilterApi
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body

class ShipmentCategoryFilterRepo(val api: ShipmentCategoryFilterApi) {
    fun getCategoryBrandProduct(@Body map: Map<String, Any>): Flow<Result<BaseResponse<List<ShipmentCategoryRespModel>>>> {
        return flowOfResult {
            api.getCategoryBrandProduct(map)
        }
    }
}
