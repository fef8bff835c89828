package com.qualador.opt.optpublic.login.onekey

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.libservice.lazyService
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseErrorHandler
import com.qualador.opt.optpublic.databinding.OneKeyLoginLayoutBinding
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.deeplink.DeepLinkPushRoute
import com.qualador.opt.optpublic.eventbus.LoginFinishEvent
import com.qualador.opt.optpublic.eventbus.ReactNativeEmitterEvent
import com.qualador.opt.optpublic.home.main.isOneKeyLoginExc
import com.qualador.opt.optpublic.login.LoginActivity
import com.qualador.opt.optpublic.login.PrivacyAgreeTool
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.optpublic.web.support.WebViewConfig
import com.qualador.opt.user.OptUserService
import com.qualador.opt.user.data.model.RefreshTokenResp
import com.qualador.pjt.loading.MyProgressDialog
import com.cmic.gen.sdk.auth.GenAuthnHelper
import com.cmic.gen.sdk.auth.GenTokenListener
import com.cmic.gen.sdk.view.GenAuthThemeConfig
import com.cmic.gen.sdk.view.GenLoginAuthActivity
import com.cmic.gen.sdk.view.GenLoginClickListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.json.JSONException
import org.json.JSONObject

class OneKeyLogin(val activity: Activity, val loginMethod: Int) {

    private val userService: OptUserService by lazyService(OptUserService::class.java)

    private val mGenAuthnHelper: GenAuthnHelper = GenAuthnHelper.getInstance(activity.applicationContext)

    private var loginPageInCallback: ((Boolean) -> Unit)? = null

