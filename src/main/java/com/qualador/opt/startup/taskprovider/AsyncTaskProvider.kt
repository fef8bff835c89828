/*
 * Runs a fixed series of app start-up initializations when the startup framework calls
 * startInitialize, then reports the task as finished. Each private init method configures one
 * global registry or singleton: the network header, the web view bridge and schemes, push
 * auto-init, the image picker, payment registration, a crash handler, a debug toolkit,
 * state-layout views, pop-layer callbacks, button toasts, update limits and the VIP icon switcher.
 * The class keeps no state of its own; every method writes into static or object-level
 * configuration that other code reads later. Order matters inside initWebView, where handlers are
 * registered before the config copies the registered list.
 */
package com.qualador.opt.startup.taskprovider

import android.app.Application
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qualador.debugtool.kit.QualaDorDebugKit
import com.qualador.debugtool.model.IKit
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.libservice.ServiceManager
import com.qualador.mediarecoder.camerax.CameraXRecorderActivity
import com.qualador.mediarecoder.camerax.CameraXRecorderV2Activity
import com.qualador.opt.ImagePickerLoader
import com.qualador.opt.MainApplication
import com.qualador.opt.R
import com.qualador.opt.WebUrlLoadCallBackImpl
import com.qualador.opt.ace.Ace
import com.qualador.opt.ace.AceEvent
import com.qualador.opt.debug.AppEnvKit
import com.qualador.opt.debug.AppInfoKit
import com.qualador.opt.debug.AppNativeInfoKit
import com.qualador.opt.debug.CrashKit
import com.qualador.opt.debug.DebugKey
import com.qualador.opt.debug.EnvSwitchKit
import com.qualador.opt.debug.H5Kit
import com.qualador.opt.debug.HeaderTestKit
import com.qualador.opt.debug.HttpLogKit
import com.qualador.opt.debug.MockKit
import com.qualador.opt.debug.PrdMatchKit
import com.qualador.opt.debug.QrCodeScanTestKit
import com.qualador.opt.debug.RNHotReloadInfoKit
import com.qualador.opt.debug.RNInfoKit
import com.qualador.opt.debug.RecordConfigKit
import com.qualador.opt.debug.RnAlitaTestPageKit
import com.qualador.opt.debug.RnBatmanTestPageKit
import com.qualador.opt.debug.RnDoraemonTestPageKit
import com.qualador.opt.debug.RnKit
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.jsbridge.handler.OpenMsePaySDKHandler
import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.net.core.ApiMode
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.isNetworkException
import com.qualador.opt.opt_evidence.ui.ClientRecordingActivity
import com.qualador.opt.opt_evidence.ui.UploadResultActivity
import com.qualador.opt.opt_evidence.ui.VideoPreviewActivity
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.deeplink.WebViewProtolParser
import com.qualador.opt.optpublic.home.main.HomeActivity
import com.qualador.opt.optpublic.home.main.HomeAlertApi
import com.qualador.opt.optpublic.home.main.HomeAlertRepo
import com.qualador.opt.optpublic.home.main.mine.ChangeVipLogo
import com.qualador.opt.optpublic.home.main.mine.changeVipLogoImpl
import com.qualador.opt.optpublic.update.AppUpdateTool
import com.qualador.opt.optpublic.utils.JsBridgeRegisterContract
import com.qualador.opt.optpublic.utils.trackCustomDefineClick
import com.qualador.opt.optpublic.utils.TimeUtils
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.Tracer
import com.qualador.opt.optpublic.web.PublishHandler
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.optpublic.web.handler.AbsBridgeHandler
import com.qualador.opt.optpublic.web.handler.AliMiniPayHandler
import com.qualador.opt.optpublic.web.handler.AliPayHandler
import com.qualador.opt.optpublic.web.handler.AppDecryptHandler
import com.qualador.opt.optpublic.web.handler.AppInfoHandler
import com.qualador.opt.optpublic.web.handler.CheckUpdateHandler
import com.qualador.opt.optpublic.web.handler.CloseAndPushHandler
import com.qualador.opt.optpublic.web.handler.CloseInterceptHandler
import com.qualador.opt.optpublic.web.handler.FaceTokenHandler
import com.qualador.opt.optpublic.web.handler.GetCaseValueHandler
import com.qualador.opt.optpublic.web.handler.GetPortHandler
import com.qualador.opt.optpublic.web.handler.GoWalletHomeHandler
import com.qualador.opt.optpublic.web.handler.LivenessHandler
import com.qualador.opt.optpublic.web.handler.NativeLoginHandler
import com.qualador.opt.optpublic.web.handler.OpenInterceptHandler
import com.qualador.opt.optpublic.web.handler.OrderChoiceHandler
import com.qualador.opt.optpublic.web.handler.PopGestureCloseHandler
import com.qualador.opt.optpublic.web.handler.PopPropertyEditHandler
import com.qualador.opt.optpublic.web.handler.PrintViewHandler
import com.qualador.opt.optpublic.web.handler.RsaDecryptHandler
import com.qualador.opt.optpublic.web.handler.SaveImageToAlbumHandler
import com.qualador.opt.optpublic.web.handler.ShareHandler
import com.qualador.opt.optpublic.web.handler.StatusBarColorHandler
import com.qualador.opt.optpublic.web.handler.StatusBarHeightHandler
import com.qualador.opt.optpublic.web.handler.UdeskConsultHandler
import com.qualador.opt.optpublic.web.handler.UserPreferenceHandler
import com.qualador.opt.optpublic.web.handler.WalletGuideHandler
import com.qualador.opt.optpublic.web.handler.WebViewActionHandler
import com.qualador.opt.optpublic.web.handler.WebViewBackHandler
import com.qualador.opt.optpublic.web.handler.WebViewCardHandler
import com.qualador.opt.optpublic.web.handler.WebViewCloseHandler
import com.qualador.opt.optpublic.web.handler.WebViewThemeHandler
import com.qualador.opt.optpublic.web.handler.WechatMiniPayHandler
import com.qualador.opt.optpublic.web.handler.WxMiniProgramHandler
import com.qualador.opt.optpublic.web.handler.WxPayHandler
import com.qualador.opt.optpublic.web.support.WebViewConfig
import com.qualador.opt.optpublic.widget.empty.EmptyLayoutTag
import com.qualador.opt.poplayer.PopClickPosition
import com.qualador.opt.poplayer.PopData
import com.qualador.opt.poplayer.PopLayer
import com.qualador.opt.startup.task.internal.IStartUpTask
import com.qualador.opt.startup.taskprovider.internal.BaseTaskProvider
import com.qualador.opt.ui.splash.SplashActivity
import com.qualador.opt.ui.splash.SwitchAppIcon
import com.qualador.opt.user.OptUserService
import com.qualador.paymodule.wxpay.WeChatHelper
import com.velsavik.rn.sdk.util.BundleUtil
import com.facebook.react.devsupport.JSException
import com.huawei.hms.push.HmsMessaging
import com.rensalia.button.widget.OptWrapperButton
import com.drake.statelayout.StateConfig
import com.lzy.imagepicker.ImagePicker
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class AsyncTaskProvider(task: IStartUpTask) : BaseTaskProvider(task) {

    /**
     * Runs all twelve initializers one after another on the calling thread; the scope parameter is
     * not used here. Nothing is caught around these calls, so an exception from any initializer
     * skips the rest and markTaskComplete is never reached.
     */
    override fun startInitialize(context: Context, scope: CoroutineScope) {
        // Header相关
        initHeader()
        // 初始Webview
        initWebView()
        // 使用公共HMS
        initHumPush(context)
        //初始化图片选择器
        initImagePicker()
        // 初始化支付
        initPayLib(context)
        // 初始化Crash处理
        initCrashHandler(context)
        //初始化调试工具
        initDoraemonKit(context)
        //初始化空页面
        initEmptyLayout()
        //初始化弹层
        initPopLayer()
        //初始化按钮模块
        initWrapperButton()
        //设置App更新的限制
        initAppUpdateLimit()
        //初始化VIP换图标
        initChangeVipLogoImpl(context)
        // Called last, so completion is reported only after every initializer above has returned.
        task.markTaskComplete()
    }

    /**
     * VIP换图标的实现逻辑
     */
    private fun initChangeVipLogoImpl(context: Context) {
        // Installs the global ChangeVipLogo hook; it captures the context passed to
        // startInitialize and reuses it on every later doChange call.
        changeVipLogoImpl = object : ChangeVipLogo {
            override fun doChange(openOrClose: Int, isNow: Boolean) {
                // With isNow true the launcher icon switches at once: openOrClose 0 selects the
                // normal icon and any other value, such as 1 or 2, selects the splash3 variant.
                // With isNow false the icon is left alone and the value is only stored under
                // iconType.
                if (isNow) {
                    if (openOrClose == 0) {
                        SwitchAppIcon.enableIconNormal(context)
                    } else {
                        SwitchAppIcon.enableSplash3(context)
                    }
                } else {
                    // apply writes to disk asynchronously, so the stored value is readable in
                    // memory right away even if the file write lags.
                    SharedPreUtils.getPreference().edit().putInt("iconType", openOrClose).apply()
                }
            }
        }
    }

    /**
     * 初始化按钮模块
     */
    private fun initWrapperButton() {
        // Any disabled OptWrapperButton that reports a message shows it as a toast; the view
        // argument is ignored.
        OptWrapperButton.setOnToastWhenDisableListener { view, msg ->
            showToast(msg)
        }
    }

    /**
     * 设置App更新的限制
     */
    private fun initAppUpdateLimit() {
        // Passes seven activity classes to AppUpdateTool as limited activities; a new screen that
        // should get the same update restriction has to be added to this list.
        AppUpdateTool.addLimitActivity(
            SplashActivity::class.java,
            HomeActivity::class.java,
            CameraXRecorderActivity::class.java,
            CameraXRecorderV2Activity::class.java,
            VideoPreviewActivity::class.java,
            UploadResultActivity::class.java,
            ClientRecordingActivity::class.java
        )
    }

    /**
     * 初始化弹层
     */
    private fun initPopLayer() {
        // The repo is built once and captured by the explorer lambda, so every pop-layer lookup
        // reuses the same Retrofit service.
        val repo = HomeAlertRepo(MyRetrofit.client.create(HomeAlertApi::class.java))
        // The explorer performs a blocking execute call, so PopLayer has to invoke it off the main
        // thread. A thrown exception yields an empty ArrayList, while an unsuccessful response or
        // a null body or data yields null, so two different empty results can come back. Otherwise
        // only entries whose appPageRoute equals the requested route are kept: for route home with
        // items for home and mine, just the home item is returned.
        PopLayer.initExplorer { route ->
            val call = repo.getPopDataByRoute(route)
            // 请求异常时返回空列表
            val response = try {
                call.execute()
            } catch (e: Exception) {
                null
            } ?: return@initExplorer ArrayList()
            val data = if (response.isSuccessful) response.body()?.data else null
            data?.filter {
                it.appPageRoute == route
            }?.toMutableList()
        }
        // When a pop is triggered, its string is parsed as a URI and launched; if asUri returns
        // null, nothing happens.
        PopLayer.initTrigger {
            it.asUri()?.launch()
        }
        // Both labels depend only on whether the close position was tapped. Close gives the close
        // label for both values; any other position gives the view label for the click name and
        // the jump label for the operation type.
        PopLayer.initClickListener { view: View, position: PopClickPosition, cache: PopData ->
            val click = if (position == PopClickPosition.close) "关闭" else "查看"
            val opt = if (position == PopClickPosition.close) "关闭" else "跳转"

            val sensorPageName = cache.sensorPageName
            // The click name joins the label, main title and subtitle with underscores, so a null
            // title shows up as the text null. When the pop has no recorded showTimeStamp, the
            // trigger time falls back to the current time, so it matches the operation time.
            trackCustomDefineClick(
                view,
                clickName = "${click}_${cache.mainTitle}_${cache.subTitle}",
                pageName = sensorPageName,
                "bounced_operation_time" to TimeUtils.getTimeFormat(System.currentTimeMillis()).toString(),
                "bounced_operation_type" to opt,
                "bounced_trigger_time" to TimeUtils.getTimeFormat(
                    cache.showTimeStamp ?: System.currentTimeMillis()
                ).toString(),
                "target_route_path" to cache.targetPageRoute.toString()
            )
        }
    }

    /**
     * 初始化空页面
     */
    private fun initEmptyLayout() {
        // StateConfig is global, so these layouts and callbacks act as defaults for every
        // StateLayout. The error and empty states share layout_empty, which means both callbacks
        // look up the same tv_empty and iv_empty views.
        StateConfig.apply {
            emptyLayout = R.layout.layout_empty
            loadingLayout = R.layout.public_layout_state_loading
            errorLayout = R.layout.layout_empty
            // The text is only replaced when extra is an Exception: network exceptions get a fixed
            // connection-failure message, and other exceptions show their own message, which may
            // be null. Any other extra keeps the layout's default text.
            onError { extra: Any? ->
                findViewById<TextView>(R.id.tv_empty)?.run {
                    if (extra is Exception) {
                        if (extra.isNetworkException()) {
                            text = "网络连接失败，请检查网络设置"
                        } else {
                            text = extra.message
                        }
                    }
                }
            }
            // Only an EmptyLayoutTag changes the empty view, setting its message and icon. These
            // lookups are not null-safe, unlike onError, so the layout must contain both tv_empty
            // and iv_empty.
            onEmpty { extra ->
                when (extra) {
                    is EmptyLayoutTag -> {
                        findViewById<TextView>(R.id.tv_empty).run {
                            text = extra.msg
                        }
                        findViewById<ImageView>(R.id.iv_empty).run {
                            setImageResource(extra.icon)
                        }
                    }
                }
            }
        }
    }

    /**
     * 用户切换时，更新key-mid
     */
    private fun initHeader() {
        // The listener is registered before the current merchant id is read, so a change that
        // happens between the two is still caught. A merchantId of zero or less adds no key-mid
        // header until a listener update supplies one.
        val service = ServiceManager.getService(OptUserService::class.java)
        service.addMerchantInfoUpdateListener {
            MyRetrofit.addHeader("key-mid", it.merchantId.toString())
        }
        val merchantId = service.getMerchantId()
        if (merchantId > 0) {
            MyRetrofit.addHeader("key-mid", merchantId.toString())
        }
    }

    /**
     * 设置Crash 的处理方法
     */
    private fun initCrashHandler(context: Context) {
        // The previous default handler is captured before it is replaced and is called at the end,
        // so whoever handled crashes before still receives this one after logging.
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            if (e.cause is JSException) {
                val message = e.message
                if (message.orEmpty().contains("Unexpected end of script")) {
                    BundleUtil.deleteLocalBundles(context)
                }
            }
            val stackTrace = Log.getStackTraceString(e)
            MTLogan.writeByType(
                stackTrace,
                MTLogan.LogRowType.EXCEPTION
            )
            // Groups all live threads by name and keeps only names shared by more than one thread.
            // For example, three threads named worker produce one line with count 3, and unique
            // names are not written.
            val stackTraces = Thread.getAllStackTraces()
            val groupedByName = stackTraces.entries.groupBy { it.key.name }
            val filteredByName = groupedByName.filter { (_, entries) ->
                entries.size > 1
            }
            val stringBuilder = StringBuilder()

            for ((name, entries) in filteredByName) {
                stringBuilder.append("线程名为 ${name} 的线程数量为：${entries.size}\n")
            }
            MTLogan.writeByType(
                stringBuilder.toString(),
                MTLogan.LogRowType.EXCEPTION
            )
            // Flushing forces the buffered log lines out before the default handler called below
            // takes over the crash.
            MTLogan.flush()
            Ace.report(AceEvent("app_crash", mapOf("stackTrace" to stackTrace)))
            // The timestamp has one-second resolution, so two crashes in the same second produce
            // the same file name and writeText replaces the earlier file.
            val timestamp = SimpleDateFormat(
                "yyyy-MM-dd_HH_mm_ss",
                Locale.CHINA
            ).format(System.currentTimeMillis())
            val exceptionFile = File(
                context.externalCacheDir,
                "crash/Crash_${timestamp}.txt"
            )
            // mkdir creates only the last level, the crash folder inside externalCacheDir.
            exceptionFile.parentFile?.mkdir()

            exceptionFile.writeText(
                "${timestamp}\n$stackTrace"
            )
            // If no previous handler existed, the call is skipped and the chain ends here.
            defaultUncaughtExceptionHandler?.uncaughtException(t, e)
        }
    }

    //debug工具
    private fun initDoraemonKit(context: Context) {
        Tracer.beginSection(AsyncTaskProvider::class.java.simpleName + ".initDoraemonKit")
        // The kits are installed when the stored debug-tool preference is true or the API mode is
        // anything other than PRODUCT; in PRODUCT mode with the flag unset, no kit is installed.
        if (SharedPreUtils.getPreference().getBoolean("show_debug_tool_2.10.0", false) ||
            ApiConstant.getApiModeEnum() != ApiMode.PRODUCT
        ) {
            // applicationContext is cast to Application because install takes the application
            // instance.
            QualaDorDebugKit.install(
                context.applicationContext as Application,
                arrayListOf<IKit>(
                    AppInfoKit(),
                    EnvSwitchKit(),
                    HttpLogKit(),
                    DebugKey(),
                    RecordConfigKit(),
                    MockKit(),
                    H5Kit(),
                    CrashKit(),
                    AppNativeInfoKit(),
                    AppEnvKit(),
                    HeaderTestKit(),
                    QrCodeScanTestKit(),
                    PrdMatchKit(),
                    //本地RN加载，可以自定义
                    RnKit(),//描述：本地调试RN

                    //热重载
                    RNHotReloadInfoKit(),  //描述：热重载
                    RNInfoKit(), //描述：RN bundle版本信息

                    //蝙蝠侠项目
                    RnBatmanTestPageKit(),//描述：RN调试蝙蝠侠项目
                    //多拉新项目
                    RnDoraemonTestPageKit(), //描述：多拉新
                    RnAlitaTestPageKit(), //描述：RN调试阿丽塔项目
                )
            )
        }
        Tracer.endSection()
    }

    /**
     * 初始Webview
     */
    private fun initWebView() {
        Tracer.beginSection(AsyncTaskProvider::class.java.simpleName + ".initWebView")
        // Registration comes first so that the list read into jsBridgeRegister below already
        // contains these handlers.
        registerJsFunction()
        with(WebViewConfig.getConfig()) {
            webViewSchemaParser = WebViewProtolParser()
            // The list replaces customerSchemas wholesale, so every custom scheme has to be added
            // here.
            val customerSchemas = mutableListOf<String>()
            //自定通信协议头
            customerSchemas.add("phtapp")
            customerSchemas.add("pht")
            customerSchemas.add("phtbuyer")
            customerSchemas.add("phtpop")
            customerSchemas.add("phtpublic")
            this.customerSchemas = customerSchemas
            appId = MainApplication.APP_ID
            appVersion = ActivityController.VERSION_NAME
            isDebug = false
            urlLoadCallBack = WebUrlLoadCallBackImpl()
            // forceUpdateTokenHostUrls receives the test domain host and one domain suffix.
            forceUpdateTokenHostUrls = hashSetOf(
                WebApi.HDTestDomainHost,
                ".company.example"
            )
            ////注册JS组件，可供H5
            jsBridgeRegister = JsBridgeRegisterContract.getAllRegisterHandlers()
        }
        Tracer.endSection()
    }

    //注册H5和natice的通信组件
    private fun registerJsFunction() {
        // Registers all bridge handlers in one call. A new native function meant to be callable
        // from H5 needs an entry here so that it reaches jsBridgeRegister.
        JsBridgeRegisterContract.resister(
            handlers = arrayListOf<AbsBridgeHandler>(
                WebViewThemeHandler(),
                WebViewActionHandler(),
                WebViewCardHandler(),
                LivenessHandler(),
                WebViewCloseHandler(), // WebView关闭事件
                PrintViewHandler(),
                ShareHandler(),
                WebViewBackHandler(),
                CloseInterceptHandler(),
                PopGestureCloseHandler(),
                AliPayHandler(),
                WxPayHandler(),
                AppInfoHandler(),
                OpenInterceptHandler(),
                FaceTokenHandler(),
                StatusBarColorHandler(),
                StatusBarHeightHandler(),
                NativeLoginHandler(),
                AliMiniPayHandler(),
                WechatMiniPayHandler(),
                WxMiniProgramHandler(),
                AppDecryptHandler(),
                WalletGuideHandler(),
                UserPreferenceHandler(),
                GetPortHandler(),
                PublishHandler(),
                GoWalletHomeHandler(),
                GetCaseValueHandler(),
                UdeskConsultHandler(),
                PopPropertyEditHandler(), // 编辑Header
                OrderChoiceHandler(), // 订单选择回调
                CheckUpdateHandler(),
                RsaDecryptHandler(), // RSA解密
                SaveImageToAlbumHandler(), // 保存图片到相册
                CloseAndPushHandler(), // 关闭当前页，打开新的Native页面
                OpenMsePaySDKHandler(), // 启动移动支付
            )
        )
    }

    /**
     * 使用公共HMS
     */
    private fun initHumPush(context: Context) {
        Tracer.beginSection(AsyncTaskProvider::class.java.simpleName + ".initHumPush")
        // Enables HMS automatic initialization, so the push SDK can obtain a token without an
        // explicit request.
        HmsMessaging.getInstance(context).setAutoInitEnabled(true)
        Tracer.endSection()
    }

    private fun initImagePicker() {
        // Configures the shared ImagePicker singleton to pick one picture at a time, with no
        // camera entry and no crop step.
        val instance = ImagePicker.getInstance()
        instance.setImageLoader(ImagePickerLoader())  //设置图片加载器
        instance.setMultiMode(false)
        instance.setShowCamera(false) //设置是否进入直接就打开相机
        instance.setSelectLimit(1) //最多可以选取的图片数
        instance.setCrop(false) //是否开启编辑框剪切
    }

    /**
     * 初始化支付
     */
    private fun initPayLib(context: Context) {
        Tracer.beginSection(AsyncTaskProvider::class.java.simpleName + ".initPayLib")
        // Registers the WeChat app id with the payment helper through the given context.
        WeChatHelper.register(context, "YOUR_WECHAT_APP_ID")
        Tracer.endSection()
    }
}
