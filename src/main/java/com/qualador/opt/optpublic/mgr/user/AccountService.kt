/*
 * Declares the account and merchant HTTP endpoints as Retrofit suspend functions. Retrofit
 * generates the implementation, and AccountRepository wraps the contract calls in flows. Each
 * method returns a Response wrapping a BaseResponse, so callers get the HTTP status and the body.
 * Retrofit does not throw on a non-2xx status for this return type.
 */
package com.qualador.opt.optpublic.mgr.user

import com.qualador.opt.net.model.buyer.BusinessContractModel
import com.qualador.opt.net.model.buyer.ContractDetailModel
import com.qualador.opt.net.model.buyer.ContractInfoModel
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that creates
 * this service.
 */
interface AccountService {

    /**
     * 查询商家资质信息
     */
    @GET("sj-api/merchant/properties")
    suspend fun getMerchantPropties(): Response<BaseResponse<MerchantPropties>>

    /**
     * 查询VIP权益
     */
    @POST("sj-api/membership/summary")
    suspend fun getVipEquity(): Response<BaseResponse<VipEquityResp>>

    /**
     * The request object is serialized into the POST body by the converter configured on the
     * Retrofit instance.
     */
    @POST("gatekeeper/aggregation/userCenter")
    suspend fun getMineMergeData(@Body request: RequestUserCenter): Response<BaseResponse<NMineMergeData>>

    /**
     * 查询商家合同信息
     */
    @GET("sj-api/contract/status/v2")
    suspend fun getBusinessContract(): Response<BaseResponse<BusinessContractModel>>

    /**
     * Unlike the v2 status endpoint, this takes no parameters and returns a list of
     * ContractInfoModel; getMerchantContractInfoV3 calls it.
     */
    @POST("sj-api/contract/v3/list")
    suspend fun getBusinessContractV3(): Response<BaseResponse<List<ContractInfoModel>>>

    /**
     * 查询商家合同预览
     */
    @GET("sj-api/contract/v3/preview")
    suspend fun getBusinessContractPreview(@Query("agreementId") agreementId: String): Response<BaseResponse<String>>

    /**
     * 查询商家历史合同
     */
    @GET("sj-api/contract/agreements/expiry")
    suspend fun getHistoryContract(@Query("merchantType") merchantType: Int?): Response<BaseResponse<List<ContractDetailModel>>>

    /**
     * 预检查
     */
    @GET("sj-api/merchant-permit/v2/advance-check")
    suspend fun advanceCheck(): Response<BaseResponse<String>>

    /**
     * 查询报价是否受限
     */
    @GET("recycler-api/quotation/participant/quote/limit/new-recycler")
    suspend fun accountQuotationLimitedBool(): Response<BaseResponse<Boolean>>

    /**
     * 买家合同签署引导检查接口
     */
    @POST("sj-api/buyer/basic-info-and-contract-check")
    suspend fun buyerContractCheckBool(): Response<BaseResponse<Boolean>>

    /**
     * 卖家合同签署引导检查接口
     */
    @POST("sj-api/seller/opt/contract-check")
    suspend fun sellerContractCheckBool(): Response<BaseResponse<Boolean>>

    /**
     * 查询商家皮肤主题
     */
    @POST("sj-api/theme/current")
    suspend fun getCurrentTheme(): Response<BaseResponse<UserTheme>>


    /**
     * 设置商家皮肤主题
     */
    @POST("sj-api/theme/operate")
    suspend fun applyTheme(@Body themeReq: ApplyTheme): Response<BaseResponse<Boolean>>

    /**
     * 查询未读任务数量
     */
    @GET("sj-api/task-activity/un-read/num")
    suspend fun getUnreadTaskCount(): Response<BaseResponse<UnReadTaskCount>>

    /**
     * 开通买家钱包
     */
    @GET("sj-api/v2/account/register-buyer/v2")
    suspend fun openBuyerWallet(): Response<BaseResponse<Any>>

    /**
     * 个人中心我的帐户详情数据
     */
    @GET("sj-api/v2/account/personal-center/account-detail/v2")
    suspend fun personalCenterAccountDetail(): Response<BaseResponse<UserCenterAccountDetail>>


}
