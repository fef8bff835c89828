package com.qualador.opt.user

import androidx.lifecycle.LiveData
import com.qualador.libservice.IService
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.user.data.model.CaptchaLoginReq
import com.qualador.opt.user.data.model.MerchantBaseInfo
import com.qualador.opt.user.data.model.MerchantProperties
import com.qualador.opt.user.data.model.RefreshTokenResp
import com.qualador.opt.user.data.model.RegisterReq
import com.qualador.opt.user.data.model.ThirdPartyLoginBindReq
import com.qualador.opt.user.data.model.ThirdPartyLoginReq
import com.qualador.opt.user.data.model.ThirdPartyLoginResp
import kotlinx.coroutines.flow.Flow

/**
 * 用户服务
 */
interface OptUserService : IService {
    /**
     * Mobile Auth-帐号密码登录
     * POST /sj-api/auth/login
     * @param account 帐号
     * @param pwd     密码
     */
    fun loginByAccount(account: String, pwd: String): LiveData<Result<BaseResponse<RefreshTokenResp>>>

    /**
     * 三方:登陆
     * @param req ThirdPartyLoginReq
     * @return LiveData<Result<BaseResponse<ThirdPartyLoginResp>>>
     */
    fun loginByThirdParty(req: ThirdPartyLoginReq): LiveData<Result<BaseResponse<ThirdPartyLoginResp>>>

    /**
     * 三方:绑定登陆帐号
     * @param req ThirdPartyLoginBindReq
     * @return LiveData<Result<BaseResponse<RefreshTokenResp>>>
     */
    fun thirdPartyLoginBind(req: ThirdPartyLoginBindReq): LiveData<Result<BaseResponse<RefreshTokenResp>>>

    /**
     * 验证码登陆
     * @param req CaptchaLoginReq
     * @return LiveData<Result<BaseResponse<RefreshTokenResp>>>
     */
    fun loginByCaptcha(req: CaptchaLoginReq): LiveData<Result<BaseResponse<RefreshTokenResp>>>

    /**
     * 验证码注册
     * @param req RegisterReq
     * @return LiveData<Result<BaseResponse<RefreshTokenResp>>>
     */
    fun registerByCaptcha(req: RegisterReq): LiveData<Result<BaseResponse<RefreshTokenResp>>>

    /**
     * 发送登录验证码
     * @param mobile 手机号
     * @return LiveData<Result<BaseResponse<Boolean>>>
     */
    fun sendMobileLoginSms(mobile: String): LiveData<Result<BaseResponse<Boolean>>>

    /**
     *发送注册短信
     * @param req String
     * @return LiveData<Result<BaseResponse<Boolean>>>
     */
    fun sendRegisterMessage(req: String): LiveData<Result<BaseResponse<Boolean>>>

    /**
     * 获取AccessToken.
     */
    fun getAccessToken(): String

    /**
     * 获取RefreshToken.
     */
    fun getRefreshToken(): String

    /**
     * 添加token刷新监听
     *
     * @param listener
     */
    fun addOnTokenUpdateListener(listener: (String) -> Unit)

    /**
     * 移除token刷新监听
     *
     * @param listener
     */
    fun removeOnTokenUpdateListener(listener: (String) -> Unit)

    /**
     * Mobile Auth-刷新token
     * POST /sj-api/auth/refresh-token
     * @sample
     * {
     *   "code": 0,
     *   "data": {
     *     "access": "需要用户使用的Token",
     *     "refresh": "刷新Token使用的"
     *   },
     *   "msg": "<string>"
     * }
     */
    suspend fun refreshTokenSync()

    /**
     * 一键登录
     */
    fun oneKeyLogin(appId: String, token: String): LiveData<Result<BaseResponse<RefreshTokenResp>>>

    /**
     * 注销
     */
    fun logout(): LiveData<Result<BaseResponse<Boolean>>>

    /**
     * 注册个推
     */
    fun registerGeTuiPushCid(cid: String)

    /**
     * 获取商家名称.
     */
    fun getMerchantName(): String

    /**
     * 获取商家ID.
     */
    fun getMerchantId(): Int

    /**
     * 获取商家基础信息.
     */
    val merchantBaseInfo: MerchantBaseInfo

    /**
     * 获取商家属性.
     *
     * @return
     */
    val merchantProperties: MerchantProperties

    /**
     * 添加商家基础信息更新监听
     */
    fun addMerchantInfoUpdateListener(listener: (MerchantBaseInfo) -> Unit)

    /**
     * 移除商家基础信息更新监听
     */
    fun removeMerchantInfoUpdateListener(listener: (MerchantBaseInfo) -> Unit)

    /**
     * 提供业务方向网络请求，更新商家基础信息.
     */
    fun updateMerchantBaseInfo(): LiveData<MerchantBaseInfo>

    /**
     * Flow form of updateMerchantBaseInfo, for callers that collect from a coroutine rather than
     * observe a LiveData. Both return MerchantBaseInfo directly, with no Result or BaseResponse
     * wrapper, unlike the login calls above. So a caller gets no error state from this return
     * value. Merchant data can also be read without a request through getMerchantBaseInfo, or
     * pushed through addMerchantInfoUpdateListener. Kotlin compares function types by instance, so
     * removing a listener needs the same lambda object that was added. A fresh lambda literal with
     * the same body does not match and is not removed.
     */
    fun updateMerchantBaseInfoOfFlow(): Flow<MerchantBaseInfo>
}
