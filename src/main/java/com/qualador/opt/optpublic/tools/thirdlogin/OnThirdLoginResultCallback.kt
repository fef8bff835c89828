/*
 * Receives the outcome of a third-party login attempt, success or error, from IThirdLogin
 * implementations.
 */
package com.qualador.opt.optpublic.tools.thirdlogin

import com.qualador.opt.optpublic.tools.thirdlogin.result.LoginResult

interface OnThirdLoginResultCallback {
    /**
     * 登录结果回调函数
     * @param result 登录结果，可能是成功，也可能是出错（如用户取消操作、网络请求失败等）
     */
    fun onThirdLoginResult(result: LoginResult)
}
