package com.qualador.opt.optpublic.home.main.mine.data

import com.qualador.opt.net.model.buyer.OrderPackageListRespModel
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * App我的页面 相关接口
 */
interface AppMineApiService {

    /**
     * 查询钱包异常状态
     */
    @GET("sj-api/payment-order/count-record")
    suspend fun checkWalletExceptionStatus(): Response<BaseResponse<MineWalletStatusRespModel>>

    /**
     * 通过物流单号获取包裹信息
     */
    @GET("recycler-order-api/package/deliverNo")
    suspend fun obtainPkgNo(@Query("deliverNo") deliverNo: String): Response<BaseResponse<OrderPackageListRespModel>>

    /**
     * # 标识消息已读
     */
    @POST("sj-api/merchant/mark-business-regist-notification-read")
    suspend fun readMarkBusinessRegist(): Response<BaseResponse<Any>>

    /**
     * ### 获取采购单数量
     */
    @POST("recycler-api/recycler-order/count")
    suspend fun getBuyerOrderCount(): Response<BaseResponse<List<NAppMineBuyerOrderCountRespData>>>

    /**
     * ### 获取用户等级权益信息
     */
    @GET("/afl-opt-home/customer-info/query_level")
    suspend fun getUserVipLevel(): Response<BaseResponse<UserLevelRespModel>>
}
