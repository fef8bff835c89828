/*
 * Runs the bottom part of a login panel: the privacy checkbox row, the WeChat and Alipay login
 * buttons, and a top privacy row that is hidden while the soft keyboard is up. A button tap must
 * pass the checkbox, then a confirmation dialog that is shown until the user confirms once per
 * platform, then PrivacyAgreeTool, before ThirdLogin starts with this object as its result
 * callback. onThirdLoginResult either saves the token and fires callback, opens BindPhoneActivity,
 * or shows a toast. The host must forward onActivityResult so that a successful bind also fires
 * callback.
 */
package com.qualador.opt.optpublic.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.opt.account.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.alert.AlertButton
import com.qualador.opt.optpublic.base.alert.AlertWindowData
import com.qualador.opt.optpublic.base.alert.show
import com.qualador.opt.optpublic.login.bindphone.BindPhoneActivity
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.tools.thirdlogin.OnThirdLoginResultCallback
import com.qualador.opt.optpublic.tools.thirdlogin.ThirdLogin
import com.qualador.opt.optpublic.tools.thirdlogin.params.AliPayLoginParam
import com.qualador.opt.optpublic.tools.thirdlogin.params.WxLoginParam
import com.qualador.opt.optpublic.tools.thirdlogin.result.AliPayLoginResult
import com.qualador.opt.optpublic.tools.thirdlogin.result.LoginResult
import com.qualador.opt.optpublic.tools.thirdlogin.result.PjtLoginErrorResult
import com.qualador.opt.optpublic.tools.thirdlogin.result.PjtLoginSuccessResult
import com.qualador.opt.optpublic.tools.thirdlogin.result.WxLoginResult
import com.qualador.opt.optpublic.web.support.WebViewConfig

