/*
 * Starts the app's tracking and error-reporting SDKs once, after a gate has been opened, and
 * routes each TrackManager item to the matching sink. init only works after enableInit(true). It
 * sets up Sentry, Sensors, Ace, the evidence listener and AliSdkSignUtils, and most of these also
 * register a merchant-info listener so the account id follows later merchant updates. The evidence
 * listener picks one branch by the runtime type of each item: interrupted recordings go to a
 * server report, log rows to MTLogan, events to Sensors and Ace, and exceptions to Ace, MTLogan
 * and a log-file upload.
 */
package com.qualador.opt.trace

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import com.qualador.debugtool.activity.DebugActivity
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.libservice.ServiceManager
import com.qualador.mediarecoder.MediaRecorderManager
import com.qualador.mediarecoder.model.RecordInterruptTrackData
import com.qualador.mediarecoder.utils.TrackUtils
import com.qualador.opt.ace.Ace
import com.qualador.opt.ace.AceEvent
import com.qualador.opt.ace.upload.InstantMode
import com.qualador.opt.afl.supply.AFLSupplyPriceActivity
import com.qualador.opt.ahs_kernel.tracking.MTLoganTrackData
import com.qualador.opt.ahs_kernel.tracking.MTLoganType
import com.qualador.opt.ahs_kernel.tracking.TrackData
import com.qualador.opt.ahs_kernel.tracking.TrackEvent
import com.qualador.opt.ahs_kernel.tracking.TrackExceptionData
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.qualador.opt.ahs_kernel.util.AppInfoUtil
import com.qualador.opt.ahs_kernel.util.PhoneUtil
import com.qualador.opt.http_server.db.EvidenceDBManager
import com.qualador.opt.http_server.service.model.api.VideoBizType
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.http_server.util.UploadResult
import com.qualador.opt.net.alisdk.AliSdkSignUtils
import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.optcontent.UploadLogReq
import com.qualador.opt.net.model.static_resource.VideoInterruptedRecordReq
import com.qualador.opt.net.net.isNetworkException
import com.qualador.opt.net.service.OptContentService
import com.qualador.opt.net.service.StaticResourceApi
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.getChannelName
import com.qualador.opt.optpublic.home.buyerhome.productdetail.ProductDetailV3Activity
import com.qualador.opt.optpublic.home.main.message.MessageListActivity
import com.qualador.opt.optpublic.home.main.recyclerhome.page.RecyclerHomeFragmentV2
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.TimeUtils
import com.qualador.opt.p.accurategrading.PickFuctionActivity
import com.qualador.opt.p.accurategrading.PickInfoActivity
import com.qualador.opt.p.accurategrading.PickStateActivity
import com.qualador.opt.pop.poppublish.category.ui.PopCategoryV2Activity
import com.qualador.opt.pop.poppublish.detail.v.PopFillProductDetailInfoV2Activity
import com.qualador.opt.seller.daipai.precise.category.ui.PreciseCategoryV2Activity
import com.qualador.opt.seller.order.orderrepair.ui.OrderRepairActivity
import com.qualador.opt.seller.quickinquiry.ui.InquiryQuickActivity
import com.qualador.opt.seller.sellerpublish.ConfirmProductGradeActivity
import com.qualador.opt.user.OptUserService
import com.qualador.pjt.sensors.model.CommonProperty
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.protocol.User
import j7.SilentException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object TrackSDKInitializer {

    /**
     * Gate that is set from outside through enableInit. While it is false, init returns without
     * doing anything, so a call made before the gate opens is dropped and must be repeated.
     */
    private val enableInit = AtomicBoolean(false)

    /**
     * Set only after every init step has returned. If any step throws, it stays false, and a later
     * init call runs all the steps again.
     */
    private var hasInit: Boolean = false

    /**
     * Sentry is set up first, so it is already running while the later steps execute. The other
     * SDKs get the application context, but Sensors receives the activity itself.
     */
    fun init(activity: Activity) {
        if (!enableInit.get() || hasInit) return
        val context = activity.applicationContext
        initSentry(context)
        initSensors(activity)
        initAce(context)
        initEvidenceTrack(context)
        initAliSDK()
        hasInit = true
    }

    fun enableInit(enable: Boolean) {
        enableInit.set(enable)
    }

    private fun initSensors(activity: Activity) {
        SensorsContentProvider.init()

        val userService = ServiceManager.getService(OptUserService::class.java)
        // Later merchant updates refresh the common property, using the new merchant id as the
        // user key; the current id is passed separately to sensorInitV2 below.
        userService.addMerchantInfoUpdateListener {
            SensorsDataTrackUtils2.refreshCommonProperty(CommonProperty(userKey = it.merchantId.toString()))
        }
        val merchantBaseInfo = userService.merchantBaseInfo
        // Any debug API mode other than zero counts as debug, and the same flag is passed in two
        // argument positions of sensorInitV2.
        val isDebugApi = ApiConstant.getDebugApiMode() != 0
        SensorsDataTrackUtils2.sensorInitV2(
            activity,
            isDebugApi,
            merchantBaseInfo.merchantId.toString(),
            "pht",
            getChannelName(activity),
            getChannelName(activity),
            "android",
            isDebugApi,
            true
        )
        // The ignore lists are applied only after sensorInitV2 has returned.
        initSensorsTrackIgnore()
    }

    private fun initAce(context: Context) {
        // Ace is set up only when the debug API mode is zero. In any other mode none of the calls
        // below run, including the listener registration.
        if (ApiConstant.getDebugApiMode() != 0) return

        val userService = ServiceManager.getService(OptUserService::class.java)
        // The listener reads merchantBaseInfo from the service again rather than using its
        // argument.
        userService.addMerchantInfoUpdateListener {
            Ace.setUserInfo(userService.merchantBaseInfo.merchantId.toString())
        }

        Ace.initAce(
            context.applicationContext as Application,
            "pjt",
            userService.getMerchantId().toString(),
            InstantMode()
        )
        // app_start is reported right after setup. The user info is then set from
        // merchantBaseInfo, while initAce took its id from getMerchantId.
        Ace.report("app_start")
        Ace.setUserInfo(userService.merchantBaseInfo.merchantId.toString())
    }

    private fun initAliSDK() {
        val userService = ServiceManager.getService(OptUserService::class.java)
        userService.addMerchantInfoUpdateListener {
            AliSdkSignUtils.setAccount(it.merchantId.toString())
        }
        // Sets the account at once from the current merchant; the listener above keeps it in step
        // with later updates.
        AliSdkSignUtils.setAccount(userService.merchantBaseInfo.merchantId.toString())
    }

    /**
     * sampleRate 1.0 keeps every error event, and tracesSampleRate 0.0 sends no performance
     * traces. The env tag records the API mode name, so events from different modes can be told
     * apart.
     */
    private fun initSentry(context: Context) {
        SentryAndroid.init(context) { options: SentryAndroidOptions ->
            options.sampleRate = 1.0
            options.tracesSampleRate = 0.0
            options.dsn = "https://public_key_placeholder@sentry.example/0"
            options.environment = "production"
            options.isDebug = false
        }
        Sentry.setTag("env", ApiConstant.getApiModeEnum().modeName)

        val userService = ServiceManager.getService(OptUserService::class.java)
        // Each merchant update replaces the Sentry user with a new id and name; the block below
        // sets the user once from the info held now.
        userService.addMerchantInfoUpdateListener {
            Sentry.setUser(User().apply {
                id = it.merchantId.toString()
                username = it.merchantName
            })
        }

        val baseInfo = userService.merchantBaseInfo
        Sentry.setUser(User().apply {
            id = baseInfo.merchantId.toString()
            username = baseInfo.merchantName
        })
    }

    /**
     * The activities and the fragment listed here are excluded from Sensors automatic tracking.
     * Adding a screen to these lists keeps it out.
     */
    private fun initSensorsTrackIgnore() {
        SensorsDataTrackUtils2.ignoreAutoTrackActivities(
            mutableListOf<Class<*>>(
                ConfirmProductGradeActivity::class.java,
                ProductDetailV3Activity::class.java,
                DebugActivity::class.java,
                PopCategoryV2Activity::class.java,
                PickInfoActivity::class.java,
                PickStateActivity::class.java,
                PickFuctionActivity::class.java,
                PopFillProductDetailInfoV2Activity::class.java,
                PreciseCategoryV2Activity::class.java,
                InquiryQuickActivity::class.java,
                MessageListActivity::class.java,
                OrderRepairActivity::class.java,
                AFLSupplyPriceActivity::class.java
            )
        )
        SensorsDataTrackUtils2.ignoreAutoTrackFragments(
            mutableListOf(RecyclerHomeFragmentV2::class.java)
        )
    }

    /**
     * Registers the single listener that handles every TrackManager item, then checks for a record
     * time left over from an earlier recording.
     */
    private fun initEvidenceTrack(context: Context) {
        val userService = ServiceManager.getService(OptUserService::class.java)
        // Each branch ends with return@bindListener, so an item is handled by the first type that
        // matches and by no other. An item of none of the four types is ignored.
        TrackManager.get().bindListener { data ->

            if (data is RecordInterruptTrackData) {
                // The work runs on the IO dispatcher in a GlobalScope coroutine, so the listener
                // returns at once and the database reads stay off the caller's thread.
                GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        try {
                            val repo = EvidenceDBManager.get().repo
                            val videoInfo = repo.queryVideoByIdSync(data.videoId)
                            // Product numbers are collected only for BUYER_PRODUCT and
                            // BUYER_EXPRESS videos. An unknown video id gives a null videoInfo, so
                            // the list is empty and bizInfo becomes an empty string.
                            val productInfoList = if (
                                videoInfo?.bizType == VideoBizType.BUYER_PRODUCT.code
                                || videoInfo?.bizType == VideoBizType.BUYER_EXPRESS.code
                            ) {
                                EvidenceDBManager.get().database
                                    .productRemarkInfoDao()
                                    .queryByVideoId(data.videoId)
                                    ?.mapNotNull {
                                        // Null productNo values are dropped, and a null DAO result
                                        // becomes an empty list. For example, rows with A, null
                                        // and B are joined below into "A,B".
                                        it.productNo
                                    } ?: listOf()
                            } else {
                                listOf()
                            }
                            // The first field joins brand and model with a space, and the
                            // timestamp is taken when the report is built, not when the
                            // interruption happened.
                            val reportReq = VideoInterruptedRecordReq(
                                "${PhoneUtil.brand} ${PhoneUtil.model}",
                                videoInfo?.bizInfo ?: "",
                                productInfoList.joinToString(","),
                                data.reason,
                                System.currentTimeMillis()
                            )
                            MyRetrofit.createService(StaticResourceApi::class.java)
                                .reportInterruptedRecord(reportReq)
                        } catch (e: Exception) {
                            // Any failure in the lookup or in the report call is only logged, so
                            // one bad item does not stop later ones.
                            LogUtils.e(e.message)
                        }
                    }
                }
                return@bindListener
            }

            if (data is MTLoganTrackData) {
                val msg = data.message ?: ""
                // EXCEPTION and NETWORK keep their kind, and every other loganType is written as
                // CUSTOM. A null message is written as an empty string.
                val type = when (data.loganType) {
                    MTLoganType.EXCEPTION -> MTLogan.LogRowType.EXCEPTION
                    MTLoganType.NETWORK -> MTLogan.LogRowType.NETWORK
                    else -> MTLogan.LogRowType.CUSTOM
                }
                MTLogan.writeByType(msg, type, data.flush2file)
                return@bindListener
            }
            // Timber logs the event name and extra for debug output before the event is forwarded.
            if (data is TrackEvent) {
                Timber.d("[TrackEvent] ${data.eventName} [${data.extra}]")

                // The same parameter pairs feed both sinks: as a vararg to Sensors, and as a map
                // to Ace, where a repeated key keeps its last value.
                SensorsDataTrackUtils2.trackCustomDefinedClick(
                    data.screenName,
                    data.eventName,
                    *data.param2pair()
                )

                // The event reaches Ace only when the remote switch read by evidenceAce is on.
                evidenceAce(
                    AceEvent(
                        data.eventName,
                        mapOf(*data.param2pair()),
                    )
                )
                return@bindListener
            }
            if (data is TrackExceptionData) {

                data.realThrowable?.let {
                    // These three returns leave the whole listener, not just the let block. So a
                    // silent, network or ApiException also skips customMessage and any log upload
                    // below.
                    if (it is SilentException) {
                        return@bindListener
                    }
                    if (it.isNetworkException()) {
                        return@bindListener
                    }
                    if (it is ApiException) {
                        return@bindListener
                    }
                    // Ace and MTLogan get the same text, the class simple name followed by the
                    // message; a null message appears as null in the template.
                    evidenceAce(
                        AceEvent(
                            "evidence_exception",
                            mapOf("message" to "${it.javaClass.simpleName} ${it.message}")
                        )
                    )
                    MTLogan.writeByType(
                        "${it.javaClass.simpleName} ${it.message}",
                        MTLogan.LogRowType.EXCEPTION
                    )
                }
                // A null or empty customMessage is not written. This step is still reached when
                // realThrowable is null.
                data.customMessage?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    MTLogan.writeByType(it)
                }

                // When threeDays is set, uploadLogByUser may return several results, and one toast
                // covers the whole set. Otherwise only today's log is uploaded, with no toast.
                if (data.threeDays) {
                    MTLogan.uploadLogByUser(
                        userService.getMerchantId().toString(),
                        failedCB = { showToast("日志提交失败") }
                    ) { results ->
                        if (results.isNullOrEmpty()) {
                            return@uploadLogByUser
                        }
                        // sizeBase counts successful uploads, and allSize counts finished ones
                        // whatever their outcome.
                        val sizeBase = AtomicInteger()
                        val allSize = AtomicInteger()
                        for (result in results) {
                            this.upload(context, data, result) {
                                if (it) {
                                    sizeBase.incrementAndGet()
                                }
                                allSize.incrementAndGet()
                                // The toast is shown once, when the last upload finishes. With
                                // three results of which two succeed, allSize reaches 3 while
                                // sizeBase is 2, so the failure toast appears; the success toast
                                // needs every upload to succeed.
                                if (allSize.get() == results.size) {
                                    if (sizeBase.get() < results.size) {
                                        showToast("日志提交失败")
                                    } else {
                                        showToast("日志提交成功")
                                    }
                                }
                            }
                        }
                    }
                } else {
                    MTLogan.uploadTodayLog(
                        userService.getMerchantId().toString()
                    ) { results ->
                        if (results.isNullOrEmpty()) {
                            return@uploadTodayLog
                        }
                        // Only the first result is uploaded, and its outcome is ignored.
                        this.upload(context, data, results[0]) {}
                    }
                }
            }
        }

        //read record time
        val recordTime = MediaRecorderManager.readRecordTime(context)
        // A positive stored record time means a recording time was saved and never cleared. It is
        // reported as an interrupted event and to Ace with the time, then cleared so the next
        // start does not report it again.
        if (recordTime > 0) {
            TrackUtils.reportInterruptedEvent(
                "视频录制中断，系统崩溃被杀死"
            )
            evidenceAce(
                AceEvent(
                    "evidence_interrupt_kill", mapOf("recordTime" to recordTime.toString())
                )
            )
            MediaRecorderManager.clearRecordTime()
        }
    }

    /**
     * Reports to Ace only when the case key opt_evidence_ace_enable_android holds "true" in any
     * letter case. A missing key, a null value or any other text leaves it off. The key is read on
     * each call, so a change applies from the next event.
     */
    internal fun evidenceAce(event: AceEvent) {
        val enable =
            OptCaseManager.getKeyValue("opt_evidence_ace_enable_android")?.value?.toBoolean()
                ?: false
        if (enable) {
            Ace.report(event)
        }
    }

    /**
     * Sends one UploadLogReq for an uploaded log file and reports the result through cb on the
     * main thread.
     */
    private fun upload(
        context: Context,
        data: TrackExceptionData,
        result: UploadResult,
        cb: (success: Boolean) -> Unit
    ) {
        GlobalScope.launch {
            // Stays false unless uploadLog returns without throwing.
            var success = false
            withContext(Dispatchers.IO) {
                try {
                    //upload
                    val api = MyRetrofit.client.create(OptContentService::class.java)
                    val req = UploadLogReq(
                        appVersion = AppInfoUtil.getVersionName(context),
                        des = when (result.dateType) {
                            MTLogan.DateType.TODAY -> "【今天】"
                            MTLogan.DateType.YESTERDAY -> "【昨天】"
                            MTLogan.DateType.DAY_BEFORE_YESTERDAY -> "【前天】"
                            else -> "【未知日期】"
                        },
                        downloadAddress = result.url,
                        equipment = PhoneUtil.model,
                        logType = data.logInfo.logType.serverCode,
                        plat = "Android",
                        systemVersion = Build.VERSION.RELEASE,
                        uploadDt = TimeUtils.getTimeFormat(result.uploadTimeStamp)
                    )
                    api.uploadLog(req)
                    success = true
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }
            // The callback always runs on Main, after the IO block, whether the upload succeeded
            // or failed. This is where the counters in the threeDays branch are updated.
            withContext(Dispatchers.Main) {
                cb(success)
            }
        }
    }
}
