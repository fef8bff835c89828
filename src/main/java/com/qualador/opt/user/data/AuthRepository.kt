/*
 * Exposes merchant authentication and account calls (password, SMS-code, third-party and one-key
 * login, registration, token refresh, merchant info, logout and cid registration) as flows. Every
 * method builds its request from its arguments, calls the matching MerchantApi method inside a
 * flowOfResult block, and returns the resulting Flow of Result wrapping the server's BaseResponse.
 * The repository holds no state besides the injected api, and it imposes no call order itself.
 */
package com.qualador.opt.user.data

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.user.data.model.CaptchaLoginReq
import com.qualador.opt.user.data.model.CidReq
import com.qualador.opt.user.data.model.MerchantBaseInfoResp
import com.qualador.opt.user.data.model.MerchantContractStatusResp
import com.qualador.opt.user.data.model.MerchantProperties
import com.qualador.opt.user.data.model.MobileReq
import com.qualador.opt.user.data.model.RefreshTokenResp
import com.qualador.opt.user.data.model.RegisterReq
import com.qualador.opt.user.data.model.ThirdPartyLoginBindReq
import com.qualador.opt.user.data.model.ThirdPartyLoginReq
import com.qualador.opt.user.data.model.ThirdPartyLoginResp
import kotlinx.coroutines.flow.Flow

/**
 * 认证仓库，负责与服务器的认证相关交互
 */
class AuthRepository(private val api: MerchantApi) {

    /**
     * 账号登录
     */
    fun loginByAccount(userName: String, pwd: String): Flow<Result<BaseResponse<RefreshTokenResp>>> {
        // Credentials go as a map with the literal keys "userName" and "passWord". These strings
        // are not checked at compile time, so a misspelling only shows up in the request that is
        // sent.
        return flowOfResult {
            api.loginByAccount(mapOf("userName" to userName, "passWord" to pwd))
        }
    }

    /**
     * 发送手机登录验证码
     */
    fun sendMobileLoginSms(mobile: String): Flow<Result<BaseResponse<Boolean>>> {
        return flowOfResult {
            // The mobile number is passed as a bare string, unlike sendRegisterMessage, which
            // wraps it in MobileReq.
            api.sendMobileLoginSms(mobile)
        }
    }

    /**
     * 手机验证码登录
     */
    fun loginByCaptcha(req: CaptchaLoginReq): Flow<Result<BaseResponse<RefreshTokenResp>>> {
        return flowOfResult {
            api.loginByCaptcha(req)
        }
    }


    /**
     * 三方登录
     */
    fun loginByThirdParty(req: ThirdPartyLoginReq): Flow<Result<BaseResponse<ThirdPartyLoginResp>>> {
        return flowOfResult {
            // Returns ThirdPartyLoginResp rather than a token response; thirdPartyLoginBind is the
            // third-party call here that yields RefreshTokenResp.
            api.thirdPartyLogin(req)
        }
    }

    /**
     * 刷新Token
     */
    fun refreshToken(refreshToken: String): Flow<Result<BaseResponse<RefreshTokenResp>>> {
        return flowOfResult {
            // The refresh token is sent in a single-entry map under the key "refreshToken".
            api.refreshToken(mapOf("refreshToken" to refreshToken))
        }
    }

    /**
     * 获取商家基础信息
     */
    fun getBaseInfo(): Flow<Result<BaseResponse<MerchantBaseInfoResp>>> {
        return flowOfResult {
            api.getBaseInfo()
        }
    }

    /**
     * 获取商家入驻信息
     */
    fun getMerchantEntry(): Flow<Result<BaseResponse<MerchantContractStatusResp>>> {
        return flowOfResult {
            api.getMerchantEntry()
        }
    }

    /**
     * 注册接口
     */
    fun registerByCaptcha(req: RegisterReq): Flow<Result<BaseResponse<RefreshTokenResp>>> {
        return flowOfResult {

            api.registerByCaptcha(req)
        }
    }

    /**
     * 三方登录绑定
     */
    fun thirdPartyLoginBind(req: ThirdPartyLoginBindReq): Flow<Result<BaseResponse<RefreshTokenResp>>> {
        return flowOfResult {
            api.thirdPartyLoginBind(req)
        }
    }

    /**
     * 发送注册短信
     */
    fun sendRegisterMessage(req: String): Flow<Result<BaseResponse<Boolean>>> {
        return flowOfResult {
            // The req argument is the mobile number; it is wrapped in MobileReq before the call.
            api.sendRegisterMessage(MobileReq(req))
        }
    }

    /**
     * 获取商家登记属性信息
     */
    fun getMerchantProperties(): Flow<Result<BaseResponse<MerchantProperties>>> {
        return flowOfResult {
            api.getMerchantProperties()
        }
    }

    /**
     * 一键登录
     */
    fun oneKeyLogin(appId: String, token: String): Flow<Result<BaseResponse<RefreshTokenResp>>> {
        return flowOfResult {
            // appId and token are sent together in one map under the keys "appId" and "token".
            api.oneKeyLogin(mapOf("appId" to appId, "token" to token))
        }
    }

    /**
     * 登出接口
     */
    fun logout(): Flow<Result<BaseResponse<Boolean>>> {
        return flowOfResult {
            api.logout()
        }
    }

    /**
     * 登记cid
     */
    fun registerCid(cid: String): Flow<Result<BaseResponse<Any>>> {
        return flowOfResult {
            // The cid is wrapped in CidReq, the same request shape destroyCid sends, and the
            // response body type is left as Any.
            api.registerCid(CidReq(cid))
        }
    }

    /**
     * 注销cid
     */
    fun destroyCid(cid: String): Flow<Result<BaseResponse<Any>>> {
        return flowOfResult {
            api.destroyCid(CidReq(cid))
        }
    }

}
