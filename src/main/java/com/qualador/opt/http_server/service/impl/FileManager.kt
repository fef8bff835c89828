/*
 * Keeps one process-wide upload-and-bind workflow for recorded evidence videos: uploadVideoById
 * reads the stored VideoInfo, starts a file upload and, through the uploader callbacks, stores the
 * returned url and calls onUploadSuccess. onUploadSuccess binds the video to business records
 * through VideoBinder, picking the route from the video's bizType, and on success deletes the
 * local row and file through deleteVideoById. progressMap is the shared state that isUploading and
 * the callbacks read and write: 0.0 when started, fractions up to 0.99 while transferring, 1.0
 * after a successful bind and -1.0 on any failure. The public entry points return JSON strings
 * built with JsonProcessor and ResponseFactory.
 */
package com.qualador.opt.http_server.service.impl

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter

import com.qualador.opt.ahs_kernel.json.JsonProcessor
import com.qualador.opt.ahs_kernel.tracking.EvidenceLogInfo
import com.qualador.opt.ahs_kernel.tracking.EvidenceLogType
import com.qualador.opt.ahs_kernel.tracking.EvidenceVideoDeleteEvent
import com.qualador.opt.ahs_kernel.tracking.ITrace
import com.qualador.opt.ahs_kernel.tracking.TrackEvent
import com.qualador.opt.ahs_kernel.tracking.TrackExceptionData
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.qualador.opt.ahs_kernel.util.PhoneUtil
import com.qualador.opt.http_server.EvidenceServerManager
import com.qualador.opt.http_server.OnServerCallback
import com.qualador.opt.http_server.db.EvidenceDBManager
import com.qualador.opt.http_server.db.model.VideoInfo
import com.qualador.opt.http_server.service.api.BindApi
import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.ResponseCode
import com.qualador.opt.http_server.service.model.ResponseFactory
import com.qualador.opt.http_server.service.model.api.VideoBizScene
import com.qualador.opt.http_server.service.model.api.VideoBizType
import com.qualador.opt.http_server.service.model.api.VideoBizType.BUYER_EXPRESS
import com.qualador.opt.http_server.service.model.api.VideoBizType.BUYER_PRODUCT
import com.qualador.opt.http_server.service.model.api.VideoBizType.SELLER_EXPRESS
import com.qualador.opt.http_server.service.model.api.VideoBizType.SELLER_IMEI
import com.qualador.opt.http_server.service.model.api.VideoBizType.SELLER_PRODUCT
import com.qualador.opt.http_server.service.uploader.CompletedCallBack
import com.qualador.opt.http_server.service.uploader.ProgressCallBack
import com.qualador.opt.http_server.service.uploader.VideoUploader
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.http_server.util.VideoBinder
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult

import uploadsdk.UploadException

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking

import timber.log.Timber

/**
 * Singleton, so the uploader, its callbacks and both maps are shared by every video and every
 * caller.
 */
object FileManager {

    /**
     * Upload state per video id: values strictly between -1 and 1 mean in progress, 1.0 means
     * bound and deleted, -1.0 means failed. Entries are created by uploadVideoById and never
     * removed here.
     */
    val progressMap: HashMap<String, Double> = HashMap()

    /**
     * Looked up by upload tag in the uploader callbacks; when an entry exists, its trace receives
     * a success or failed metric and the file size, then is stopped.
     */
    val traceMap: Map<String, ITrace> = mutableMapOf()

    /**
     * Bound to the main looper so onAliyunFailed can show dialogs and invoke server callbacks on
     * the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Created on first use from the application context held by EvidenceServerManager, so that
     * manager must be set up before any upload, cancel or delete call.
     */
    private val videoUploader by lazy {
        VideoUploader(EvidenceServerManager.get().applicationContext)
    }

    /**
     * Retrofit service for the product lookups, created lazily from the shared MyRetrofit client.
     */
    internal val api by lazy {
        MyRetrofit.getClient().create(BindApi::class.java)
    }

