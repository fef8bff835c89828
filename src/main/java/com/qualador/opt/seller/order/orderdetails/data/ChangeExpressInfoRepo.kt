/*
 * Turns two network calls, a logistics company lookup and a logistics change, into flows of Result
 * built by flowOfResult. The change call goes through the injected API, while the company lookup
 * goes through a separately created supplier service.
 */
package com.qualador.opt.seller.order.orderdetails.data

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.LogisticsCompanyDataRespModel
import com.qualador.opt.net.model.supplier.LogisticsCompanyReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.SupplierApi
import kotlinx.coroutines.flow.Flow

class ChangeExpressInfoRepo(private val changeExpressInfoApi: ChangeExpressInfoApi) {

    /**
     * Built on first access, so a caller that only modifies logistics never creates this service.
     */
    private val supplierApi by lazy {
        MyRetrofit.createService(SupplierApi::class.java)
    }

    fun getLogisticsCompanyGet(req: LogisticsCompanyReq): Flow<Result<BaseResponse<List<LogisticsCompanyDataRespModel>>>> {
        return flowOfResult {
            supplierApi.getLogisticsCompany(req)
        }
    }

    fun getLogisticsModify(data: LogisticsModifyReq): Flow<Result<BaseResponse<Boolean>>> {
        return flowOfResult {
            changeExpressInfoApi.getLogisticsModify(data)
        }
    }


}
