/*
 * Chooses how the user signs in, then finishes on every path. A stored third-party union id sends
 * the user to phone binding. Otherwise, the shared isOneKeyLoginExc flag allows only one one-key
 * attempt at a time. If getting the phone number or opening the one-key page fails, it opens the
 * normal login page and clears the flag.
 */
package com.qualador.opt.optpublic.login.onekey

import android.os.Bundle
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.isOneKeyLoginExc
import com.qualador.opt.optpublic.login.LoginActivity

/**
 * 授权页面
 */
class LinkLoginActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //已有第三方授权，跳转绑定手机
        if (TokenSpUtils.getThirdPartyUnionId().isNotEmpty()) {
            DeepLinkContract.bindPhone()
            finish()
            return
        }
        val service = OneKeyLogin(this, loginMethod)
        showProgressLoading()
        // An attempt is already running, so this instance closes without starting another.
        if (isOneKeyLoginExc) {
            finish()
            return
        }
        // Set before the asynchronous call, so an activity launched meanwhile sees it and exits.
        isOneKeyLoginExc = true
        service.getPhoneNumber {
            hideProgressLoading()
            if (!it) {
                launchNormalLoginPage()
                isOneKeyLoginExc = false
                finish()
            } else {
                service.toOneKeyLoginPage { result ->
                    if (!result) {
                        launchNormalLoginPage()
                        isOneKeyLoginExc = false
                    }
                    finish()
                }
            }
        }
    }

    private fun launchNormalLoginPage() {
        LoginActivity.open(this@LinkLoginActivity, loginMethod)
    }

    /**
     * Read once from the intent extras; -1 when the extra or the intent is absent.
     */
    private val loginMethod: Int by lazy { intent?.extras?.let { it.getInt("loginMethod", -1) } ?: -1 }
}
