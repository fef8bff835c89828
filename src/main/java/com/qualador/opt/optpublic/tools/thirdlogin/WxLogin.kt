/*
 * Runs WeChat authorization and turns its reply into a login result. login checks the SDK handle,
 * that WeChat is installed and that a scope is set, then sends an auth request. The reply arrives
 * later as a WxOriginalLoginResult event on the main thread. On success the returned code is
 * passed to afterGetThirdResult; otherwise the callback gets a WxLoginResult with the matching
 * error. The constructor registers the instance on the default EventBus, so release must be called
 * to unregister it.
 */
package com.qualador.opt.optpublic.tools.thirdlogin

import com.qualador.opt.net.model.sjapi.ThirdPartyPlatform
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.tools.thirdlogin.params.WxLoginParam
import com.qualador.opt.optpublic.tools.thirdlogin.result.WxLoginError
import com.qualador.opt.optpublic.tools.thirdlogin.result.WxLoginResult
import com.qualador.opt.optpublic.tools.thirdlogin.result.WxOriginalLoginResult
import com.qualador.paymodule.wxpay.WeChatHelper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WxLogin(activity: BaseActivity) : SimpleLoginImpl<WxLoginParam>(activity) {
    init {
        // Every registered instance receives each posted reply event, so an instance left
        // unreleased still reacts to later logins.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResultEvent(result: WxOriginalLoginResult) {
        // Any code other than the four listed falls to UNKNOWN.
        when (result.respFromWx.errCode) {
            BaseResp.ErrCode.ERR_OK -> // 授权成功
                afterGetThirdResult(ThirdPartyPlatform.WECHAT, result.respFromWx.code)
            BaseResp.ErrCode.ERR_USER_CANCEL -> // 用户取消
                callback?.onThirdLoginResult(WxLoginResult(WxLoginError.USER_CANCEL))
            BaseResp.ErrCode.ERR_AUTH_DENIED -> // 用户拒绝授权
                callback?.onThirdLoginResult(WxLoginResult(WxLoginError.AUTH_DENIED))
            BaseResp.ErrCode.ERR_UNSUPPORT -> callback?.onThirdLoginResult(WxLoginResult(WxLoginError.UNSUPPORT))
            else -> callback?.onThirdLoginResult(WxLoginResult(WxLoginError.UNKNOWN))
        }
    }
    override fun login(param: WxLoginParam) {
        // With no SDK handle the method returns without calling back, so the caller gets no result
        // at all.
        val wxApi = WeChatHelper.getWxApi() ?: return
        if (!wxApi.isWXAppInstalled) {
            callback?.onThirdLoginResult(
                WxLoginResult(
                    WxLoginError.WECHAT_APP_NOT_INSTALLED
                )
            )
            return
        }
        // isEmpty rejects only "", so a scope of spaces is still sent.
        if(param.scope.isEmpty()){
            callback?.onThirdLoginResult(
                    WxLoginResult(
                            WxLoginError.PARAM_INVALID
                    )
            )
            return
        }

        val req = SendAuth.Req()
        req.scope = param.scope
        // state may be null, since WxLoginParam defaults it to null.
        req.state = param.state
        wxApi.sendReq(req)
    }

    override fun release() {
        EventBus.getDefault().unregister(this)
    }
}
