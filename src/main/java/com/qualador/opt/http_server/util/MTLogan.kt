/*
 * Wraps the Logan logging library: `init` stores an `MTConfig` and configures Logan, and
 * `write`/`flush` append and persist typed log rows. The day-path getters find each day's log file
 * under the configured path and return it only if the file exists, so they stay null until `init`
 * has run. The upload functions write a device-information row, flush, and replace the completion
 * callback on one shared, lazily built `VideoUploader` before starting the upload. Each upload
 * call therefore overrides the callbacks of any earlier call that is still running.
 */
package com.qualador.opt.http_server.util

import android.os.Build
import com.qualador.opt.ahs_kernel.log.AhsLogger
import com.qualador.opt.ahs_kernel.util.AppInfoUtil
import com.qualador.opt.ahs_kernel.util.PhoneUtil
import com.qualador.opt.http_server.EvidenceServerManager
import com.qualador.opt.http_server.service.uploader.CompletedCallBack
import com.qualador.opt.http_server.service.uploader.VideoUploader
import com.dianping.logan.Logan
import com.dianping.logan.LoganConfig
import timber.log.Timber
import kotlin.text.Charsets
import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

object MTLogan {
    private var globalConfig: MTConfig? = null
    /**
     * Has no time part and uses the default time zone, so parsing a date string yields that day's
     * local midnight.
     */
    private var sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * 前天日志文件路径
     */
    fun getDayBeforeYesterdayFilePath(): String? {
        // 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms still fits in an Int before it is subtracted
        // from the Long clock value.
        val timeMillis = System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000
        val timeString = sdf.format(Date(timeMillis))
        return getFilePathByDate(timeString)
    }

    /**
     * 指定日期日志文件路径
     * @param date yyyy-MM-dd
     */
    fun getFilePathByDate(date: String): String? {
        if (globalConfig?.path == null) return null
        // A string that `parse` cannot read throws `ParseException`, which is not caught here. A
        // date before the epoch gives negative millis and returns null.
        val dateTimeMillis = sdf.parse(date)?.time ?: -1
        if (dateTimeMillis < 0) return null

        // The file name is the decimal millisecond value of the day's local midnight, so
        // formatting and then parsing with the same `sdf` keeps the name consistent with the
        // clock.
        val filePath = "${globalConfig?.path}${File.separator}$dateTimeMillis"
        val isExists = File(filePath).exists()
        return if (isExists) filePath else null
    }

    /**
     * 昨天日志文件路径
     */
    fun getYesterdayFilePath(): String? {
        val timeMillis = System.currentTimeMillis() - 24 * 60 * 60 * 1000
        val timeString = sdf.format(Date(timeMillis))
        return getFilePathByDate(timeString)
    }

    /**
     * 初始化美团日志标识
     * @param config [MTConfig]
     */
    fun init(config: MTConfig) {
        // Stored before Logan is initialised so that the path getters can resolve files under
        // `config.path`.
        globalConfig = config
        // The key and IV are turned into UTF-8 bytes before they are handed to LoganConfig.
        Logan.init(
            LoganConfig.Builder()
                .setCachePath(config.cachePath)
                .setPath(config.path)
                .setEncryptKey16(config.encryptKey16.toByteArray(Charsets.UTF_8))
                .setEncryptIV16(config.encryptIV16.toByteArray(Charsets.UTF_8))
                .build()
        )
        Logan.setDebug(config.isDebug)
    }

