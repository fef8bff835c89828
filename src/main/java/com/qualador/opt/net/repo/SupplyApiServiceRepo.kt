/*
 * Exposes three supply-product queries from SupplyProductV3Api, each built by handing one API call
 * to flowOfResult, so callers get a Flow of Result wrapping the BaseResponse. The repository keeps
 * no state of its own. Each method only shapes its arguments, such as turning a ProductType into
 * its value, before delegating.
 */
package com.qualador.opt.net.repo

import com.qualador.opt.net.model.supplyapi.StableSaleRecord
import com.qualador.opt.net.model.supplyapi.SupplyUnionTrace
import com.qualador.opt.net.model.supplyapi.UnionTraceReq
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.model.supplyorder.ProductType
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.supplyorder.SupplyProductV3Api
import kotlinx.coroutines.flow.Flow

class SupplyApiServiceRepo(val supplyProductV3Api: SupplyProductV3Api) {

    fun getProductDetailsV3(productSerialNo: String): Flow<Result<BaseResponse<ProductItem>>> {
        return flowOfResult{supplyProductV3Api.getProductDetailsV3(productSerialNo)}
    }


    /**
     * Defaults mean a call with only type and productNo asks for page 0 with a null goodNo.
     */
    fun getProductUnionTrace(
        type: ProductType,
        productNo: String,
        goodNo: String? = null,
        page: Int = 0
    ): Flow<Result<BaseResponse<List<SupplyUnionTrace>>>> {
        return flowOfResult {
            // All arguments are packed into one UnionTraceReq, with the enum sent as type.value.
            supplyProductV3Api.getUnionTrace(
                UnionTraceReq(
                    productType = type.value,
                    productNo = productNo,
                    goodNo = goodNo,
                    page = page
                )
            )
        }
    }


    fun getStableRecord(
        itemNo: String,
        productType: ProductType
    ): Flow<Result<BaseResponse<List<StableSaleRecord>>>> {
        // itemNo and the type's value are passed positionally, in that order.
        return flowOfResult { supplyProductV3Api.getStableRecord(itemNo,productType.value) }
    }

}