    /**
     * Runs the binding step after the file is uploaded and updates progressMap from the outcome.
     * Any exception thrown while binding becomes an UNKNOWN_ERROR response instead of reaching the
     * caller, so the uploader callback that calls this cannot be broken by a failed lookup.
     */
    internal fun onUploadSuccess(id: String): BaseApiResponse<Any?> {
        return try {
            saveDataById(id)
        } catch (e: Exception) {
            ResponseFactory.getErrorResponse(ResponseCode.UNKNOWN_ERROR, null)
        }.apply {
            // Progress is set only for ids that already have an entry, so a bind started elsewhere
            // does not create one. A successful bind always ends with the local row and file being
            // deleted.
            if (code == ResponseCode.SUCCESS.code) {
                if (progressMap.containsKey(id)) {
                    progressMap[id] = 1.0
                }
                deleteVideoById(id)
            } else {
                // A failed bind keeps the row and file, so the video can be uploaded again; with
                // its url already stored, that retry skips the file transfer.
                if (progressMap[id] != null) {
                    progressMap[id] = -1.0
                }
            }
        }
    }

    /**
     * Loads the video row and chooses how to bind it. A missing row, a null bizType or a null
     * bizInfo each produce an UNKNOWN_ERROR response before any network call is made.
     */
    private fun saveDataById(id: String): BaseApiResponse<Any?> {
        val videoInfo = EvidenceDBManager.get().repo.queryVideoByIdSync(id)
            ?: return ResponseFactory.getErrorResponse(
                ResponseCode.UNKNOWN_ERROR,
                "未查到此视频id"
            )

        val videoBizType = videoInfo.bizType ?: return ResponseFactory.getErrorResponse(
            ResponseCode.UNKNOWN_ERROR,
            "bizType为空"
        )

        val bizInfo = videoInfo.bizInfo ?: return ResponseFactory.getErrorResponse(
            ResponseCode.UNKNOWN_ERROR,
            "bizInfo为空"
        )

        // Product types and any unlisted type bind directly against bizInfo; express types first
        // resolve product ids from a delivery number, and SELLER_IMEI resolves them from an IMEI.
        return when (VideoBizType.getBizType(videoBizType)) {
            SELLER_PRODUCT -> {
                VideoBinder.bindVideoSync(videoInfo, bizInfo)
            }
            SELLER_EXPRESS -> {
                saveDelivery(videoInfo, bizInfo)
            }
            SELLER_IMEI -> {
                saveIMEI(videoInfo, bizInfo, videoInfo.sceneType)
            }
            BUYER_EXPRESS -> {
                saveDelivery(videoInfo, bizInfo)
            }
            BUYER_PRODUCT -> {
                VideoBinder.bindVideoSync(videoInfo, bizInfo)
            }
            else -> {
                VideoBinder.bindVideoSync(videoInfo, bizInfo)
            }
        }
    }

    /**
     * Binds the video to every product found for the delivery number in bizInfo. A null list
     * stands for a failed request and becomes an error; an empty list binds the video with no
     * product ids.
     */
    private fun saveDelivery(videoInfo: VideoInfo, bizInfo: String): BaseApiResponse<Any?> {
        // Buyer and seller use different lookup endpoints. A null bizType would count as buyer,
        // though saveDataById has already rejected null.
        val isBuyer =
            VideoBizType.getBizType(videoInfo.bizType ?: BUYER_EXPRESS.code) == BUYER_EXPRESS
        val productIdList = getProductIdListByDelivery(isBuyer, bizInfo)
        if (productIdList == null) {
            return ResponseFactory.getErrorResponse(
                ResponseCode.UNKNOWN_ERROR,
                "请检查网络连接"
            )
        } else if (productIdList.isNotEmpty()) {
            // On success the binder's response is replaced with a plain success carrying null
            // data, so callers never see the binder's payload; an error response is passed through
            // unchanged.
            val bindVideoSync = VideoBinder.bindVideoSync(videoInfo, *productIdList.toTypedArray())
            return if (bindVideoSync.code != ResponseCode.SUCCESS.code) {
                bindVideoSync
            } else {
                ResponseFactory.getSuccessResponse(null)
            }
        } else {
            return VideoBinder.bindVideoSync(videoInfo)
        }
    }

