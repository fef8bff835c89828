/*
 * Startup task that builds the network layer and, in the main process, registers app services. An
 * HttpConfig is passed to MyRetrofit to create the client. The config carries the API base URL,
 * the common headers, an API-failure listener and an interceptor chain. RxJava2 call-adapter
 * support and a global RxJava error handler are installed next. Service implementations and the
 * update notice are registered only when running in the main process. A/B testing and track SDK
 * initialization are enabled last.
 */
package com.qualador.opt.startup.taskprovider

import android.app.Application
import android.content.Context
import android.util.Log

import com.qualador.libservice.configServiceManager
import com.qualador.opt.NetworkSafety
import com.qualador.opt.ace.Ace
import com.qualador.opt.ace.encrypt.AceEncryptInterceptor
import com.qualador.opt.interceptor.ChromosomeInterceptor
import com.qualador.opt.interceptor.EmptyResponseInterceptor
import com.qualador.opt.interceptor.PoliceDataSaveInterceptor
import com.qualador.opt.interceptor.PreventCrawlerInterceptor
import com.qualador.opt.net.alisdk.AliSdkSignUtils
import com.qualador.opt.net.configs.HttpConfig
import com.qualador.opt.net.converters.OnApiCodeFailListener
import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.notice.AppUpdateNotify
import com.qualador.opt.optpublic.abtest.AbTestManager
import com.qualador.opt.optpublic.base.BaseErrorHandler
import com.qualador.opt.optpublic.captcha.error.HandlerInterceptor
import com.qualador.opt.optpublic.captcha.error.OptApiCodeFailInterceptor
import com.qualador.opt.optpublic.captcha.error.OptApiWafFailInterceptor
import com.qualador.opt.optpublic.encrypt.EncryptInterceptor
import com.qualador.opt.optpublic.home.notice.HomeNoticeManager
import com.qualador.opt.optpublic.jdx.JdxTempTokenInterceptor
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.update.AppUpdateTool
import com.qualador.opt.optpublic.utils.Tracer
import com.qualador.opt.optpublic.utils.isMainProcess
import com.qualador.opt.optpublic.utils.runInMain
import com.qualador.opt.startup.task.internal.IStartUpTask
import com.qualador.opt.startup.taskprovider.internal.BaseTaskProvider
import com.qualador.opt.trace.TrackSDKInitializer
import com.qualador.opt.im.OptIMService
import com.qualador.opt.im.internal.OptImServiceImpl
import com.qualador.opt.opt_evidence.EvidenceService
import com.qualador.opt.opt_evidence.EvidenceServiceImpl
import com.qualador.opt.optpublic.home.main.message.observer.MessageService
import com.qualador.opt.optpublic.home.main.message.observer.MessageServiceImpl
import com.qualador.opt.optpublic.home.main.preload.PreLoadApiService
import com.qualador.opt.optpublic.home.main.preload.PreLoadApiServiceImpl
import com.qualador.opt.optpublic.rn.NewOPTRNService
import com.qualador.opt.optpublic.switch_.SwitchService
import com.qualador.opt.optpublic.switch_.SwitchServiceImpl
import com.qualador.opt.optpublic.udesk.UdeskService
import com.qualador.opt.optrouter.AhsRouterServiceImpl
import com.qualador.opt.optrouter.IRouterService
import com.qualador.opt.rn.NewOptRNServiceImpl
import com.qualador.opt.udesk.UdeskServiceImpl
import com.qualador.opt.user.OptUserService
import com.qualador.opt.user.impl.UserServiceImpl
import com.qualador.optcase.OptCaseService
import com.qualador.optcase.impl.OptCaseServiceImpl

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

import io.reactivex.plugins.RxJavaPlugins

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import io.reactivex.exceptions.UndeliverableException

import kotlinx.coroutines.CoroutineScope

