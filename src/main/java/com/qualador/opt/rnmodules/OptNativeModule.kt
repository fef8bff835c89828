/*
 * Connects React Native JavaScript to native Android features. Most @ReactMethod entries either
 * read native state (tokens, device id, config values, A/B groups, screen size) and return it
 * through a Callback, or start native UI such as dialogs, activity launches, payments, permission
 * prompts and logout. Work that touches the current Activity runs on the main thread, either
 * through runInMain or by launching on the IO-backed scope and then switching to Dispatchers.Main.
 * Network errors sent from JS are first checked by bridgeThridPartyUnionId, and then go to the
 * shared NetworkErrorHandler, whose outcome is flattened into a JSON map. Events go native-to-JS
 * through post and JS-to-native through postNativeEvent, and one SharedPreferences int keyed by
 * spKey keeps the wallet-guide read state between walletGuide calls.
 */
package com.qualador.opt.rnmodules

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.qualador.chromosomesdk.Chromosome
import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.libservice.ServiceManager
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.MainActivity
import com.qualador.opt.MainApplication
import com.qualador.opt.NetworkSafety
import com.qualador.opt.interceptor.PoliceDataSaveInterceptor
import com.qualador.opt.net.alisdk.AliSdkSignUtils
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.net.model.recycler_api.VenueType
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.TestEnvironmentHelper
import com.qualador.opt.optpublic.abtest.AbTestManager
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.base.BaseErrorHandler
import com.qualador.opt.optpublic.captcha.error.NetworkErrorHandler
import com.qualador.opt.optpublic.captcha.error.NetworkRetryResult
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.deeplink.PublishAction
import com.qualador.opt.optpublic.eventbus.PositionHomeListEvent
import com.qualador.opt.optpublic.eventbus.RNEvent
import com.qualador.opt.optpublic.faceid.FaceVerifyTool
import com.qualador.opt.optpublic.home.buyerhome.search.PresetFilterModel
import com.qualador.opt.optpublic.home.buyerhome.search.SearchFilterActivity
import com.qualador.opt.optpublic.home.main.preload.PreLoadApiService
import com.qualador.opt.optpublic.home.maincategory.SelectMainCategoryDialog
import com.qualador.opt.optpublic.home.notice.NoticeAlertManager
import com.qualador.opt.optpublic.permission.PermissionItem
import com.qualador.opt.optpublic.permission.getPermission
import com.qualador.opt.optpublic.share.ShareConsultantDialog
import com.qualador.opt.optpublic.share.WXShare
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.udesk.UdeskConsultant
import com.qualador.opt.optpublic.update.AppUpdateTool
import com.qualador.opt.optpublic.utils.DistinctId
import com.qualador.opt.optpublic.utils.FaceLivenessModel
import com.qualador.opt.optpublic.utils.ClearUtil
import com.qualador.opt.optpublic.utils.runInMain
import com.qualador.opt.optpublic.utils.toJson
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.web.handler.AppDecryptHandler
import com.qualador.opt.optpublic.web.handler.AppInfoHandler
import com.qualador.opt.optpublic.web.handler.SaveImageToAlbum
import com.qualador.opt.optpublic.web.handler.WalletGuideHandler
import com.qualador.opt.optpublic.web.handler.WechatMiniPayHandler
import com.qualador.opt.optpublic.web.handler.launchAliMiniPay
import com.qualador.opt.poplayer.PopLayer
import com.qualador.opt.rnmodules.model.UrlModel
import com.qualador.opt.udesk.ticketselect.RNTicketTypeParam
import com.qualador.opt.udesk.ticketselect.TicketSelectActivity
import com.qualador.opt.user.OptUserService
import com.velsavik.rn.sdk.util.LogManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.msepay.sdk.openapi.MSEPayAPIFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import timber.log.Timber

import java.util.ArrayList

/**
 * RN 原生方法 NAME: OptNativeModule 模块定义的方法可以实现如下功能：
 * 1. js 调用 Java 层方法，获取原生平台返回值
 * 2. js 调用 Java 层方法，触发 Java 层定义的业务功能
 */