    /**
     * IMEI route: needs the uploaded url, looks up products by the IMEI in bizInfo and binds to
     * them. When none are found, it either reports an error or stores the IMEI with the video,
     * depending on matchVideoByIMEISync.
     */
    private fun saveIMEI(
        videoInfo: VideoInfo,
        bizInfo: String,
        sceneType: Int?,
    ): BaseApiResponse<Any?> {
        val url = videoInfo.url ?: return ResponseFactory.getErrorResponse(
            ResponseCode.UNKNOWN_ERROR,
            "url为空"
        )
        // A null result means the request failed rather than that no products exist; see
        // getProductIdListByIMEI.
        val productIdList = getProductIdListByIMEI(bizInfo, sceneType)
        if (productIdList == null) {
            return ResponseFactory.getErrorResponse(
                ResponseCode.UNKNOWN_ERROR,
                "请检查网络连接"
            )
        } else if (productIdList.isNotEmpty()) {
            return VideoBinder.bindVideoSync(videoInfo, *productIdList.toTypedArray())
        } else {
            // With no products found, a true result from matchVideoByIMEISync yields an error
            // response, and only a false result stores the IMEI binding.
            return if (VideoBinder.matchVideoByIMEISync(bizInfo, url)) {
                ResponseFactory.getErrorResponse(
                    ResponseCode.UNKNOWN_ERROR,
                    "未查到已发布的物品"
                )
            } else {
                VideoBinder.storageSaveIMEISync(videoInfo, bizInfo)
            }
        }
    }