class NetFrameTaskProvider(
    task: IStartUpTask
) : BaseTaskProvider(task) {

    override fun startInitialize(context: Context, scope: CoroutineScope) {
        initHttp(context)
        // Completion is marked only after initHttp returns, so an exception in any setup step
        // leaves the task incomplete.
        task.markTaskComplete()
    }

    private fun initHttp(context: Context) {
        initHttpConfig(context)
        initRxJava()
        initOptService(context)
        // A/B testing and tracking are enabled only after the client and the services have been
        // set up.
        AbTestManager.init()
        TrackSDKInitializer.enableInit(true)
    }

    /**
     * Builds the HttpConfig, attaches its interceptors and fail handlers, stores it in httpConfig
     * and initializes MyRetrofit with it, all within one Tracer section.
     */
    private fun initHttpConfig(context: Context) {
        Tracer.beginSection("${NetFrameTaskProvider::class.java.simpleName}.initHttpConfig")
        // The common headers are copied into a new ConcurrentHashMap at this point, and HTTP
        // logging is set to NONE.
        val httpConfig = HttpConfig(ApiConstant.getApiUrl(), ConcurrentHashMap(NetworkSafety.getCommonHeader(context)), HttpLoggingInterceptor.Level.NONE, 0, 0, 0, true, true,
            object : OnApiCodeFailListener {
                override fun onApiFail(code: Int, resultMessage: String) {
                    // For codes in NOT_LOGIN_CODE, the login-bound state held by sensors tracking,
                    // Ali SDK signing and Ace is cleared.
                    if (code in BaseErrorHandler.NOT_LOGIN_CODE) {
                        SensorsDataTrackUtils2.removeDynamicState()
                        AliSdkSignUtils.setAccount(null)
                        Ace.setUserInfo("")
                    }
                    // This code is checked separately from the not-login case and triggers an
                    // update check, run through runInMain.
                    if (code == 10000402) {
                        runInMain { AppUpdateTool.checkUpdate() }
                    }
                }
            }
        )
        // Interceptors are added in a fixed sequence. PreventCrawlerInterceptor is included only
        // in the main process, so the list holds seven entries there and six in any other process.
        val interceptors: MutableList<Interceptor> = mutableListOf()
        interceptors.add(EmptyResponseInterceptor())
        if (context.isMainProcess()) {
            interceptors.add(PreventCrawlerInterceptor(context))
        }
        interceptors.add(JdxTempTokenInterceptor())
        interceptors.add(HandlerInterceptor())
        interceptors.add(EncryptInterceptor())
        interceptors.add(AceEncryptInterceptor())
        interceptors.add(ChromosomeInterceptor(context))
        context.isMainProcess()
        httpConfig.interceptors = interceptors
        // Added on the network level, where chain.connection() is this request's connection.
        httpConfig.networkInterceptor = listOf(PoliceDataSaveInterceptor())
        // WAF failures and API-code failures each get their own interceptor on the config,
        // separate from the listener passed to the constructor.
        httpConfig.apiWafFailInterceptor = OptApiWafFailInterceptor()
        httpConfig.apiCodeFailInterceptor = OptApiCodeFailInterceptor()
        this.httpConfig = httpConfig
        // The application context is cast to Application, and the client is built from this config
        // after all its interceptors and fail handlers are assigned.
        MyRetrofit.config(httpConfig).initClient(context.applicationContext as Application)
        Tracer.endSection()
    }


    private fun initOptService(context: Context) {
        Tracer.beginSection("${NetFrameTaskProvider::class.java.simpleName}.initOptService")
        // Outside the main process, neither the services nor the update notice are registered.
        if (context.isMainProcess()) {
            // Each services call pairs an interface class with an implementation instance created
            // here; ten pairs are registered.
            configServiceManager(context.applicationContext as Application, "afl782507") {
                services(OptUserService::class.java to UserServiceImpl())
                services(OptCaseService::class.java to OptCaseServiceImpl())
                services(IRouterService::class.java to AhsRouterServiceImpl())
                services(OptIMService::class.java to OptImServiceImpl())
                services(MessageService::class.java to MessageServiceImpl())
                services(NewOPTRNService::class.java to NewOptRNServiceImpl())
                services(EvidenceService::class.java to EvidenceServiceImpl())
                services(PreLoadApiService::class.java to PreLoadApiServiceImpl())
                services(UdeskService::class.java to UdeskServiceImpl())
                services(SwitchService::class.java to SwitchServiceImpl())
            }
            registerNotice()
        }
        Tracer.endSection()
    }


    /**
     * Holds the config built by initHttpConfig and stays null until that method runs.
     */
    private var httpConfig: HttpConfig? = null
    private fun initRxJava() {
        // Lets Retrofit interfaces return RxJava2 types such as Observable and Single.
        MyRetrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        // Global RxJava error handler. For a WrappedException, IOException and
        // InterruptedException causes are dropped, while NullPointerException,
        // IllegalArgumentException and IllegalStateException causes go to the current thread's
        // uncaught exception handler. Any other cause is logged.
        RxJavaPlugins.setErrorHandler { throwable: Throwable? ->
            if (throwable is UndeliverableException) {
                // UndeliverableException is how RxJava reports an error that no subscriber was
                // left to receive, so the decision is made on its cause.
                var innerEx = throwable.cause
                if (innerEx is IOException) {
                    // An IOException cause, which includes socket errors, is dropped without
                    // logging.
                    return@setErrorHandler
                }
                if (innerEx is java.net.SocketException) {
                    return@setErrorHandler
                }
                if (innerEx is InterruptedException) {
                    return@setErrorHandler
                }
                if (innerEx is NullPointerException || innerEx is IllegalArgumentException) {
                    // Passing the cause to the current thread's uncaught handler reports it
                    // through the same path as an uncaught throw instead of dropping it.
                    Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), innerEx)
                    return@setErrorHandler
                }
                if (innerEx is IllegalStateException) {
                    Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), innerEx)
                    return@setErrorHandler
                }
                // Any other cause is logged together with the wrapping exception.
                Log.w("NetFrameTaskProvider", "Undeliverable exception received", throwable)
                return@setErrorHandler
            }
            // An unwrapped InterruptedException or ApiException is dropped. Every other throwable
            // is logged.
            if (throwable is InterruptedException) {
                return@setErrorHandler
            }
            if (throwable is ApiException) {
                return@setErrorHandler
            }
            Log.w("NetFrameTaskProvider", "Unhandled RxJava error", throwable)
        }
    }

    private fun registerNotice() {
        // Only reached from the main-process branch of initOptService.
        HomeNoticeManager.register(AppUpdateNotify())
    }

}