class LoginPanelBottomHelper(
    val activity: BaseActivity,
    val view: View,

    private val onPrivacyCheckListener: ((Boolean) -> Unit)? = null
) : LifecycleObserver, OnThirdLoginResultCallback {
    companion object {
    }
    // 顶部隐私协议布局
    private val llTopPrivacy: LinearLayoutCompat = view.findViewById(R.id.ll_top_privacy)
    // 微信登录按钮
    private val btnLoginByWx: TextView = view.findViewById(R.id.btn_login_by_wechat)

    // 支付宝登录按钮
    private val btnLoginByAlipay: TextView = view.findViewById(R.id.btn_login_by_alipay)

    // 隐私协议勾选
    private val llReadPrivacy: LinearLayoutCompat = view.findViewById(R.id.ll_read_privacy)

    // 隐私协议文本
    private val tvReadPrivacy: TextView = view.findViewById(R.id.tv_read_privacy)

    // 隐私协议勾选状态图标
    private val ivReadPrivacy: ImageView = view.findViewById(R.id.iv_read_privacy)

    // 业务范围工具类
    private val businessScopeHelper by lazy { BusinessScopeHelper(activity) }


    /**
     * The row's starting bottom padding, so onSoftKeyboardHide can put it back after
     * onSoftKeyboardShow replaced it with the keyboard height.
     */
    private var bottomPadding = 0

    /**
     * Starts unchecked for each new instance, so both login buttons stay blocked until the row is
     * tapped.
     */
    private var privacyChecked = false
    /**
     * Fired when a login is finished: a direct success (code 1), an H5 result from the
     * business-scope check, or an OK result back from the bind-phone screen.
     */
    var callback: (() -> Unit)? = null

    init {
        registerAgree(activity, tvReadPrivacy)
        btnLoginByWx.setOnClickListener {
            showConfirmDialogBeforeGo(false)
            SensorsDataTrackUtils2.trackCustomDefinedClick(btnLoginByWx, arrayOf(), "微信")
        }
        btnLoginByAlipay.setOnClickListener {
            showConfirmDialogBeforeGo(true)
            SensorsDataTrackUtils2.trackCustomDefinedClick(btnLoginByAlipay, arrayOf(), "支付宝")
        }
        // Read in init, before any keyboard callback has changed the padding, so the saved value
        // is the layout's own.
        bottomPadding = llReadPrivacy.paddingBottom
        llReadPrivacy.setOnClickListener {
            if (privacyChecked) {
                ivReadPrivacy.setImageResource(com.qualador.opt.account.R.drawable.checkbox_unselected)
            } else {
                ivReadPrivacy.setImageResource(com.qualador.opt.account.R.drawable.checkbox_selected)
            }
            // The icon is picked from the old state before the flip, and the listener gets the new
            // state: tapping while unchecked shows the selected icon and passes true.
            privacyChecked = !privacyChecked
            onPrivacyCheckListener?.invoke(privacyChecked)
        }
    }

    /**
     * Results arrive in onThirdLoginResult because this helper is set as the callback before login
     * is called.
     */
    internal fun goThird(alipay: Boolean) {
        if (alipay) {
            ThirdLogin.useAliPay(activity)
                .setOnThirdLoginResultCallback(this)
                .login(AliPayLoginParam())
        } else {
            ThirdLogin.useWeChat(activity)
                .setOnThirdLoginResultCallback(this)
                .login(WxLoginParam(null, "snsapi_userinfo"))
        }
    }

    /**
     * Each platform has its own flag, and the flag defaults to true. Cancelling the dialog leaves
     * the flag unchanged and starts nothing.
     */
    private fun showConfirmDialogBeforeGo(alipay: Boolean) {
        if (!privacyAgreed()) {
            showToast("请阅读并勾选页面协议")
            return
        }
        val key = if (alipay) "alilogin_need_confirm" else "wxlogin_need_confirm"
        if (SharedPreUtils.getPreference().getBoolean(key, true)) {
            AlertWindowData(
                "提示",
                "您正在使用第三方账号登录，请确认是否跳转？",
                AlertButton("确认", true) {
                    // Clearing the flag before login starts means later taps on this platform skip
                    // the dialog, even if this login then fails.
                    SharedPreUtils.getPreference().edit().putBoolean(key, false).apply()
                    PrivacyAgreeTool.agreePrivacy { goThird(alipay) }
                },
                AlertButton("取消", false)
            ).show(activity)
        } else {
            PrivacyAgreeTool.agreePrivacy { goThird(alipay) }
        }

    }

    /**
     * 软键盘隐藏
     */
    fun onSoftKeyboardHide(height: Int) {
        llTopPrivacy.visibility = View.VISIBLE
        llReadPrivacy.setPadding(llReadPrivacy.paddingLeft, llReadPrivacy.paddingTop, llReadPrivacy.paddingRight, bottomPadding)
    }

    /**
     * 软键盘显示
     */
    fun onSoftKeyboardShow(height: Int) {
        llTopPrivacy.visibility = View.GONE
        // Padding the row by the keyboard height keeps it above the keyboard.
        llReadPrivacy.setPadding(llReadPrivacy.paddingLeft, llReadPrivacy.paddingTop, llReadPrivacy.paddingRight, height)
    }

    // 第三方登录结果
    override fun onThirdLoginResult(result: LoginResult) {
        // Raw WeChat or Alipay results only reach this point as errors, and only their message is
        // shown.
        when (result) {
            is WxLoginResult -> ToastUtils.showToast(result.error.msg)
            is AliPayLoginResult -> ToastUtils.showToast(result.error.msg)
            is PjtLoginSuccessResult -> {
                when (result.data.code) {
                    // The account is already linked. The web view user info is updated only when
                    // both the token model and its accessToken are non-null; the toast and
                    // callback run either way.
                    1 -> {
                        if (result.data.merchantAuthTokenApiModel != null && result.data.merchantAuthTokenApiModel.accessToken != null) {
                            WebViewConfig.config.updateUserInfo(result.data.merchantAuthTokenApiModel.accessToken, result.data.merchantAuthTokenApiModel.merchantId.toString())
                        }
                        ToastUtils.showToast(activity.getString(R.string.third_party_auth_success))
                        callback?.invoke()
                    }
                    2 -> {
                        ToastUtils.showToast(activity.getString(R.string.third_party_auth_success))
                        // No phone is bound yet. The result comes back through onActivityResult
                        // under BIND_PHONE_CODE.
                        BindPhoneActivity.start(activity, result.data.unionId, result.thirdPartyPlatform.name, BIND_PHONE_CODE)
                    }
                    else -> {
                        ToastUtils.showToast(activity.getString(R.string.third_party_auth_failed))
                    }
                }
            }

            is PjtLoginErrorResult -> {
                // The error code goes to the business-scope check: an H5 result counts as a
                // finished login, and the trailing lambda toasts the server message.
                businessScopeHelper.checkBusinessScopeByCode(
                    result.result.code, onH5Result = { callback?.invoke() }) { ToastUtils.showToast(result.result.msg) }
            }
        }
    }

    fun simple() {
        // onSoftKeyboardHide makes this row visible again, so the row only stays hidden until the
        // keyboard next closes.
        llTopPrivacy.visibility = View.GONE
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // A request code other than BIND_PHONE_CODE, or any non-OK result, is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == BIND_PHONE_CODE) {
            callback?.invoke()
        }
    }

    /**
     * This runs only if the host adds the helper as an observer of its lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        ThirdLogin.release(activity)
    }

    fun privacyAgreed() = privacyChecked
}
