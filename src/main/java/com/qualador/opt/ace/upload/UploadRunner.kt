/*
 * Records analytics events and uploads them according to the configured upload mode. Events from
 * offer are either uploaded right away or stored as rows with status 0, on a single-thread
 * database dispatcher. start fixes the app name, user and mode and arranges when uploadEvent runs:
 * once at launch, after a batch count is reached, or on a fixed timer. uploadEvent reads pending
 * rows, attaches shared device and app data, and passes each item to LogUploader, then deletes or
 * requeues the row depending on the outcome.
 */
package com.qualador.opt.ace.upload

import android.provider.Settings
import com.qualador.opt.ace.Ace
import com.qualador.opt.ace.AceEvent
import com.qualador.opt.ace.db.dao.AceDatabase
import com.qualador.opt.ace.db.entity.AceReportEntity
import com.qualador.opt.ace.service.LogApp
import com.qualador.opt.ace.service.LogDevice
import com.qualador.opt.ace.service.LogDeviceMobile
import com.qualador.opt.ace.service.LogDeviceOS
import com.qualador.opt.ace.service.LogModel
import com.qualador.opt.ace.service.LogUploadModel
import com.qualador.opt.ace.service.LogUser
import com.qualador.opt.ace.utils.AppInfoUtil
import com.qualador.opt.ace.utils.JsonUtils
import com.qualador.opt.ace.utils.PhoneUtil
import com.qualador.opt.net.net.isNetworkException
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class UploadRunner {

    /**
     * Database work runs on one thread, so inserts, status changes and deletes from offer and
     * setUserInfo never overlap; SupervisorJob keeps one failed launch from cancelling the rest.
     */
    private val databaseScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val databaseDispatcher: CoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Upload passes started by start run one at a time on this thread, so two passes never read
     * the same pending rows at once.
     */
    private val uploadScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val uploadDispatcher: CoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private val logDeviceOS by lazy { LogDeviceOS(PhoneUtil.getSdkName(), PhoneUtil.getSdkVersion(), PhoneUtil.getResolution(Ace.context)) }
    private val logDeviceMobile by lazy { LogDeviceMobile(PhoneUtil.getModel(), PhoneUtil.getBrand()) }
    /**
     * Lazy, so Ace.context and ANDROID_ID are only read when the first upload builds its models.
     */
    private val logDevice by lazy {
        LogDevice(
            Settings.Secure.getString(Ace.context.contentResolver, Settings.Secure.ANDROID_ID),
            logDeviceOS, logDeviceMobile
        )
    }
    private val logApp by lazy { LogApp(AppInfoUtil.getVersionName(Ace.context) ?: "", "Android") }

    private val uploader by lazy { LogUploader(Ace.context) }
    /**
     * Calls to offer made before start see this default mode.
     */
    private var uploadMode: UploadMode = LunchMode()

    private var appName: String? = null
    private var userId: String? = null
    private var debug = false

    private val periodExecutorService: ScheduledExecutorService by lazy {
        Executors.newSingleThreadScheduledExecutor()
    }

    /**
     * In InstantMode the insert and its upload run synchronously on the caller's thread; other
     * modes queue the insert on the database dispatcher.
     */
    fun offer(event: AceEvent, justUpload: Boolean) {
        if (uploadMode is InstantMode) {
            insertEvent(event, justUpload)
        } else {
            databaseScope.launch(databaseDispatcher) {
                insertEvent(event, justUpload)
            }
        }
    }

    /**
     * 设置用户信息改变时，清空正在上传的任务
     */
    fun setUserInfo(userId: String) {
        // The first user only gets recorded; stored rows are cleared only when a known user
        // changes. Example: null to "a" deletes nothing, while "a" to "b" calls deleteAll.
        if (userId != this.userId) {
            val previousUserId = this.userId
            this.userId = userId
            previousUserId?.let { databaseScope.launch(databaseDispatcher) { AceDatabase.dao?.deleteAll() } }
        }
    }

    fun start(appName: String, userId: String, uploadMode: UploadMode = LunchMode(), debug: Boolean = false) {
        this.appName = appName
        this.userId = userId
        this.uploadMode = uploadMode
        this.debug = debug

        if (uploadMode is LunchMode) { // 每次打开app上传一次
            uploadScope.launch(uploadDispatcher) { uploadEvent() }
        }

        if (uploadMode is BatchMode) { // 达到指定事件数量上传一次
            // The callback fires when the mode's count, raised in insertEvent, reaches its
            // threshold.
            uploadMode.addCount { uploadScope.launch(uploadDispatcher) { uploadEvent() } }
        }

        if (uploadMode is PeriodMode) { // 每隔一段时间上报一次
            // An initial delay of 0 makes the first pass run immediately.
            periodExecutorService.scheduleAtFixedRate(
                { uploadScope.launch(uploadDispatcher) { uploadEvent() } },
                0,
                uploadMode.interval,// 以毫秒计
                TimeUnit.MILLISECONDS
            )
        }
    }

    private fun insertEvent(event: AceEvent, justUpload: Boolean) {
        try {
            // Empty properties become an empty string, which fails JSONObject parsing later and so
            // turns into an empty params map.
            val properties = if (event.properties.isNotEmpty()) Gson().toJson(event.properties).toString() else ""

            val entity = AceReportEntity(
                time = System.currentTimeMillis(),
                uploadStatus = 0,
                type = 1,
                properties = properties,
                lib = "3.0.5",
                event = event.eventName,
                summary = event.summary,
                logan = event.logan
            )

            // The mode is read once, so both checks below use the same value even if start
            // replaces it meanwhile.
            val curUploadMode = uploadMode

            // A direct upload never gets a stored row, so uploadEvent skips every status update
            // and delete for it.
            if (justUpload || curUploadMode is InstantMode) {
                uploadEvent(entity)
            } else {
                timber.log.Timber.e("[ACE] 插入新事件 ${entity.event}")
                AceDatabase.dao?.insert(entity)
            }

            // Batch counting also includes events that were uploaded directly.
            if (curUploadMode is BatchMode) {
                curUploadMode.addCount()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 包装类，补齐参数，
     */
    private fun uploadEvent(justOne: AceReportEntity? = null) {
        try {
            // A direct entity is uploaded alone; otherwise every row with status 0 is picked up.
            val events = justOne?.let { listOf(it) } ?: AceDatabase.dao?.getAllByStatus(0)
            if (events.isNullOrEmpty()) return

            timber.log.Timber.e("[ACE] 开始上传事件")

            val appName = appName ?: ""
            val userId = userId ?: ""
            // All items in one pass share this upload time rather than the time stored on each
            // row.
            val createdAt = System.currentTimeMillis()

            val logModels = events.map {
                LogModel(
                    id = it.id,
                    name = it.event,
                    type = it.type,
                    summary = it.summary ?: "",
                    appName = appName,
                    timestamp = createdAt,
                    user = LogUser(userId),
                    device = logDevice,
                    app = logApp,
                    logan = it.logan,
                    params = try {
                        with(JsonUtils) { JSONObject(it.properties).toMap() }
                    } catch (e: Exception) {
                        HashMap<String, Any>()
                    }
                )
            }

            val logUploadModel = LogUploadModel(logModels)
            for (uploadItem in logUploadModel.items) {
                try {
                    // Status 1 keeps a row out of later getAllByStatus(0) reads while it is in
                    // flight.
                    if (justOne == null) AceDatabase.dao?.updateStatusById(uploadItem.id, 1)

                    val params = HashMap<String, String>()
                    params["appName"] = uploadItem.appName
                    params["name"] = uploadItem.name
                    params["userId"] = uploadItem.user.id
                    params["deviceId"] = uploadItem.device.id
                    params["platform"] = uploadItem.app.platform
                    params["appVersion"] = uploadItem.app.version
                    params["systemVersion"] = uploadItem.device.os.name
                    params["device"] = uploadItem.device.mobile.model
                    params["screen"] = uploadItem.device.os.resolution ?: ""
                    // Event properties are written last, so a property with the same key overrides
                    // a base field; for example, a "name" property replaces the event name.
                    uploadItem.params?.forEach { entry -> params[entry.key] = entry.value.toString() }

                    // The result is awaited only for stored rows; for a direct upload, failures
                    // that await would raise are not seen here.
                    val added = uploader.addLog(params)

                    // A stored row waits until the client took its log; a failed credential request
                    // or a missing client is thrown by await, so the row is deleted only after that.
                    if (justOne == null) {
                        runBlocking { added.await() }
                        AceDatabase.dao?.delete(uploadItem.id)
                    }

                    timber.log.Timber.e("[ACE] 上传事件完成")
                } catch (e: Exception) {
                    // On a network error the row goes back to status 0 and is retried on the next
                    // pass; any other failure deletes it, so it is never sent again.
                    if (e.isNetworkException()) {
                        timber.log.Timber.e("[ACE] 事件上传失败， 是网络错误")
                        if (justOne == null) AceDatabase.dao?.updateStatusById(uploadItem.id, 0)
                    } else {
                        timber.log.Timber.e("[ACE] 事件上传失败")
                        if (justOne == null) {
                            timber.log.Timber.e("[ACE] 删除失败数据")
                            AceDatabase.dao?.delete(uploadItem.id)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures while reading rows or building models end this pass quietly; rows already
            // marked 1 keep that status.
            e.printStackTrace()
        }
    }
}
