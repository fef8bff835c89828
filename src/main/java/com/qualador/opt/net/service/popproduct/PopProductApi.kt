package com.qualador.opt.net.service.popproduct

import com.qualador.opt.net.model.pop.PopItemLevelResp
import com.qualador.opt.net.model.pop.PopProductListReq
import com.qualador.opt.net.model.pop.PopProductListResponse
import com.qualador.opt.net.model.pop.PopProductReturnDetailResp
import com.qualador.opt.net.model.popdelivery.DeliveryItemRspModel
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 交易平台
 */
interface PopProductApi {

    /**
     * 货源中心
     */

    /**
     * 货源产品筛选项
     */
    @GET("supplier-service/app/filter/item-levels")
    suspend fun loadProductLevel(): Response<BaseResponse<List<PopItemLevelResp>>>

    /**
     * 货源商品列表
     */
    @POST("supply-api/app/pop/product/list")
    suspend fun getPopProductListItems(@Body req: PopProductListReq):Response<BaseResponse<List<PopProductListResponse>>>

    /**
     * 商家退件信息
     */
    @GET("supplier-service/app/return-notes/{returnNoteId}/traces")
    suspend fun loadreturnNotes(@Path("returnNoteId") returnNoteId: String): Response<BaseResponse<List<PopProductReturnDetailResp>>>

    /**
     * 拍品详情
     */
    @GET("supply-api/app/pop/shipments/detail/by-item-no")
    suspend fun loadProductItem(@Query("itemNo") itemNo: String): Response<BaseResponse<DeliveryItemRspModel>>


}
