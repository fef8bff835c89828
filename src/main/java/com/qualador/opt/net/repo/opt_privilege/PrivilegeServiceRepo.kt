/*
 * Exposes two after-sale goods list requests from PrivilegeServiceApi as Flows of Result-wrapped
 * BaseResponse values. Each method passes its request object to the API inside flowOfResult, with
 * no shared state and no required call order.
 */
package com.qualador.opt.net.repo.opt_privilege

import com.qualador.opt.net.model.opt_privilege.AfterSaleListReq
import com.qualador.opt.net.model.opt_privilege.PopAfterSaleGoodRecentResp
import com.qualador.opt.net.model.opt_privilege.PopAfterSaleGoodsResp
import com.qualador.opt.net.model.opt_privilege.RecentAfterSaleListReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.opt_privilege.PrivilegeServiceApi
import kotlinx.coroutines.flow.Flow

class PrivilegeServiceRepo(
    private val api: PrivilegeServiceApi
) {
    /**
     * 近期售后零部件 列表
     */
    fun afterSalesListRecent(req: RecentAfterSaleListReq): Flow<Result<BaseResponse<List<PopAfterSaleGoodRecentResp>>>> {
        return flowOfResult { api.afterSalesListRecent(req) }
    }

    /**
     * Follows the same pattern as the recent list, but takes an AfterSaleListReq and calls
     * api.afterSalesList, yielding PopAfterSaleGoodsResp items.
     */
    fun getAfterSaleList(req: AfterSaleListReq): Flow<Result<BaseResponse<List<PopAfterSaleGoodsResp>>>> = flowOfResult { api.afterSalesList(req) }
}
