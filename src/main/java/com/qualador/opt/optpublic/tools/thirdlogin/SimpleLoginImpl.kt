/*
 * Base for third-party logins: holds the result callback and an activity-scoped
 * ThirdPartyLoginViewModel. Subclasses get a platform auth code in login, then call
 * afterGetThirdResult. That method shows loading, sends the login request and reports success or
 * error through the callback.
 */
package com.qualador.opt.optpublic.tools.thirdlogin

import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.qualador.opt.net.model.sjapi.ThirdPartyPlatform
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.viewmodel.ThirdPartyLoginViewModel
import com.qualador.opt.optpublic.tools.thirdlogin.params.LoginParam
import com.qualador.opt.optpublic.tools.thirdlogin.result.PjtLoginErrorResult
import com.qualador.opt.optpublic.tools.thirdlogin.result.PjtLoginSuccessResult
import com.qualador.opt.user.data.model.ThirdPartyLoginReq
import com.qualador.opt.user.data.model.ThirdPartyLoginResp

abstract class SimpleLoginImpl<in P : LoginParam>(val activity: BaseActivity) :
    IThirdLogin<P> {

    protected var callback: OnThirdLoginResultCallback? = null
    /**
     * Comes from the activity's ViewModelProvider, so login instances on the same activity share
     * one view model.
     */
    protected val viewModel: ThirdPartyLoginViewModel =
        ViewModelProvider(activity).get(ThirdPartyLoginViewModel::class.java)

    /**
     * 获取到第三方登录结果后
     * @param platform ThirdPartyPlatform
     * @param authCode 授权码
     */
    fun afterGetThirdResult(platform: ThirdPartyPlatform, authCode: String) {
        activity.showProgressLoading()
        val result = viewModel.thirdPartyLogin(
            ThirdPartyLoginReq(
                authCode,
                platform.platformName,
                platform.clientId
            )
        )
        // Observed on the process lifecycle owner rather than the activity, so the result is still
        // delivered while the activity is stopped.
        result.observe(ProcessLifecycleOwner.get(), Observer {
            activity.hideProgressLoading()
            if (it is Result.Error) callback?.onThirdLoginResult(PjtLoginErrorResult(it))
            // The casts assume a BaseResponse wrapping a ThirdPartyLoginResp; any other shape
            // throws ClassCastException.
            if (it is Result.Success) callback?.onThirdLoginResult(
                PjtLoginSuccessResult(
                    (it.data as BaseResponse<*>).data as ThirdPartyLoginResp,
                    platform
                )

            )
            // Detaches after the first emission, so loading is hidden and the callback fires once
            // per request.
            result.removeObservers(ProcessLifecycleOwner.get())
        })
    }

    override fun setOnThirdLoginResultCallback(callback: OnThirdLoginResultCallback): IThirdLogin<P> =
        apply {
            // apply returns this, allowing chains such as
            // setOnThirdLoginResultCallback(cb).login(param).
            this.callback = callback
        }
}