    /**
     * Tracking failures are logged and swallowed so deletion is never interrupted; a null path is
     * replaced by a placeholder text.
     */
    private fun trackDeleteVideo(videoInfo: VideoInfo) {
        try {
            TrackManager.track(TrackEvent("evidence_video_delete", javaClass.simpleName).withParam(
                EvidenceVideoDeleteEvent(videoInfo.path ?: "path为空")))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Reports a finished upload with the type label, built as the parent type title plus "-" plus
     * the type title, and the business number. A null bizType is looked up as code 0, and a null
     * bizInfo is sent as the text "null".
     */
    internal fun trackUploadSuccess(videoInfo: VideoInfo) {
        try {
            val videoBizType = VideoBizType.getBizType(videoInfo.bizType ?: 0)
            TrackManager.track(
                TrackEvent(
                    "取证视频上传",
                    this::class.java.name
                ).pendingParam(
                    "video_type",
                    videoBizType.type.title + "-" + videoBizType.title
                ).pendingParam("business_document_no", videoInfo.bizInfo.toString())
            )
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * Reports the start of a recording upload with type, scene, device model and the JVM max heap
     * as a formatted size. Null bizType and sceneType are looked up as code 0, and every exception
     * is logged instead of thrown.
     */
    private fun trackVideoRecord(videoInfo: VideoInfo) {
        try {
            val applicationContext = EvidenceServerManager.get().applicationContext
            val videoBizType = VideoBizType.getBizType(videoInfo.bizType ?: 0)
            val bizScene = VideoBizScene.getBizScene(videoInfo.sceneType ?: 0)
            TrackManager.track(
                TrackEvent(
                    "取证视频录制",
                    this::class.java.name
                ).pendingParam(
                    "video_type",
                    videoBizType.type.title + "-" + videoBizType.title
                ).pendingParam("business_document_no", videoInfo.bizInfo.toString())
                    .pendingParam("goods_channel", bizScene.name.toString())
                    .pendingParam("device_type", PhoneUtil.model)
                    .pendingParam(
                        "memory_size",
                        Formatter.formatFileSize(applicationContext, Runtime.getRuntime().maxMemory())
                    )
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Removes a video completely and returns the JSON result. The local file is deleted, and the
     * callback and log run, only when the database delete reports at least one removed row.
     */
    fun deleteVideoById(id: String): String {
        val videoInfo = EvidenceDBManager.get().repo.queryVideoByIdSync(id)
        if (videoInfo != null) {
            // Any transfer still running for this id is cancelled before its row disappears.
            videoUploader.cancel(id)

            return if (EvidenceDBManager.get().repo.deleteVideoInfo(id) > 0) {
                videoInfo.path?.let {
                    File(it).takeIf { file ->
                        file.exists()
                    }?.also { file ->
                        file.delete()
                    }
                }
                // The true flag passed to onFinishVideoRecord separates this path from the save
                // and upload paths, which call it with only the id.
                EvidenceServerManager.get().onServerCallback()?.onFinishVideoRecord(id, true)
                MTLogan.writeByType("拍摄端删除视频，视频信息：$videoInfo")
                trackDeleteVideo(videoInfo)
                JsonProcessor.toJson(ResponseFactory.getSuccessResponse(null))
            } else {
                JsonProcessor.toJson(
                    ResponseFactory.getErrorResponse(
                        ResponseCode.UNKNOWN_ERROR,
                        "删除视频失败"
                    )
                )
            }
        } else {
            // An unknown id triggers uploadMTLogan and an ILLEGAL_REQ_PARAM response, and nothing
            // is cancelled.
            EvidenceServerManager.get().uploadMTLogan()
            return JsonProcessor.toJson(
                ResponseFactory.getErrorResponse(
                    ResponseCode.ILLEGAL_REQ_PARAM,
                    "未查到此视频id"
                )
            )
        }
    }

    /**
     * True when at least one entry lies strictly between -1 and 1. Example: {a=0.99, b=1.0}
     * returns true because of a; {a=-1.0, b=1.0} returns false.
     */
    fun isUploading(): Boolean {
        for (mutableEntry in progressMap) {
            val value = mutableEntry.value
            if (value > -1 && value < 1) {
                return true
            }
        }
        return false
    }

    /**
     * Only cancels the transfer; progressMap keeps its last fraction for the id, so isUploading
     * still counts it until a new upload or a result overwrites it.
     */
    fun pauseVideoById(id: String): String {
        videoUploader.cancel(id)
        return JsonProcessor.toJson(ResponseFactory.getSuccessResponse(null))
    }

    /**
     * Marks a recording as finished without uploading: it reports the record event and notifies
     * the server callback, or returns ILLEGAL_REQ_PARAM for an unknown id.
     */
    fun saveVideoById(id: String): String {
        EvidenceDBManager.get().repo.queryVideoByIdSync(id)?.let {
            trackVideoRecord(it)
            EvidenceServerManager.get().onServerCallback()?.onFinishVideoRecord(it.id)
            return JsonProcessor.toJson(ResponseFactory.getSuccessResponse(null))
        } ?: kotlin.run {
            return JsonProcessor.toJson(
                ResponseFactory.getErrorResponse(
                    ResponseCode.ILLEGAL_REQ_PARAM,
                    "未查到此视频id"
                )
            )
        }
    }

    /**
     * Starts the upload for one stored video and returns at once with a JSON result; the
     * transfer's outcome arrives later through the callbacks set below.
     */
    fun uploadVideoById(id: String): String {
        // Rejects a second start for an id the uploader already holds, before progressMap is
        // reset.
        if (videoUploader.containsVideo(id)) {
            return JsonProcessor.toJson(
                ResponseFactory.getErrorResponse(
                    ResponseCode.ILLEGAL_REQ_PARAM,
                    "视频已在上传"
                )
            )
        }

        val videoInfo = EvidenceDBManager.get().repo.queryVideoByIdSync(id)
        if (videoInfo != null) {
            // Any earlier -1.0 or fraction is reset, so isUploading counts this id from here on.
            progressMap[id] = 0.0
            // A stored url means the file itself is already uploaded; only the binding remains
            if (videoInfo.url != null) {
                // 0.99 keeps the id counted by isUploading while the bind runs synchronously;
                // onUploadSuccess then moves it to 1.0 or -1.0.
                progressMap[id] = 0.99
                return JsonProcessor.toJson(onUploadSuccess(id))
            }
            trackVideoRecord(videoInfo)
            MTLogan.writeByType("拍摄端开始上传视频，视频信息：$videoInfo")

            val path = videoInfo.path
            if (path != null) {
                path.let {
                    val file = File(it)
                    // File.length() is 0 for a missing file as well as an empty one, so both are
                    // reported as damaged. progressMap is marked as failed in this case.
                    if (file.length() <= 0) {
                        progressMap[id] = -1.0
                        return JsonProcessor.toJson(
                            ResponseFactory.getErrorResponse(
                                ResponseCode.UNKNOWN_ERROR,
                                "视频文件已损坏"
                            )
                        )
                    }
                    MTLogan.writeByType("拍摄端开始上传视频，实际大小:${file.length()}")
                    // The callbacks are replaced on every call and shared by all uploads. They
                    // read everything from the tag, which is the video id, and never from this
                    // call's variables, so a later call does not send earlier uploads to the wrong
                    // video.
                    videoUploader.completedCallBack = object : CompletedCallBack {
                        override fun onSucceed(tag: Any?, url: String) {
                            // A trace is updated and stopped only if one is present for this tag.
                            val tagVideoInfo =
                                tag?.let { EvidenceDBManager.get().repo.queryVideoByIdSync(it.toString()) }
                            val iTrace = tag?.let { traceMap[it.toString()] }
                            if (iTrace != null) {
                                iTrace.incrementMetric("success", 1)
                                iTrace.putAttribute("url", url)
                                tagVideoInfo?.path?.let { iTrace.putAttribute("size", File(it).length().toString()) }
                                iTrace.stop()
                            }
                            tag?.let {
                                val uploadTag = it.toString()
                                val uploadVideoInfo = tagVideoInfo
                                uploadVideoInfo?.run {
                                    // The url is written to the row before onUploadSuccess,
                                    // because the bind step reloads the row and saveIMEI rejects a
                                    // null url. It also lets a later retry skip the transfer.
                                    this.url = url
                                    EvidenceDBManager.get().repo.updateVideo(this)
                                }
                                uploadVideoInfo?.let { info -> trackUploadSuccess(info) }
                                MTLogan.writeByType("拍摄端上传视频成功，视频信息：$uploadVideoInfo，阿里云文件地址：$url，上传tag：$tag")
                                onUploadSuccess(uploadTag)
                            }
                        }

                        // Marks the id as failed, hands the exception to onAliyunFailed for user
                        // feedback, then logs, tracks the error and calls uploadMTLogan.
                        override fun onFailed(tag: Any?, e: Exception) {
                            val tagVideoInfo =
                                tag?.let { EvidenceDBManager.get().repo.queryVideoByIdSync(it.toString()) }
                            val iTrace = tag?.let { traceMap[it.toString()] }
                            if (iTrace != null) {
                                iTrace.incrementMetric("failed", 1)
                                tagVideoInfo?.path?.let { iTrace.putAttribute("size", File(it).length().toString()) }
                                iTrace.stop()
                            }
                            tag?.let {
                                val uploadTag = it.toString()
                                // As in onUploadSuccess, -1.0 is written only for ids that already
                                // have an entry.
                                if (progressMap[uploadTag] != null) {
                                    progressMap[uploadTag] = -1.0
                                }
                                onAliyunFailed(uploadTag, e)
                                MTLogan.writeByType(
                                    "拍摄端上传视频失败，异常信息：${e.message},视频信息：$tagVideoInfo，上传tag：$tag",
                                    MTLogan.LogRowType.EXCEPTION
                                )

                                TrackExceptionData(
                                    EvidenceLogInfo(
                                        EvidenceLogType.VIDEO_UPLOAD_ERROR,
                                        "上传TAG：$tag，视频信息：$tagVideoInfo"
                                    ), realThrowable = e
                                ).run {
                                    TrackManager.track(this)
                                }
                                EvidenceServerManager.get().uploadMTLogan()
                            }
                        }

                    }
                    videoUploader.progressCallBack = object : ProgressCallBack {
                        override fun onProgress(tag: Any?, currentSize: Long, totalSize: Long) {
                            tag?.let {
                                val uploadTag = it.toString()
                                // Fraction of bytes sent. Example: 500 of 1000 gives 0.5 and is
                                // stored; 1000 of 1000 gives 1.0 and is skipped.
                                val progress = currentSize / totalSize.toDouble()
                                // Values above 0.99 are never stored here, so only onUploadSuccess
                                // can set 1.0 and the id stays in progress until binding ends.
                                // With a total of 0 the double division gives NaN or Infinity, and
                                // neither passes this check.
                                if (progress <= 0.99) {
                                    progressMap[uploadTag] = progress
                                }
                            }
                        }
                    }

                    // The video id is the upload tag, which is how the callbacks find the row, the
                    // trace and the progress entry again.
                    videoUploader.uploadVideo(
                        videoPath = it,
                        uploadTag = id
                    )
                    EvidenceServerManager.get().onServerCallback()
                        ?.onFinishVideoRecord(videoInfo.id)
                    return JsonProcessor.toJson(ResponseFactory.getSuccessResponse(null))
                }
            } else {
                // A row without a path cannot be uploaded, so it is marked failed and logs are
                // sent with uploadMTLogan.
                EvidenceServerManager.get().uploadMTLogan()
                progressMap[id] = -1.0
                return JsonProcessor.toJson(
                    ResponseFactory.getErrorResponse(
                        ResponseCode.ILLEGAL_REQ_PARAM,
                        "未查到此视频id"
                    )
                )
            }
        } else {
            // A missing row leaves progressMap untouched.
            return JsonProcessor.toJson(
                ResponseFactory.getErrorResponse(
                    ResponseCode.ILLEGAL_REQ_PARAM,
                    "未查到此视频id"
                )
            )
        }
    }

    /**
     * Blocks the calling thread until the flow's last result arrives, so this must not run on the
     * main thread. Success gives the server's id list; an ApiException gives an empty list; any
     * other error gives null, which callers turn into an error response.
     */
    private fun getProductIdListByDelivery(isBuyer: Boolean, expressNo: String): List<String>? =
        runBlocking {
            flowOfResult {
                if (isBuyer)
                    api.buyerMatchItemsByDelivery(expressNo)
                else
                    api.sellerMatchItemsByDelivery(expressNo)
            }.last().let {
                var result: List<String>? = null
                if (it is Result.Success) {
                    result = it.data.data
                } else if (it is Result.Error) {
                    // An ApiException is treated like a lookup that found no products, so the bind
                    // goes on with no ids instead of failing.
                    if (it.exception is ApiException) {
                        result = listOf()
                    }
                }

                MTLogan.writeByType(
                    "请求方法getProductIdListByDelivery，请求参数,deliveryId=：${expressNo}，返回结果：${result}",
                    MTLogan.LogRowType.NETWORK
                )
                return@runBlocking result
            }
        }


    /**
     * Same blocking and result rules as getProductIdListByDelivery. The top argument is 10 for the
     * OPT scene and 20 for any other scene, including a null sceneType.
     */
    private fun getProductIdListByIMEI(imei: String, sceneType: Int?): List<String>? =
        runBlocking {
            val top = if (sceneType == VideoBizScene.OPT.code) {
                10
            } else {
                20
            }
            flowOfResult {
                api.matchItemsByIMEI(imei, top)
            }.last().let {
                var result: List<String>? = null
                if (it is Result.Success) {
                    result = it.data.data
                } else if (it is Result.Error) {
                    if (it.exception is ApiException) {
                        result = listOf()
                    }
                }

                MTLogan.writeByType(
                    "请求方法getProductIdListByIMEI，请求参数,imei：${imei}，返回结果：${result}",
                    MTLogan.LogRowType.NETWORK
                )
                return@runBlocking result
            }
        }

    /**
     * Decides how the user hears about a failed upload. It runs on the main thread through
     * handler, and does nothing when the exception has no message.
     */
    internal fun onAliyunFailed(s: String, exception: Exception) {
        handler.post {
            exception.message?.let {
                // The message text is checked before the exception type, so connection failures
                // always go to onNetworkError, even when the exception is an UploadException.
                if (it.contains("Unable to resolve host") || it.contains("Failed to connect to")) {
                    EvidenceServerManager.get().onServerCallback()
                        ?.onNetworkError(RuntimeException("请检查网络连接"))
                } else if (exception is UploadException) {
                    val currentActivity =
                        EvidenceServerManager.get().topActivity
                    // The dialog is built on topActivity, so an activity must be in front when
                    // this runs.
                    val builder = AlertDialog.Builder(currentActivity).setTitle("文件上传失败")
                        .setMessage("请尝试检查手机网络或者尝试重新上传")
                        .setPositiveButton(
                            "重新上传"
                        ) { dialog, _ ->
                            GlobalScope.launch {
                                videoUploader.cancel(s)
                                uploadVideoById(s)
                            }
                            dialog.dismiss()
                        }
                        .setNegativeButton(
                            "取消"
                        ) { dialog, _ -> dialog.dismiss() }
                    builder.create().show()
                } else {
                    // Every other exception is passed to onNetworkError unchanged.
                    EvidenceServerManager.get().onServerCallback()?.onNetworkError(exception)
                }
            }
        }
    }
}