    /**
     * Any exception from writing or flushing is logged and never reaches the caller.
     */
    fun write(message: String, type: Int = LogRowType.CUSTOM.code, flush: Boolean = false) {
        try {
            // The `type` code is stored with each row, so readers of the file can tell exception,
            // custom and network rows apart.
            Logan.w(message, type)
            if (flush) flush()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * 立即写入日志
     */
    fun flush() {
        // Pushes buffered rows to the day's file. The upload functions call this before reading
        // the files.
        Logan.f()
    }

    /**
     * 今天日志文件路径
     */
    fun getTodayFilePath(): String? {
        val timeString = sdf.format(Date())
        return getFilePathByDate(timeString)
    }

    /**
     * 按日志分类写入日志
     * @param message 业务日志
     */
    fun writeByType(message: String, logRowType: LogRowType = LogRowType.CUSTOM, isFlush: Boolean = false) {
        write(message, logRowType.code, isFlush)
    }

    /**
     * 日志分类
     * @see LogRowType.EXCEPTION 异常
     * @see LogRowType.CUSTOM 自定义
     * @see LogRowType.NETWORK 网络请求
     */
    enum class LogRowType(val code: Int) {
        /**
         * 异常
         */
        EXCEPTION(1),

        /**
         * 自定义
         */
        CUSTOM(2),

        /**
         * 网络请求
         */
        NETWORK(3),
    }

    /**
     * Built on the first upload only, so `EvidenceServerManager` must already hold an application
     * context by then.
     */
    private val videoUploader: VideoUploader by lazy {
        VideoUploader(EvidenceServerManager.get().applicationContext)
    }

    /**
     * Uploads the log files selected by `uploadMTLogByTag`. `failedCB` runs once per failed file,
     * and `successCB` runs once all started uploads have finished, receiving only the successful
     * results.
     */
    fun uploadLogByUser(
        merchantId: String,
        addDeviceTypeAndExtra: Boolean = true,
        failedCB: ((Exception) -> Unit)? = null,
        successCB: ((MutableList<UploadResult>) -> Unit)? = null,
    ) {
        if (addDeviceTypeAndExtra) {
            write(
                "设备名称：${PhoneUtil.deviceName}，系统版本：${Build.VERSION.RELEASE}，应用版本：${
                    AppInfoUtil.getVersionName(
                        EvidenceServerManager.get().applicationContext
                    )
                }，CPU型号：${Build.SUPPORTED_ABIS.contentToString()}"
            )
        }
        // Makes sure the device row and any buffered rows are on disk before the uploader reads
        // the files.
        flush()
        var fileCount = 0
        // Atomic counter and synchronized list let callbacks that arrive on different threads
        // count and record results without losing updates.
        val completeCount = AtomicInteger(0)
        val resList = Collections.synchronizedList(mutableListOf<UploadResult>())
        // Replaces any callback set by an earlier upload call, because the uploader is shared.
        videoUploader.completedCallBack = object : CompletedCallBack {
            override fun onFailed(key: Any?, e: Exception) {
                AhsLogger.debug("美团日志上传失败，${e.message}")
                val currentCompleteCount = completeCount.incrementAndGet()
                // A failure still counts toward completion. For example, with 3 files and 1
                // failure, the third completion hands `successCB` a list of 2 results.
                if (fileCount == currentCompleteCount) successCB?.invoke(resList)
                failedCB?.invoke(e)
            }

            override fun onSucceed(key: Any?, url: String) {
                AhsLogger.debug("美团日志上传成功，url=$url")
                // A String key must exactly match a `DateType` name, otherwise `valueOf` throws
                // `IllegalArgumentException`. Any other key is treated as `TODAY`.
                val dateType = if (key is String) DateType.valueOf(key) else DateType.TODAY
                val currentSucceedCount = completeCount.incrementAndGet()
                resList.add(UploadResult(url, dateType))
                if (currentSucceedCount == fileCount) successCB?.invoke(resList)
            }

        }
        // The number of uploads started, as returned by the uploader. The callbacks compare their
        // completion count against it.
        fileCount = videoUploader.uploadMTLogByTag(merchantId)
    }

    /**
     * 上传今日日志
     * @param merchantId 商家编号
     * @param addDeviceTypeAndExtra 是否添加设备信息
     * @param failedCB 失败回调
     * @param successCB 成功回调
     */
    fun uploadTodayLog(
        merchantId: String,
        addDeviceTypeAndExtra: Boolean = true,
        failedCB: ((Exception) -> Unit)? = null,
        successCB: ((MutableList<UploadResult>) -> Unit)? = null,
    ) {
        if (addDeviceTypeAndExtra) {
            write(
                "设备名称：${PhoneUtil.deviceName}，系统版本：${Build.VERSION.RELEASE}，应用版本：${
                    AppInfoUtil.getVersionName(
                        EvidenceServerManager.get().applicationContext
                    )
                }，CPU型号：${Build.SUPPORTED_ABIS.contentToString()}"
            )
        }
        flush()
        videoUploader.completedCallBack = object : CompletedCallBack {
            override fun onFailed(key: Any?, e: Exception) {
                AhsLogger.debug("美团日志上传失败，${e.message}")
                failedCB?.invoke(e)
            }

            // Each success calls `successCB` straight away with a one-element list, with no
            // counting across files.
            override fun onSucceed(key: Any?, url: String) {
                AhsLogger.debug("美团日志上传成功，url=$url")
                val dateType = if (key is String) DateType.valueOf(key) else DateType.TODAY
                successCB?.invoke(mutableListOf(UploadResult(url, dateType)))
            }
        }
        videoUploader.uploadTodayMTLogByTag(merchantId)
    }

    /**
     * 日期类型
     * @see DateType.DAY_BEFORE_YESTERDAY
     * @see DateType.YESTERDAY
     * @see DateType.TODAY
     */
    enum class DateType {
        /**
         * 前天
         */
        DAY_BEFORE_YESTERDAY,

        /**
         * 昨天
         */
        YESTERDAY,

        /**
         * 今天
         */
        TODAY
    }
}
