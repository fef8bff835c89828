package com.qualador.opt.net.service.opt_privilege

import com.qualador.opt.net.model.opt_privilege.AfterSaleListReq
import com.qualador.opt.net.model.opt_privilege.PopAfterSaleGoodRecentResp
import com.qualador.opt.net.model.opt_privilege.PopAfterSaleGoodsResp
import com.qualador.opt.net.model.opt_privilege.RecentAfterSaleListReq
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * description ：页面特权服务接口
 */
interface PrivilegeServiceApi {

    /**
     * 订单详情-售后明细（正在申请或者已经完结的售后）
     */
    @POST("opt-privilege/after-sales/list")
    suspend fun afterSalesList(
        @Body req: AfterSaleListReq
    ): Response<BaseResponse<List<PopAfterSaleGoodsResp>>>

    /**
     * 订单详情-显示违规明细
     */
    @POST("opt-privilege/after-sales/pending-fine")
    suspend fun afterSalesListRecent(
        @Body req: RecentAfterSaleListReq
    ): Response<BaseResponse<List<PopAfterSaleGoodRecentResp>>>

}
