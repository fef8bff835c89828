/*
 * Hosts the phone and account login screens in one container and switches between them by showing
 * one fragment and hiding the other, keeping both attached. The mode comes from the "loginMethod"
 * extra, read on create and on every new intent, with PreLoginCache as the fallback. The fragments
 * ask for a switch through the two listener interfaces this activity implements. Activity results
 * go to both fragments.
 */
package com.qualador.opt.optpublic.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.extension.hideKeyBoard
import com.qualador.framelibrary.utils.ACache
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.opt.account.R
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.login.accountlogin.AccountLoginFragment
import com.qualador.opt.optpublic.login.phonelogin.PhoneLoginFragment

class LoginActivity : BaseActivity(), PhoneLoginFragment.OnSwitchToAccountLoginListener, AccountLoginFragment.OnSwitchToPhoneLoginListener {

    companion object {

        /**
         * The default of -1 selects neither mode, so switchLoginMethod falls back to the cached
         * pre-login mode.
         */
        fun open(context: Context, loginMethod: Int = -1) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("loginMethod", loginMethod)
            context.startActivity(intent)
        }

    }

    /**
     * The lazy delegate keeps one instance for the activity's life, so the isAdded and isHidden
     * checks in both switch methods refer to the same fragment each time.
     */
    private val phoneLoginFragment by lazy { PhoneLoginFragment.newInstance() }

    private val accountLoginFragment by lazy { AccountLoginFragment.newInstance() }

    // 0 = phone login, 1 = account login, otherwise fall back to the cached pre-login mode
    private fun switchLoginMethod(intent: Intent?) {
        // A null intent or missing extras gives null, and an absent key gives -1. Both, like any
        // value other than 0 or 1 (for example 5), reach the cached fallback.
        val loginMethod = intent?.extras?.getInt("loginMethod", -1)
        when (loginMethod) {
            0 -> switchToPhoneLogin()
            1 -> switchToAccountLogin()
            else -> {
                if (PreLoginCache.getPreLoginMode(this) == 0) {
                    switchToPhoneLogin()
                } else {
                    switchToAccountLogin()
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both fragments get every result, whichever one is visible, so each must ignore request
        // codes it did not start.
        accountLoginFragment.onActivityResult(requestCode, resultCode, data)
        phoneLoginFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_logins)
        StatusBarUtils.setTransparentStatusBar(this)
        registerEventBus()

        // Cookies and the ACache store are cleared before a login mode is chosen.
        MyRetrofit.removeAllCookie()
        ACache.get(FrameCore.getContext()).clear()

        switchLoginMethod(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        switchLoginMethod(intent)
    }

    override fun switchToAccountLogin() {
        hideKeyBoard()
        val supportFragmentManager = supportFragmentManager
        // The first call adds both fragments, so later switches only change visibility and neither
        // fragment is recreated.
        supportFragmentManager.beginTransaction().run {
            if (!phoneLoginFragment.isAdded) {
                add(R.id.fragment_container, phoneLoginFragment, "phone_login_fragment")
                hide(phoneLoginFragment)
            }
            if (!accountLoginFragment.isAdded) {
                add(R.id.fragment_container, accountLoginFragment, "account_login_fragment")
                show(accountLoginFragment)
            }
            // isAdded stays false until the committed transaction runs, so on the first call this
            // check and the next one do not fire. Only later calls reach them.
            if (accountLoginFragment.isAdded && accountLoginFragment.isHidden) {
                show(accountLoginFragment)
            }
            if (phoneLoginFragment.isAdded && !phoneLoginFragment.isHidden) {
                hide(phoneLoginFragment)
            }
            commit()
        }
    }

    /**
     * Mirrors switchToAccountLogin with the roles swapped: on the first call it adds both
     * fragments with account hidden, and afterwards it only shows phone and hides account.
     */
    override fun switchToPhoneLogin() {
        hideKeyBoard()
        val supportFragmentManager = supportFragmentManager
        supportFragmentManager.beginTransaction().run {
            if (!accountLoginFragment.isAdded) {
                add(R.id.fragment_container, accountLoginFragment, "account_login_fragment")
                hide(accountLoginFragment)
            }
            if (!phoneLoginFragment.isAdded) {
                add(R.id.fragment_container, phoneLoginFragment, "phone_login_fragment")
                show(phoneLoginFragment)
            }
            if (phoneLoginFragment.isAdded && phoneLoginFragment.isHidden) {
                show(phoneLoginFragment)
            }
            if (accountLoginFragment.isAdded && !accountLoginFragment.isHidden) {
                hide(accountLoginFragment)
            }
            commit()
        }
    }

    /**
     * The body is empty and super is not called, so the back button does not close the login
     * screen.
     */
    override fun onBackPressed() {
    }

}
