/*
 * Exposes four merchant contract queries as flows for callers. Each method passes a suspending
 * lambda that calls one AccountService endpoint to flowOfResult and returns the Flow it builds.
 * Arguments are forwarded unchanged.
 */
package com.qualador.opt.optpublic.mgr.user

import com.qualador.opt.net.model.buyer.BusinessContractModel
import com.qualador.opt.net.model.buyer.ContractDetailModel
import com.qualador.opt.net.model.buyer.ContractInfoModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import kotlinx.coroutines.flow.Flow

class AccountRepository(private val api: AccountService) {

    /**
     * Wraps the v2 contract status endpoint, which returns a single BusinessContractModel.
     */
    fun getMerchantContractInfo(): Flow<Result<BaseResponse<BusinessContractModel>>> =
        flowOfResult { api.getBusinessContract() }

    fun getMerchantContractInfoV3(): Flow<Result<BaseResponse<List<ContractInfoModel>>>> =
        flowOfResult { api.getBusinessContractV3() }

    /**
     * agreementId is sent as the agreementId query parameter of the v3 preview request.
     */
    fun getMerchantContractPreview(agreementId: String): Flow<Result<BaseResponse<String>>> = flowOfResult {
        api.getBusinessContractPreview(agreementId)
    }

    fun getMerchantHistoryContract(merchantType: Int?): Flow<Result<BaseResponse<List<ContractDetailModel>>>> =
        flowOfResult {
            api.getHistoryContract(merchantType)
        }
}
