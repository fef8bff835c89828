/*
 * Runs the Alipay authorization flow and turns its outcome into a login result. Auth info comes
 * from the view model and goes to the Alipay SDK's AuthTask on the IO dispatcher. The returned
 * status and code are then sorted into either a backend login or an error. A success status and
 * success code with a non-empty auth code go to afterGetThirdResult, which exchanges the code with
 * the server. Each other combination reports one AliPayLoginError through the callback, which must
 * be set beforehand or the result is dropped.
 */
package com.qualador.opt.optpublic.tools.thirdlogin

import com.qualador.opt.net.model.sjapi.ThirdPartyPlatform
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.tools.thirdlogin.params.AliPayLoginParam
import com.qualador.opt.optpublic.tools.thirdlogin.result.AliPayLoginError
import com.qualador.opt.optpublic.tools.thirdlogin.result.AliPayLoginResult
import com.qualador.opt.optpublic.tools.thirdlogin.result.AliPayResultCode
import com.qualador.opt.optpublic.tools.thirdlogin.result.AliPayResultStatus
import com.qualador.opt.optpublic.tools.thirdlogin.result.AuthResult
import com.alipay.sdk.app.AuthTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AliPayLogin(activity: BaseActivity) : SimpleLoginImpl<AliPayLoginParam>(activity) {

    override fun login(param: AliPayLoginParam) {
        // The auth info arrives through LiveData observed on the activity's lifecycle, so the SDK
        // call starts only once that response reaches the activity; it.data is the string passed
        // to authV2.
        viewModel.getAliPayAuthInfo().observe(activity, activity.safeResultObserver {
            activity.uiScope().launch {
                // The coroutine suspends here while authV2 runs on the IO dispatcher, then resumes
                // in uiScope, so every callback below runs there.
                val authResult = async { authV2(it.data) }.await()
                when {
                    // Status and code must both be success here; for example, a success status
                    // with an ACCOUNT_FROZEN code falls through to the next branch.
                    authResult.resultStatus == AliPayResultStatus.SUCCESS.status && authResult.resultCode == AliPayResultCode.SUCCESS.code -> {
                        // A null or empty code is reported as INVALID_AUTH_CODE rather than sent
                        // to the server.
                        if (!authResult.authCode.isNullOrEmpty()) {
                            afterGetThirdResult(
                                ThirdPartyPlatform.ALIPAY,
                                authResult.authCode!!
                            )
                        } else {
                            callback?.onThirdLoginResult(AliPayLoginResult(AliPayLoginError.INVALID_AUTH_CODE))
                        }
                    }
                    // With a success status but a non-success code, the code picks the error:
                    // frozen account, system exception, or UNKNOWN for anything else.
                    authResult.resultStatus == AliPayResultStatus.SUCCESS.status -> {
                        when {
                            authResult.resultCode == AliPayResultCode.SUCCESS.code -> {
                                //授权成功
                            }
                            authResult.resultCode == AliPayResultCode.ACCOUNT_FROZEN.code -> {
                                callback?.onThirdLoginResult(AliPayLoginResult(AliPayLoginError.ACCOUNT_FROZEN))
                            }
                            authResult.resultCode == AliPayResultCode.SYSTEM_EXCEPTION.code -> {
                                callback?.onThirdLoginResult(AliPayLoginResult(AliPayLoginError.SYSTEM_EXCEPTION))
                            }
                            else -> {
                                callback?.onThirdLoginResult(AliPayLoginResult(AliPayLoginError.UNKNOWN))
                            }
                        }
                    }
                    // From here on the status alone picks the error, whatever the code holds.
                    authResult.resultStatus == AliPayResultStatus.SYSTEM_EXCEPTION.status -> {
                        callback?.onThirdLoginResult(AliPayLoginResult(AliPayLoginError.SYSTEM_EXCEPTION))
                    }
                    authResult.resultStatus == AliPayResultStatus.NET_ERROR.status -> {
                        callback?.onThirdLoginResult(AliPayLoginResult(AliPayLoginError.CONNECT_FAILED))
                    }

                    authResult.resultStatus == AliPayResultStatus.USER_CANCEL.status -> {
                        callback?.onThirdLoginResult(AliPayLoginResult(AliPayLoginError.USER_CANCEL))
                    }
                    else -> {
                        // For an unrecognized status the code decides, and a SUCCESS code still
                        // yields UNKNOWN because the status did not confirm it.
                        when {
                            authResult.resultCode == AliPayResultCode.SUCCESS.code -> {
                                callback?.onThirdLoginResult(AliPayLoginResult(AliPayLoginError.UNKNOWN))
                            }
                            authResult.resultCode == AliPayResultCode.ACCOUNT_FROZEN.code -> {
                                callback?.onThirdLoginResult(AliPayLoginResult(AliPayLoginError.ACCOUNT_FROZEN))
                            }
                            authResult.resultCode == AliPayResultCode.SYSTEM_EXCEPTION.code -> {
                                callback?.onThirdLoginResult(AliPayLoginResult(AliPayLoginError.SYSTEM_EXCEPTION))
                            }
                            else -> {
                                callback?.onThirdLoginResult(AliPayLoginResult(AliPayLoginError.UNKNOWN))
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * 获取授权结果
     *
     * @param authInfo
     */
    private suspend fun authV2(authInfo: String?): AuthResult {
        // AuthTask.authV2 blocks until the Alipay flow finishes, so it runs off the UI thread.
        return withContext(Dispatchers.IO) {
            val authTask = AuthTask(activity)
            // 调用授权接口，获取授权结果
            val result = authTask.authV2(authInfo, true)
            // The SDK's raw result is wrapped in AuthResult, whose resultStatus, resultCode and
            // authCode drive the branching in login.
            AuthResult(result, false)
        }
    }

    override fun release() {
    }

}