    private val viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application).create(OneKeyLoginViewModel::class.java)
    private var apiLiveData: LiveData<Result<BaseResponse<RefreshTokenResp>>>? = null

    private val themeConfigBuilder: GenAuthThemeConfig.Builder

    private var loadingDialog: Dialog? = null

    private var authContext: Context? = null

    private var mListener: GenTokenListener? = null

    init {
        // 授权页拉起结果，通知调用方是否成功进入授权页
        mGenAuthnHelper.setPageInListener { code, result ->
            if ("200087" == code) {
                loginPageInCallback?.invoke(true)
            } else {
                loginPageInCallback?.invoke(false)
            }
        }
        // 获取授权页面的布局文件
        val layoutInflater = LayoutInflater.from(activity)
        val oneKeyBinding = OneKeyLoginLayoutBinding.inflate(layoutInflater, null, false)

        // 返回按钮监听
        oneKeyBinding.ivBack.setOnClickListener { quit() }

        //其他方式登陆
        oneKeyBinding.otherWayBtn.setOnClickListener {
            LoginActivity.open(activity, loginMethod)
            SensorSet.trackClick(it, "其他方式登录", GenLoginAuthActivity::class.java.canonicalName)
        }

        // 授权页面相关配置

        themeConfigBuilder = GenAuthThemeConfig.Builder().setClauseStatusColor(ContextCompat.getColor(activity, R.color.white))
            .setClauseLayoutResID(R.layout.privacy_toolbar, "iv_left_close_icon")
            .setNavTextColor(ContextCompat.getColor(activity, R.color.color_333333))
            .setStatusBar(Color.parseColor("#00FFFFFF"), true)
            .setAuthContentView(oneKeyBinding.root.apply { layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT) })
            .setFitsSystemWindows(false)
            .setNumberSize(30, true)
            .setNumberColor(ContextCompat.getColor(activity, R.color.color_333333))
            .setNumFieldOffsetY(312)
            .setLogBtnImgPath("login_btn_bg")
            .setLogBtnText(
                "本机号码一键登录",
                ContextCompat.getColor(activity, R.color.btn_green), 16, false
            ).setLogBtnOffsetY(386).setLogBtn(351, 44).setCheckTipText("").setNavHidden(true)
            .setLogBtnClickListener(object : GenLoginClickListener {
                override fun onLoginClickStart(context: Context, jsonObject: JSONObject?) {
                    authContext = context
                    obtainLoadingDialog(context)?.show()
                }

                override fun onLoginClickComplete(context: Context, jsonObject: JSONObject?) {

                }

            }).setGenCheckBoxListener { _, _ ->
            }.setGenAuthLoginListener { _, _ ->
                showToast("请阅读并勾选页面协议")
            }.setGenCheckedChangeListener {

            }.setCheckBoxImgPath("checkbox_selected", "checkbox_unselected", 18, 18).setPrivacyState(false)

            .setPrivacyAlignment(
                "我已充分理解优品汇是一个二手商品商业贸易采购平台，而非面向消费者的消费购买市场，我同意并已清晰理解以下文件中各项条款：" +
                        "优品汇隐私政策" + "软件许可使用协议" + "速购坊买家服务协议" + "$$" + "运营商条款" + "$$",
                "优品汇隐私政策",
                WebApi.privacyPolicyUrl,
                "软件许可使用协议",
                WebApi.appPermissionUrl,
                "速购坊买家服务协议",
                WebApi.buyerServiceUrl,
                null,
                null
            )
            // 设置隐私条款的文字大小与颜色
            .setPrivacyText(12, ContextCompat.getColor(activity, R.color.color_666666), ContextCompat.getColor(activity, R.color.color_1DB6F0), false, true)
            .setPrivacyMargin(16, 16).setPrivacyOffsetY_B(24)
            .setCheckBoxLocation(0)
            .setAppLanguageType(0)
            .setBackButton(true)
            .setWebDomStorage(true)

        mGenAuthnHelper.setAuthThemeConfig(themeConfigBuilder.build())

        EventBus.getDefault().register(this)
    }

    internal fun execLogin(token: String) {
        apiLiveData = viewModel.oneKeyLogin(getAppId(), token)
        apiLiveData?.observe(ProcessLifecycleOwner.get()) {
            if (it is Result.Success) {
                if (it.data.data.tokenExpiresIn <= 0) {
                    handleError(Result.Error(401, "请重新登录"))
                    LoginActivity.open(activity, loginMethod)
                    quit()
                    loadingDialog?.dismiss()
                    apiLiveData?.removeObservers(ProcessLifecycleOwner.get())
                    return@observe
                }
                // intent to next page
                onLoginSuccess()
                trackLogin(true)
            } else if (it is Result.Error) {
                handleError(it)
                trackLogin(false)
                LoginActivity.open(activity, loginMethod)
                quit()
            }
            loadingDialog?.dismiss()
            apiLiveData?.removeObservers(ProcessLifecycleOwner.get())
        }
    }

    private fun handleError(e: Result.Error) {
        if (e.exception != null) {
            BaseErrorHandler.handleError(e.exception)
        } else {
            ToastUtils.showToast("${e.code} ${e.msg}")
        }
    }

    private fun intentToMainActivity() {
        EventBus.getDefault().post(LoginFinishEvent())
        EventBus.getDefault().post(ReactNativeEmitterEvent("ReactNativeAppLoginEmitter"))
        if (!AppStatus.isMainAlive) {
            DeepLinkContract.mainTab(0).asUri()?.launch()
        }
        DeepLinkPushRoute.parseCacheUri()
    }

    private fun onLoginSuccess() {
        WebViewConfig.getConfig().updateUserInfo(userService.getAccessToken(), userService.getMerchantId().toString())
        intentToMainActivity()
        isOneKeyLoginExc = false
    }

    private fun quit() {
        mGenAuthnHelper.quitAuthActivity()
        isOneKeyLoginExc = false
    }

    /**
     * 统计登录
     */
    private fun trackLogin(isSuccess: Boolean) {
        authContext?.let {
            SensorSet.trackClick(View(it), "一键登录", GenLoginAuthActivity::class.java.canonicalName)
        }
    }

    /**
     * 获取APPId
     */
    fun getAppId(): String {
        return WebApi.oneLoginAppId
    }

    /**
     * 获取AppKey
     */
    fun getAppKey(): String {
        return WebApi.oneLoginAppKey
    }

    /**
     * 预取号用于加快拉起授权页面
     */
    fun getPhoneNumber(listener: ((Boolean) -> Unit)?) {
        mGenAuthnHelper.getPhoneInfo(getAppId(), getAppKey(), { _, result ->
            result?.let {
                try {
                    when (result.optInt("resultCode")) {
                        103000 -> listener?.invoke(true)
                        200020 -> {
                            apiLiveData?.removeObservers(ProcessLifecycleOwner.get())
                        }
                        else -> listener?.invoke(false)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }, 1111)
    }

    /**
     * 初始化 登录提示
     */
    fun obtainLoadingDialog(context: Context): Dialog? {
        if (loadingDialog == null) {
            loadingDialog = MyProgressDialog(context).apply {
                setMsg("正在登录...")
            }
        }
        return loadingDialog
    }

    /**
     * 收到登录完成事件：关闭授权页并取消 eventbus 注册
     */
    @Subscribe
    fun registerLogin(event: LoginFinishEvent) {
        quit()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 跳转到一键登陆登陆页面
     */
    fun toOneKeyLoginPage(loginPageIn: ((Boolean) -> Unit)?) {
        loginPageInCallback = loginPageIn
        mGenAuthnHelper.loginAuth(getAppId(), getAppKey(), { _, result ->
            result?.let {
                try {
                    val resultCode = result.optInt("resultCode")
                    if (resultCode == 200020) {
                        isOneKeyLoginExc = false
                    }
                    val token = result.optString("token")
                    if (token.isNullOrBlank()) {
                        trackLogin(false)
                        loadingDialog?.dismiss()
                    } else {
                        PrivacyAgreeTool.agreePrivacy {
                            execLogin(token)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }, 3333)

    }

    companion object
}