class OptNativeModule(val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    /**
     * The SupervisorJob keeps one failing launched block from cancelling the others. Blocks
     * launched here start on IO and must switch to Main themselves before touching activities or
     * UI.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * 上传页面名称， 返回告警字段
     *
     */
    @ReactMethod
    fun postPageName(pageName: String, successCallBack: Callback) {
        // Launches on the IO scope but does all the work inside Main, because NoticeAlertManager
        // is handed the live Activity.
        scope.launch {
            withContext(Dispatchers.Main) {
                val topActivity = currentActivity
                // With no current Activity the callback is never invoked, so JS gets no reply in
                // that case.
                if (topActivity != null) {
                    val alert = NoticeAlertManager.checkRnPageAlert(pageName, topActivity)
                    successCallBack(alert)
                }
            }
        }
    }


    /**
     * 页面初始化完成，处理弹框逻辑
     */
    @ReactMethod
    fun handlePagePopLayer(rnPageName: String, sensorPageName: String, topMarginDP: Int? = null) {
        scope.launch {
            withContext(Dispatchers.Main) {
                val topActivity = currentActivity
                if (topActivity != null) {
                    // The alert value is discarded here; the call runs only for its side effect,
                    // before the pop layer is set up.
                    NoticeAlertManager.checkRnPageAlert(rnPageName, topActivity)
                    // A null topMarginDP falls back to 34.0 dp. dp2px converts it to pixels and
                    // toInt truncates the fraction.
                    PopLayer.onPageCreate(
                        topActivity,
                        rnPageName,
                        sensorPageName,
                        0,
                        dp2px(topMarginDP ?: 34.0, topActivity).toInt()
                    )
                }
            }
        }
    }

    @ReactMethod
    fun getApiEnv(successCallBack: Callback) {
        try {
            // Any exception while reading the debug API mode makes JS receive 0 instead.
            val debugApiMode = ApiConstant.getDebugApiMode()
            successCallBack(debugApiMode)
        } catch (e: Exception) {
            successCallBack(0)
        }
    }

    @ReactMethod
    fun getDeviceID(successCallBack: Callback) {
        // The config switch is parsed with String.toBoolean, so only "true" (any case) disables
        // the id. A missing key or any other text, such as "1", leaves it enabled and returns the
        // distinct id.
        val disable =
            OptCaseManager.getKeyValue("opt_off_device_id_android")?.value?.toBoolean() ?: false
        if (!disable) {
            successCallBack(DistinctId.getDistinctId(context))
        } else {
            successCallBack("")
        }
    }

    @ReactMethod
    fun getVersionCode(successCallBack: Callback) {
        // Returns ActivityController.VERSION_NAME, the version name string, even though the method
        // is called getVersionCode.
        successCallBack(ActivityController.VERSION_NAME)
    }

    @ReactMethod
    fun getAppID(successCallBack: Callback) {
        // The fixed app id is returned only when the application context is MainApplication; any
        // other host gets an empty string.
        if (context.applicationContext is MainApplication) {
            successCallBack("YOUR_APP_ID")
        } else {
            successCallBack("")
        }
    }

    @ReactMethod
    fun getWtoken(method: String, url: String, params: String, wTokenCallBack: Callback) {
        if (context.applicationContext is MainApplication) {
            // The signature is computed by avmpSign from params alone. It uses the same
            // MainApplication check as getAppID.
            wTokenCallBack(AliSdkSignUtils.avmpSign(params))
        } else {
            wTokenCallBack("")
        }
    }

    @ReactMethod
    fun getAccessToken(successCallBack: Callback) {
        try {
            // If reading the stored token throws, JS receives an empty string.
            successCallBack(TokenSpUtils.getAccessToken())
        } catch (e: Exception) {
            successCallBack("")
        }
    }

    fun post(eventName: String, params: String) {
        LogManager.logDebug("jordan  OptReactNativePackage----createNativeModules----------post-----------")
        reactApplicationContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

    /**
     * 上传事件到底座
     *
     * @param eventName   事件名
     * @param eventParams 事件参数
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun postNativeEvent(eventName: String, eventParams: ReadableMap) {
        // Declared as a blocking synchronous method, so it runs on the JS thread and blocks it.
        // EventBus subscribers receive a HashMap copy of the ReadableMap.
        EventBus.getDefault().post(RNEvent(eventName, eventParams.toHashMap()))
        // "SaveImageToAlbum" also gets direct handling: picUrl is saved, but only when the current
        // Activity is a MainActivity that is not finishing or destroyed.
        if ("SaveImageToAlbum" == eventName) {
            val imageUrl = eventParams.getString("picUrl")
            val pjtWebActivity = currentActivity as? MainActivity
            if (pjtWebActivity != null && !pjtWebActivity.isFinishing && !pjtWebActivity.isDestroyed) {
                SaveImageToAlbum().save(pjtWebActivity, imageUrl)
            }
        }
        Timber.d("new event:$eventName")
    }

    @ReactMethod
    fun getUserAgent(successCallBack: Callback) {
        try {
            // If building the user agent throws, JS receives an empty string.
            successCallBack(NetworkSafety.getHttpUserAgent(context))
        } catch (e: Exception) {
            successCallBack("")
        }
    }

    @ReactMethod
    fun showToast(msg: String) {
        // Native module methods do not run on the UI thread, so the toast is posted to the main
        // thread.
        runInMain {
            ToastUtils.showToast(
                msg
            )
        }
    }

    /**
     * 弹出登录页
     */
    @ReactMethod
    fun popLogin(string: String) {
        val topActivity = currentActivity
        // Opens the login deep link with ACTION_VIEW. Nothing happens when there is no current
        // Activity.
        topActivity?.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    "phtapp://login"
                )
            )
        )
    }

    /**
     * 退出登录
     */
    @ReactMethod
    fun nativeLogout() {
    }

    /**
     * 退出登录
     */
    @ReactMethod
    fun nativeLogout(code: Int) {
        // Runs on main because the logout result is observed with a LifecycleOwner and the loading
        // UI is changed. Without a current Activity it returns before calling logout.
        runInMain {
            if (currentActivity == null) {
                return@runInMain
            }
            val topActivity = currentActivity
            val pjtWebActivity = topActivity as? MainActivity
            pjtWebActivity?.showProgressLoading()
            val result = ServiceManager.getService(
                OptUserService::class.java
            ).logout()
            // The observation is bound to the current Activity's lifecycle, so that Activity must
            // implement LifecycleOwner or the cast throws.
            result.observe(currentActivity as LifecycleOwner) { baseResponseResult: Result<*>? ->
                if (baseResponseResult is Result.Success<*>) {
                    //退出登录
                    ClearUtil.clearUser()
                    pjtWebActivity?.hideProgressLoading()
                    // After user data is cleared, main tab 0 is launched with NEW_TASK|CLEAR_TASK
                    // so the old back stack is replaced, and then the current Activity is
                    // finished.
                    DeepLinkContract.mainTab(0).asUri()?.launch(
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    currentActivity!!.finish()
                } else if (baseResponseResult is Result.Error) {
                    pjtWebActivity?.hideProgressLoading()
                    // An exception takes priority over code and message. Without one, the toast
                    // joins them, for example code 500 and msg "busy" show "500 busy".
                    if (baseResponseResult.exception != null) {
                        BaseErrorHandler.handleError(baseResponseResult.exception)
                    } else {
                        ToastUtils.showToast("${baseResponseResult.code} ${baseResponseResult.msg}")
                    }
                }
            }
        }
    }

    @ReactMethod
    fun toSelectCategory() {
        // The dialog needs the UI thread and a host Activity; with no Activity it is skipped.
        runInMain {
            currentActivity?.let {
                SelectMainCategoryDialog.show(
                    it
                )
            }
        }
    }

    /**
     * 跳转首页并定位到指定专区
     */
    @ReactMethod
    fun toHomeDesignatedZone(type: String, index: String) {
        runInMain {
            if (currentActivity == null) {
                return@runInMain
            }
            // The app navigates to main tab 0 first, and then PositionHomeListEvent asks the home
            // list to move to the zone.
            DeepLinkContract.mainTab(0).asUri()?.launch()
            // "2" picks the second zone name; "1" and every other value share the first. A
            // non-numeric index becomes 0, so "3" gives 3 and "abc" gives 0.
            val zoneName = when (type) {
                "1" -> "toHomeFixSaleZone"
                "2" -> "sToHomeAnPaiZone"
                else -> "toHomeFixSaleZone"
            }
            EventBus.getDefault().post(PositionHomeListEvent(zoneName, index.toIntOrNull() ?: 0))
        }
    }

    /**
     * The header name/value pair that getChromosome serialises with GsonUtils.beanToJson.
     */
    data class ChromosomeModel(
        val headerKey: String,
        val headerValue: String
    )

    @ReactMethod
    fun toAuctionRoot(pageType: String) {
        val mainActivity = currentActivity as? MainActivity
        /**
         * The Activity is checked to be alive before the work is posted to main. pageType "1", "2"
         * and "3" select the publish action; other values do nothing. Exceptions are only logged.
         */
        if (mainActivity != null && !mainActivity.isFinishing && !mainActivity.isDestroyed) {
            runInMain {
                try {
                    val publishAction: PublishAction = UiThreadPublishAction(mainActivity)
                    when (pageType) {
                        "1" -> publishAction.quickAskPrice()
                        "2" -> publishAction.goToPrecise()
                        "3" -> publishAction.goToBatch()
                        else -> {}
                    }
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }
        }
    }

    @ReactMethod
    fun assistantOnePrice(param: String) {
        try {
            // param must be a JSON object keyed by VenueType type values written as strings. Each
            // key that is present has its value re-serialised and parsed into a PresetFilterModel;
            // a missing key gives null for that side.
            val obj = JSONObject(param)
            val jsonA: Any
            val jsonB: Any
            val beauty: PresetFilterModel? =
                if (obj.has(VenueType.Beauty.type.toString())) {
                    jsonA = obj.get(VenueType.Beauty.type.toString())
                    Gson().fromJson(
                        jsonA.toString(),
                        PresetFilterModel::class.java
                    )
                } else {
                    null
                }

            val noBeauty: PresetFilterModel? =
                if (obj.has(VenueType.NoBeauty.type.toString())) {
                    jsonB = obj.get(VenueType.NoBeauty.type.toString())
                    Gson().fromJson(
                        jsonB.toString(),
                        PresetFilterModel::class.java
                    )
                } else {
                    null
                }
            // Both filters, null or not, go to SearchFilterActivity through setArguments. Without
            // a current Activity nothing is started.
            val mainActivity = currentActivity
            if (mainActivity != null) {
                val intent = Intent(currentActivity, SearchFilterActivity::class.java)
                intent.putExtras(SearchFilterActivity.setArguments(beauty, noBeauty))
                mainActivity.startActivity(intent)
            }

        } catch (e: Exception) {
            // Malformed JSON or a Gson failure ends here, so no screen opens and JS is not told.
            LogUtils.e(e.message)
        }
    }

    @ReactMethod
    fun goExpediteList(type: String) {
        // A non-numeric type, or one matching no RNTicketTypeParam code, does nothing. The screen
        // is started from the module's ReactApplicationContext, not from an Activity.
        type.toIntOrNull()?.let { typeInt ->
            RNTicketTypeParam.values().find { it.code == typeInt }?.let { param ->
                TicketSelectActivity.start(this.context, param)
            }
        }
    }

    /**
     * 获取 chromosome 请求头
     */
    @ReactMethod
    fun getChromosome(url: String, successCallBack: Callback) {
        // The chromosome value is computed for the given url and sent to JS as a JSON header pair.
        val chromosome = Chromosome.chromosome(context, url)
        successCallBack.invoke(GsonUtils.beanToJson(ChromosomeModel("chromosome", chromosome)))
    }

    /**
     * 获取AB分组信息
     *
     * @param itcCode 分组ID
     * @param callback 返回分组信息
     */
    @ReactMethod
    fun abTestInfo(itcCode: String, callback: Callback) {
        // The group from AbTestManager is passed back unchanged.
        callback.invoke(AbTestManager.getGroup(itcCode))
    }

    @ReactMethod
    fun getVideoProof(successCallBack: Callback) {
        // Nothing catches errors here, so an exception from the user service is not turned into a
        // callback reply.
        val isVideoProof = (ServiceManager.getService(OptUserService::class.java)).merchantProperties.isVideoProof
        successCallBack.invoke(isVideoProof)
    }

    @ReactMethod
    fun getIsNoviceStage(callback: Callback) {
        val isNoviceStage =
            ServiceManager.getService(OptUserService::class.java).merchantProperties.isNoviceStage
        // The boolean is sent to JS as 1 or 0.
        callback.invoke(if (isNoviceStage) 1 else 0)
    }

    @ReactMethod
    fun getThridPartyUnionId(callback: Callback) {
        callback.invoke(TokenSpUtils.getThirdPartyUnionId())
    }

    @ReactMethod
    fun clearThridPartyUnionId(callback: Callback) {
        // Clears the stored union id. The callback is never invoked, so JS should not wait for a
        // reply.
        TokenSpUtils.clearThirdPartyUnionId()
    }

    @ReactMethod
    fun needCheckingPhone(callback: Callback) {
        // The callback is never invoked here either; the only effect is the bindPhone call.
        DeepLinkContract.bindPhone()
    }

    @ReactMethod
    fun handleNetworkError(code: Int, message: String, callback: Callback) {
        // Two codes are handled before the error handler: 11000001 clears the union id and
        // 11000002 calls needCheckingPhone. Neither replies to JS.
        if (bridgeThridPartyUnionId(code, callback)) return
        scope.launch {
            withContext(Dispatchers.Main) {
                // A null result from handleByCode means no callback. Header entries go in first,
                // data entries may overwrite them, and "result" is written last so it always wins.
                handler.handleByCode(code, message)?.also {
                    val res = mutableMapOf<String, String?>()
                    it.header?.let { header ->
                        res[header.first] = header.second
                    }
                    it.data?.forEach { item ->
                        res[item.key] = item.value
                    }
                    // For example, header ("x","y"), data {a=b} and SUCCESS give
                    // {"x":"y","a":"b","result":"1"}; FAIL gives "2" and CANCEL gives "3".
                    res["result"] = when (it.result) {
                        NetworkRetryResult.SUCCESS -> "1"
                        NetworkRetryResult.FAIL -> "2"
                        NetworkRetryResult.CANCEL -> "3"
                    }
                    callback.invoke(
                        res.toJson()
                    )
                }
            }
        }
    }

    /**
     * Returns true when the code was handled here, which tells handleNetworkError to stop.
     */
    fun bridgeThridPartyUnionId(code: Int, callback: Callback): Boolean {
        when (code) {
            11000001 -> {
                clearThridPartyUnionId(callback)
                return true
            }

            11000002 -> {
                needCheckingPhone(callback)
                return true
            }

            else -> {
                return false
            }
        }
    }

    /**
     * One instance is shared by every handleNetworkError call, so any state it keeps carries over
     * between calls.
     */
    private val handler = NetworkErrorHandler()

    /**
     * 获取X-Version
     */
    @ReactMethod
    fun getXVersion(successCallBack: Callback) {
        try {
            // A new helper is built on each call. If that throws, JS receives an empty string.
            val testEnv = TestEnvironmentHelper(context)
            successCallBack(testEnv.xVersion)
        } catch (e: Exception) {
            successCallBack("")
        }
    }

    /**
     * 获取是否平安钱包
     */
    @ReactMethod
    fun getIsPingAnWallet(successCallBack: Callback) {
        try {
            // Always reports true.
            successCallBack(true)
        } catch (e: Exception) {
            successCallBack(false)
        }
    }

    /**
     * 获取商户号
     */
    @ReactMethod
    fun getMerchantId(successCallBack: Callback) {
        try {
            // If the merchant id lookup throws, JS receives an empty string.
            successCallBack(ServiceManager.getService(OptUserService::class.java).getMerchantId())
        } catch (e: Exception) {
            successCallBack("")
        }
    }

    /**
     * 获取Opt配置项
     */
    @ReactMethod
    fun getCaseValue(key: String, successCallBack: Callback) {
        try {
            // The key gets the "_android" suffix, so "foo" reads "foo_android". A missing entry or
            // a null value returns "".
            successCallBack(
                OptCaseManager.getKeyValue(key + "_android")?.value ?: ""
            )
        } catch (e: Exception) {
            successCallBack("")
        }
    }

    /**
     * 活体检测
     *
     */
    @ReactMethod
    fun livenessCheck(callback: Callback) {
        // The current Activity must be a FragmentActivity or the cast throws. Each outcome sends a
        // FaceLivenessModel status of "cancel", "fail" or "success", and only success carries the
        // id. With no Activity, JS gets no reply.
        currentActivity?.let {
            FaceVerifyTool.start(
                context = it as FragmentActivity,
                onCancel = {
                    callback.invoke(GsonUtils.beanToJson(FaceLivenessModel("cancel")))
                },
                onFail = { error ->
                    callback.invoke(GsonUtils.beanToJson(FaceLivenessModel("fail")))
                },
                onSuccess = { id ->
                    callback.invoke(GsonUtils.beanToJson(FaceLivenessModel("success", id)))
                }
            )
        }

    }

    @ReactMethod
    fun contactConsultant(consultantJson: String) {
        runInMain {
            // consultantJson is parsed into UdeskConsultant on the main thread.
            // isMerchantBindWechat picks between the share dialog with screenshot sharing and a
            // confirm dialog whose positive action calls addConsultantV2.
            val mainActivity = currentActivity ?: return@runInMain
            val model = GsonUtils.getGson().fromJson(
                consultantJson,
                UdeskConsultant::class.java
            )
            if (model.isMerchantBindWechat) {
                val shareConsultantDialog = ShareConsultantDialog(mainActivity)
                shareConsultantDialog.setConsultant(
                    model
                ).setShareScreenshot(true).show()
            } else {
                mainActivity.showAskDialog(
                    null,
                    "添加顾问企业微信，为您提供专属服务",
                    "取消",
                    "去添加"
                ) { WXShare(context).addConsultantV2(model) }
            }
        }
    }

    @ReactMethod
    fun openMsePaySDK(param: String) {
        try {
            // payUrl from the parsed UrlModel is passed to the pay API created on the top
            // Activity. The completion block ignores its arguments, and parse or start errors are
            // only logged.
            val model: UrlModel = Gson().fromJson(param, UrlModel::class.java)
            MSEPayAPIFactory.createMSEPayAPI(
                ActivityController.getTopActivity(), "YOUR_WECHAT_APP_ID"
            ).start(model.payUrl) { _, _ -> }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    /**
     * 微信小程序支付
     *
     * @param wxMiniProgramPay 入参
     */
    @ReactMethod
    fun wechatMiniPay(wxMiniProgramPay: String) {
        // When there is no top Activity, the framework context is used instead; the !! expects at
        // least one of them to be non-null. The completion block does nothing.
        var topActivity: Context? = ActivityController.getTopActivity()
        if (topActivity == null) {
            topActivity = FrameCore.getContext()
        }
        WechatMiniPayHandler.doWechatMiniPay(topActivity!!, wxMiniProgramPay) { }
    }

    /**
     * 支付宝小程序支付
     *
     * @param param 入参
     */
    @ReactMethod
    fun aliMiniProgramPay(param: String) {
        // Only a current MainActivity runs launchAliMiniPay; any other Activity is ignored.
        runInMain {
            if (currentActivity == null) {
                return@runInMain
            }
            currentActivity?.let {
                if (it is MainActivity) {
                    launchAliMiniPay(it, param)
                }
            }
        }
    }

    /**
     * 获取预加载数据
     *
     * @param successCallBack successCallback
     */
    @ReactMethod
    fun getNativePreLoad(params: String, successCallBack: Callback) {
        // params must be a JSON array of strings such as ["a","b"]. The keys are looked up
        // synchronously, and the result is sent back serialised with toJson.
        Timber.d("getNativePreLoad $params")
        successCallBack.invoke(
            ServiceManager.getService(
                PreLoadApiService::class.java
            ).getByKeys(
                GsonUtils.getGson().fromJson(
                    params, object : TypeToken<List<String?>?>() {}.type
                )
            ).toJson()
        )
    }


    /**
     * 获取Cookies
     *
     * @param successCallBack successCallback
     */
    @ReactMethod
    fun getCookies(successCallBack: Callback) {
        // Always replies with an empty string.
        successCallBack.invoke("")
    }

    /**
     * 获取http的端口
     */
    @ReactMethod
    fun getHttpPortCallBack(successCallBack: Callback) {
        // The interceptor's port is sent as text.
        successCallBack(PoliceDataSaveInterceptor.port.toString())
    }


    /**
     * 更新app
     */
    @ReactMethod
    fun updateApp(callback: Callback? = null) {
        // Only starts the update check; the optional callback is not invoked.
        AppUpdateTool.checkUpdate()
    }


    /**
     * 获取唯一id 和getDeviceID 一样.
     */
    @ReactMethod
    fun getDistinctId(successCallBack: Callback) {
        // Same rule as getDeviceID: only a config value of "true" suppresses the id.
        val disable =
            OptCaseManager.getKeyValue("opt_off_device_id_android")?.value?.toBoolean() ?: false
        if (!disable) {
            successCallBack(DistinctId.getDistinctId(context))
        } else {
            successCallBack("")
        }
    }


    /**
     * The name JS uses to reach this module through NativeModules.
     */
    override fun getName(): String {
        return "OptNativeModule"
    }

    /**
     * Screen metrics in dip units, serialised to JSON for getNativeScreen.
     */
    data class NativeScreen(
        val statusBarHeight: Int,
        val screenWidth: Int,
        val screenHeight: Int
    ) {
        fun toJson(): String {
            return GsonUtils.beanToJson(this)
        }
    }

    @ReactMethod
    fun getNativeScreen(successCallBack: Callback) {
        // All three pixel values go through ScreenUtils.px2dip before they reach JS, so JS
        // receives dip values, not raw pixels.
        val nativeScreen = NativeScreen(
            ScreenUtils.px2dip(ScreenUtils.getStatusBarHeight().toFloat()),
            ScreenUtils.px2dip(ScreenUtils.getScreenWidth().toFloat()),
            ScreenUtils.px2dip(ScreenUtils.getScreenHeight().toFloat())
        )
        successCallBack.invoke(nativeScreen.toJson())
    }

    @ReactMethod
    fun walletGuide(data: String, callback: Callback) {
        // type 1 stores the read value in preferences; type 0 or a null parse only reads. The
        // reply then depends on novice stage.
        val parseData = GsonUtils.getGson().fromJson<WalletGuideHandler.WalletGuideData>(
            data, object : TypeToken<WalletGuideHandler.WalletGuideData?>() {}.type
        )
        when (parseData?.type) {
            0 -> {}
            1 -> {
                updateDataSource(parseData.read)
            }
        }
        val isNoviceStage = ServiceManager.getService(
            OptUserService::class.java
        ).merchantProperties.isNoviceStage
        // For a novice, a stored read state of 1 gives WalletGuidResponse(0, 0, null), and any
        // other value gives (0, 1, null). Non-novices always get (0, 0, null).
        if (isNoviceStage) {
            callback.invoke(
                WalletGuideHandler.WalletGuidResponse(0, if (getReadState() == 1) 0 else 1, null).toJson()
            )
        } else {
            callback.invoke(
                WalletGuideHandler.WalletGuidResponse(0, 0, null).toJson()
            )
        }
    }

    /**
     * Built from the class simple name, so the key is "OptNativeModule_read".
     */
    private fun spKey(): String {
        return OptNativeModule::class.java.simpleName + "_read"
    }

    private fun getReadState(): Int {
        // Returns 0 when nothing has been stored yet.
        return SharedPreUtils.getPreference().getInt(spKey(), 0)
    }

    private fun updateDataSource(read: Int) {
        // apply writes in the background, but the in-memory preference value changes at once, so
        // the getReadState call later in the same walletGuide sees it.
        SharedPreUtils.getPreference().edit().putInt(spKey(), read).apply()
    }

  @ReactMethod
  fun requestPermission(permissions: String, successCallBack: Callback) {
    // Only runs on an AppCompatActivity host; otherwise it returns without replying.
    val activity = currentActivity
    if (activity !is AppCompatActivity) {
      return
    }
    val permission = GsonUtils.GsonToBean(permissions, PermissionParam::class.java)
    if (permission.permissions.isEmpty()) {
      return
    }
    val permissionItems: ArrayList<PermissionItem> = ArrayList()
    // "camera" maps to CAMERA and "storage" to WRITE_EXTERNAL_STORAGE, and other names are
    // dropped. For example, ["camera","mic"] asks only for CAMERA. If nothing maps, it returns
    // without calling back.
    for (item in permission.permissions) {
      if (item == "camera") {
        permissionItems.add(PermissionItem(Manifest.permission.CAMERA, "相机"))
      } else if (item == "storage") {
        permissionItems.add(PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储"))
      }
    }
    if (permissionItems.isEmpty()) {
      return
    }
    // The callback invoke(0) is the completion block passed to getPermission, so when it runs
    // depends on getPermission.
    activity.getPermission(
      permissionItems,
      "为了正常使用相机和相册功能\n星云商城需要以下权限"
    ) {
      successCallBack.invoke(0)
    }
  }

     @ReactMethod
     fun appCrypt(appCrypt: String, data: String, callback: Callback) {
        try {
            // appCrypt must be a decimal integer string, for example "1" becomes 1. Non-numeric
            // text throws NumberFormatException, which is caught, and JS then receives "".
            callback.invoke(
            AppDecryptHandler.doAppCryptStr(
                    Integer.parseInt(appCrypt),
                    data
                )
            )
        } catch (e: Exception) {
            callback.invoke("")
        }
     }

    @ReactMethod
    fun appFinishPay() {
        // Each weakly held Activity is finished only if it is still referenced and alive.
        // overridePendingTransition(0, 0) removes the exit animation.
        val pjtWeb = PjtWebActivity.sWeakInstance?.get()
        if (pjtWeb != null && !pjtWeb.isFinishing && !pjtWeb.isDestroyed) {
            pjtWeb.finish()
            pjtWeb.overridePendingTransition(0, 0)
        }
        val main = MainActivity.sWeakInstance?.get()
        if (main != null && !main.isFinishing && !main.isDestroyed) {
            main.finish()
            main.overridePendingTransition(0, 0)
        }
    }

  @ReactMethod
  fun appInfo(keyString: String, callback: Callback) {
    try {
      // keyString is placed into the JSON text unchanged, so it must itself be valid JSON. For
      // example, ["a","b"] gives {"keys": ["a","b"]}. Invalid input throws and JS receives "".
      val appInfoFrame = AppInfoHandler.resolve("{\"keys\": ${keyString}}")
      callback.invoke(appInfoFrame)
    } catch (e: Exception) {
      callback.invoke("")
    }
  }
}
