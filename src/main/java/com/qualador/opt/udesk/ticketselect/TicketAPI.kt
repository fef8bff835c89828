/*
 * Retrofit suspend endpoints that post a query body and get back a BaseResponse-wrapped list. Each
 * returns the raw Response, so a non-2xx status arrives as a value rather than an exception and
 * the HTTP code must be checked before using the body. Most endpoints take TicketReq, and
 * getBuyProduct takes BuyProductReq.
 */
package com.qualador.opt.udesk.ticketselect

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.udesk.model.BuyProductDocument
import com.qualador.opt.udesk.model.BuyProductReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TicketAPI {
    /**尽快验货*/
    @POST("supplier-api/customer/can-apply-inspection")
    suspend fun urgeQualityCheck(@Body req: TicketReq): Response<BaseResponse<List<TicketProductResp>>>

    /**
     * Sends the same TicketReq as the inspection query but yields order-level TicketReceiveResp
     * rows instead of product rows.
     */
    @POST("supplier-api/customer/can-apply-receive")
    suspend fun urgeReceive(@Body req: TicketReq): Response<BaseResponse<List<TicketReceiveResp>>>

    /**购买商品-购买商品下所有的*/
    @POST("recycler-api/recycler-order/product/all")
    suspend fun getBuyProduct(@Body req: BuyProductReq): Response<BaseResponse<List<BuyProductDocument>>>

    /**加急退货*/
    @POST("supplier-api/customer/can-apply-return")
    suspend fun urgeReturn(@Body req: TicketReq): Response<BaseResponse<List<TicketProductResp>>>

    /**代拍证据*/
    @POST("supplier-api/customer/can-apply-video")
    suspend fun evidenceDaiPai(@Body req: TicketReq): Response<BaseResponse<List<TicketProductResp>>>

    /**
     * Same path and body as evidenceDaiPai, but under a different service prefix.
     */
    @POST("supply-api/customer/can-apply-video")
    suspend fun evidencePPDM(@Body req: TicketReq): Response<BaseResponse<List<TicketProductResp>>>

    @POST("supply-pop-api/app/customer/can-apply-video")
    suspend fun evidencePop(@Body req: TicketReq): Response<BaseResponse<List<TicketProductResp>>>

}
