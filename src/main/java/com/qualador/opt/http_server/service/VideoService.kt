/*
 * Handles POST requests on "/video" that start or stop a video recording through the shared
 * MediaRecorderManager, and answers every outcome as a JSON string. Starting checks the foreground
 * app, the top activity, camera and audio permissions, free storage and the recorder status. It
 * then inserts a VideoInfo row, installs a listener, opens the recorder page and polls until the
 * recorder reports recording or an error. Stopping installs a new listener, calls
 * stopVideoRecording and suspends until a cancel, fail or success callback resumes it, then writes
 * path, thumbnail, duration and size into the row. The two paths share the manager's status and
 * listener, and status changes are broadcast through EvidenceBus.
 */
package com.qualador.opt.http_server.service

import android.Manifest

import androidx.appcompat.app.AppCompatActivity

import com.qualador.mediarecoder.MediaConfirmButton
import com.qualador.mediarecoder.MediaInfoModel
import com.qualador.mediarecoder.MediaRecorderButton
import com.qualador.mediarecoder.MediaRecorderManager
import com.qualador.mediarecoder.RecorderStatus
import com.qualador.mediarecoder.evidence.EvidenceRecorderListener
import com.qualador.opt.ahs_kernel.json.JsonProcessor
import com.qualador.opt.ahs_kernel.log.AhsLogger
import com.qualador.opt.ahs_permission.AhsPermission
import com.qualador.opt.ahs_permission.PermissionFloatModel
import com.qualador.opt.ahs_permission.PermissionRequestParam
import com.qualador.opt.http_server.EvidenceBus
import com.qualador.opt.http_server.EvidenceServerManager
import com.qualador.opt.http_server.EvidenceServerStatus
import com.qualador.opt.http_server.annotations.WebService
import com.qualador.opt.http_server.db.EvidenceDBManager
import com.qualador.opt.http_server.db.model.ProductRemarkInfo
import com.qualador.opt.http_server.db.model.RecordType
import com.qualador.opt.http_server.db.model.VideoInfo
import com.qualador.opt.http_server.service.impl.FileManager
import com.qualador.opt.http_server.service.model.ResponseCode
import com.qualador.opt.http_server.service.model.ResponseFactory
import com.qualador.opt.http_server.service.model.api.VideoActionResp
import com.qualador.opt.http_server.service.model.api.VideoBizScene
import com.qualador.opt.http_server.service.model.api.VideoBizType
import com.qualador.opt.http_server.service.model.api.VideoReq
import com.qualador.opt.http_server.service.model.api.VideoStatus
import com.qualador.opt.http_server.util.BitmapUtil
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.http_server.util.SdCardUtil
import com.qualador.opt.http_server.util.blockLoop
import com.qualador.opt.http_server.util.getBody2req

import fi.iki.elonen.NanoHTTPD

import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 视频接口
 * 1、开始拍摄视频 /video [action=start&]
 * 2、结束拍摄视频 /video [action=stop&]
 */
@WebService(path = "/video")
class VideoService : ApiServerWebService() {
    companion object {}

    /**
     * The body is parsed into VideoReq, and the action field picks the handler. A null session, a
     * null body or any action other than "start" or "stop" yields a VIDEO_UNKNOWN_ACTION error.
     * Errors are returned as JSON payloads, not thrown.
     */
    override fun doPost(session: NanoHTTPD.IHTTPSession?): String {
        // Safe call: a null session leaves req null, which falls into the else branch below.
        val req = session?.getBody2req(VideoReq::class.java)

        return when (req?.action) {
            "start" -> processStartAction(session, req)

            "stop" -> processStopAction(session, req)

            else -> JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.VIDEO_UNKNOWN_ACTION))
        }
    }

    /**
     * 处理视频拍摄的开始动作
     * 逻辑：
     * 1、判断APP是否在最前端
     * 2、判断当前最前端的Activity是否有效
     * 3、判断当前APP是否有拍摄的权限
     * 4、判断当前存储空间是否足够
     * 5、判断当前是否在录制
     * 6、开启视频录制（设置拍摄后的ui交互及相关的视频拍摄配置）
     *
     * 返回结果：本地数据库中新建的 VideoInfo
     */
    private fun processStartAction(session: NanoHTTPD.IHTTPSession?, req: VideoReq?): String {
        // The same manager instance supplies the foreground flag and the top activity, and later
        // receives currentRecordBizType.
        val evidenceServerManager = EvidenceServerManager.get()

        // APP 是否在最前端
        if (!evidenceServerManager.isAppFront) {
            MTLogan.writeByType("拍摄端启动拍摄失败，APP不在前台", MTLogan.LogRowType.EXCEPTION)
            return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.VIDEO_NOT_IN_FRONT))
        }

        // 当前最前端的Activity是否有效
        val activity = evidenceServerManager.topActivity ?: return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.VIDEO_NULL_ACTIVITY))
        // Only an AppCompatActivity is accepted, because both the permission dialog and
        // startRecorderPage below are driven from this activity.
        if (activity !is AppCompatActivity) {
            return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.VIDEO_ILLEGAL_ACTIVITY))
        }

        // 是否有拍摄的权限,如果没有获取，直接弹出权限申请框（最多阻塞30秒等待结果）
        val permissions = arrayListOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Declared as var because the denied callback writes it. The value used for the decision
        // is re-read after the wait.
        var hasPermission = AhsPermission.hasPermissions(activity, permissions)
        if (!hasPermission) {
            // The latch starts at count 1 and is released by either the granted or the denied
            // callback. The dialog is shown on the UI thread while this request thread waits.
            val permissionLatch = CountDownLatch(1)
            activity.runOnUiThread {
                // 用AhsPermission进行权限申请框弹出
                AhsPermission.from(activity)
                        .param(PermissionRequestParam(
                                permissions, "", "", "使用视频录制工具需要相机和录音权限", null, PermissionFloatModel("视频录制工具权限说明", "使用视频录制工具需要相机和录音权限")
                        ))
                        .grantedCallback {
                            permissionLatch.countDown()
                        }
                        .deniedCallback { permissions, permanentlyDeniedPermissions, notPermanentlyDeniedPermissions ->
                            hasPermission = false
                            permissionLatch.countDown()
                        }
                        .startRequest()
            }
            // The boolean result of await is ignored. After a 30-second timeout, execution simply
            // continues to the re-check below.
            permissionLatch.await(30L, TimeUnit.SECONDS)
        }
        // The real permission state is queried again instead of trusting the callback. A timeout,
        // or a grant made outside the callbacks, is therefore judged by what the system reports.
        hasPermission = AhsPermission.hasPermissions(activity, listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
        if (!hasPermission) {
            MTLogan.writeByType("拍摄端启动拍摄失败，没有权限", MTLogan.LogRowType.EXCEPTION)
            return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.VIDEO_LEAK_PERMISSION))
        }

        // 判断存储空间是否足够
        val remainingStorage = SdCardUtil.getVideoRemainingSpace()
                ?: return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.VIDEO_SD_NOT_MOUNTED))

        AhsLogger.debug(remainingStorage.toString())
        // A null from getVideoRemainingSpace has already returned VIDEO_SD_NOT_MOUNTED. Here the
        // value is compared against 5 * 1024 = 5120 as a Double, in whatever unit that call
        // returns. For example, 5119.0 is rejected and 5120.0 passes.
        if (remainingStorage < 5 * 1024.toDouble()) {
            MTLogan.writeByType("拍摄端启动拍摄失败，存储空间不足", MTLogan.LogRowType.EXCEPTION)
            return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.VIDEO_SD_SPACE_NOT_ENOUGH))
        }

        // 判断当前状态是否能开启视频录制
        val mediaManager = MediaRecorderManager
        // Only RECORDING blocks a new start. Every other status, RECORD_ERROR included, lets the
        // request continue.
        when (mediaManager.currentStatus) {
            RecorderStatus.RECORDING -> {
                MTLogan.writeByType("拍摄端启动拍摄失败，服务端正在拍摄视频", MTLogan.LogRowType.EXCEPTION)
                return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.VIDEO_RECORD_START_FAILED_ISRECOERDING))
            }

            else -> {}
        }

        // 保存本地视频
        val videoInfo = VideoInfo(
                status = VideoStatus.RECORDING.status,
                sceneType = req?.remark?.sceneType,
                bizType = req?.remark?.bizType,
                bizInfo = req?.remark?.bizInfo,
                operatorId = req?.operatorId,
                operatorName = req?.operatorName,
                recordType = req?.remark?.recordType ?: RecordType.LOCAL.code
        ).run {
            // The row is inserted before recording begins, so it already carries RECORDING status.
            // Because run is inline, the return on a non-positive id exits processStartAction
            // itself, and the error reaches the client. Afterwards the row is identified by
            // videoInfo.id.
            val videoId = EvidenceDBManager.get().repo.insertVideoInfo(this)
            if (videoId <= 0) return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.DB_OPERATE_FAILED))
            this
        }

        // 设置当前视频业务类型
        evidenceServerManager.currentRecordBizType = req?.remark?.bizType ?: VideoBizType.NONE.code

        // 设置拍摄状态下的语音播报和提示说明
        val bizType = VideoBizType.getBizType(req?.remark?.bizType ?: VideoBizType.NONE.code)
        // An absent sceneType defaults to AUTO. bizType and bizScene are captured by the listener
        // and by the confirm-text choice below.
        val bizScene = VideoBizScene.getBizScene(req?.remark?.sceneType ?: VideoBizScene.AUTO.code)
        // videoId ties the recorder's model to the database row. The stop path reads model.videoId
        // back in its callbacks to find that row.
        val recordInfo = MediaInfoModel(
                productNo = "${bizType.title}  ${req?.remark?.bizInfo}",
                videoType = "视频类型  ${bizType.type.title}",
                videoId = videoInfo.id
        )
        // This value is stored on the global manager, so a later start overwrites it.
        mediaManager.videoInfo = recordInfo

        // 设置拍摄事件监听，主要用于处理拍摄后用户在点击确定或取消按钮的回调，以及最终拍摄成功或失败后的回调
        mediaManager.mediaRecorderListener = object : EvidenceRecorderListener() {
            override fun onRecorderButtonClick(button: MediaRecorderButton, id: String) {
                super.onRecorderButtonClick(button, id)

                // Only the confirm button triggers work. Any other button is ignored after the
                // superclass handling.
                when (button) {
                    // 当点击确定按钮的时候
                    is MediaConfirmButton -> {
                        // 本地保存或视频上传
                        if (bizScene == VideoBizScene.OPT &&
                                bizType == VideoBizType.SELLER_IMEI) {
                            // The OPT scene combined with SELLER_IMEI only broadcasts VIDEO_SAVE.
                            // Every other combination starts an upload and broadcasts
                            // VIDEO_UPLOAD.
                            EvidenceBus.get().sendServerStatusChangeBroadCast(EvidenceServerStatus.VIDEO_SAVE)
                        } else {
                            // The upload runs in the database scope and is not awaited, so the
                            // broadcast on the next line is sent before the upload finishes.
                            EvidenceDBManager.get().scope.launch { FileManager.uploadVideoById(id) }
                            EvidenceBus.get().sendServerStatusChangeBroadCast(EvidenceServerStatus.VIDEO_UPLOAD)
                        }
                    }

                    else -> {}
                }
            }

            // 当点击取消按钮的时候
            override fun onRecorderCancel(model: MediaInfoModel) {
                // Cancel deletes the row inserted by this start, found by videoInfo.id, and resets
                // the broadcast status to NONE.
                super.onRecorderCancel(model)

                // 删除本地数据库中的记录
                EvidenceDBManager.get().repo.deleteVideoInfo(videoInfo.id)
                EvidenceBus.get().sendServerStatusChangeBroadCast(EvidenceServerStatus.NONE)
            }

            // 当拍摄失败的时候
            override fun onRecorderFail(error: String, model: MediaInfoModel) {
                // Failure uploads the logs, removes this request's row and broadcasts
                // VIDEO_RECORD_STOP.
                super.onRecorderFail(error, model)

                // 上传日志并删除本地数据库中的记录
                EvidenceServerManager.get().uploadMTLogan()
                EvidenceDBManager.get().repo.deleteVideoInfo(videoInfo.id)
                EvidenceBus.get().sendServerStatusChangeBroadCast(EvidenceServerStatus.VIDEO_RECORD_STOP)
            }

            // 当拍摄成功的时候
            override fun onRecorderSuccess(path: String, model: MediaInfoModel) {
                super.onRecorderSuccess(path, model)

                // The thumbnail is produced off the callback thread, inside the database scope.
                // The row is queried again first, so if it has already been deleted, nothing is
                // updated. The stop broadcast is sent only after the update.
                EvidenceDBManager.get().scope.launch {

                    // 计算封面
                    val thumbNailUrl = BitmapUtil.getSnapshotSync(path, videoInfo.id)

                    // 更新到数据库中
                    EvidenceDBManager.get().repo.queryVideoByIdSync(videoInfo.id)?.let {
                        it.thumbnail = thumbNailUrl
                        EvidenceDBManager.get().repo.updateVideo(it)
                    }

                    EvidenceBus.get().sendServerStatusChangeBroadCast(EvidenceServerStatus.VIDEO_RECORD_STOP)
                }
            }
        }

        // 根据拍摄的场景不同，对不同的按钮赋值
        mediaManager.previewConfirmText = if (bizScene == VideoBizScene.OPT &&
                bizType == VideoBizType.SELLER_IMEI) "本地保存"
        else "上传视频"

        // 设置mediaManager开始拍摄
        mediaManager.isClient = false
        // Combined with isClient = false and the confirm text chosen above, autoStart makes the
        // page begin recording as soon as startRecorderPage opens it.
        mediaManager.autoStart = true
        mediaManager.startRecorderPage(activity)

        // 监控直到开启成功或开启失败
        val startSuccess = blockLoop(100, 100) {
            // The polling predicate turns true on either RECORDING or RECORD_ERROR. Its result is
            // kept as startSuccess, which controls the broadcast and the response below.
            MediaRecorderManager.currentStatus == RecorderStatus.RECORDING
                    || MediaRecorderManager.currentStatus == RecorderStatus.RECORD_ERROR
        }

        // 初始化相关商品信息
        if (bizType == VideoBizType.BUYER_PRODUCT
                || bizType == VideoBizType.BUYER_EXPRESS) {
            // Product rows are written only for BUYER_PRODUCT and BUYER_EXPRESS, one row per list
            // entry, and independently of startSuccess. scanStamp is "00:00:00" for BUYER_PRODUCT
            // and null for BUYER_EXPRESS.
            req?.remark?.productList?.forEach {
                EvidenceDBManager.get().repo.insertProductRemarkInfo(
                        ProductRemarkInfo(
                                videoId = videoInfo.id,
                                productNo = it.productNo,
                                productName = it.productName,
                                levelName = it.levelName,
                                skuName = it.skuName,
                                qualityName = it.qualityName,
                                scanStamp = if (bizType == VideoBizType.BUYER_PRODUCT) "00:00:00" else null,
                                createStamp = System.currentTimeMillis()
                        )
                )
            }
        }

        // 发送广播，状态信息
        if (startSuccess) EvidenceBus.get().sendServerStatusChangeBroadCast(EvidenceServerStatus.VIDEO_RECORD_START)

        // When startSuccess is true, the response carries the VideoInfo inserted above. Otherwise
        // it is a VIDEO_RECORD_START_FAILED error.
        return JsonProcessor.toJson(
                startSuccess.takeIf { it }?.let { ResponseFactory.getSuccessResponse(videoInfo) }
                        ?: ResponseFactory.getErrorResponse(ResponseCode.VIDEO_RECORD_START_FAILED)
        )
    }

    /**
     * 处理视频拍摄的停止动作
     * 逻辑
     * 1、判断当前是否正在录制
     * 2、如果正在录制，则将结束录制
     * 3、录制结束后，根据录制结果信息---->记录结果到本地数据库中
     *
     * 返回结果：VideoActionResp
     * 1、videoSize                 视频大小，以byte为单位
     * 2、duration                  视频时长，以毫秒为单位
     * 3、videoName                 视频名称
     * 4、videoId                   本地数据库中的视频id
     */
    private fun processStopAction(session: NanoHTTPD.IHTTPSession?, req: VideoReq?): String {
        // 视频流正在拍摄，则自动停止拍摄
        when (MediaRecorderManager.currentStatus) {
            // Only a RECORDING status is stopped. Any other status returns VIDEO_ALREADY_STOPPED
            // without touching the recorder.
            RecorderStatus.RECORDING -> {
                // These locals are written by the listener callbacks on the main dispatcher and
                // read after runBlocking returns.
                var currentRecordVideoDBID: String? = null
                var stopRecorderSuccess: Boolean = false
                var videoPath: String? = null
                var recordModel: MediaInfoModel? = null
                var errorReason: String? = null
                // runBlocking holds the HTTP thread. withContext(Dispatchers.Main) installs the
                // listener and calls stopVideoRecording on the main thread. The suspension has no
                // timeout, so the request returns only after a callback resumes it.
                runBlocking {
                    withContext(Dispatchers.Main) {
                        suspendCancellableCoroutine<Boolean> { latch ->
                            // 设置拍摄事件监听，主要用于处理拍摄后用户在点击确定或取消按钮的回调，以及最终拍摄成功或失败后的回调
                            val bizType = VideoBizType.getBizType(req?.remark?.bizType ?: VideoBizType.NONE.code)
                            // bizType and bizScene come from this stop request's remark, not from
                            // the start request, and they decide save versus upload on confirm.
                            val bizScene = VideoBizScene.getBizScene(req?.remark?.sceneType ?: VideoBizScene.AUTO.code)
                            // This assignment replaces the start path's listener on the shared
                            // manager. The start path's callbacks, including its thumbnail update
                            // on success, are therefore not the ones installed here.
                            MediaRecorderManager.mediaRecorderListener = object : EvidenceRecorderListener() {
                                override fun onRecorderButtonClick(button: MediaRecorderButton, id: String) {
                                    super.onRecorderButtonClick(button, id)

                                    // Same branching as on start: OPT with SELLER_IMEI broadcasts
                                    // VIDEO_SAVE. Anything else starts an upload without waiting
                                    // for it and broadcasts VIDEO_UPLOAD.
                                    when (button) {
                                        // 当点击确定按钮的时候
                                        is MediaConfirmButton -> {
                                            // 本地保存或视频上传
                                            if (bizScene == VideoBizScene.OPT &&
                                                    bizType == VideoBizType.SELLER_IMEI) {
                                                EvidenceBus.get().sendServerStatusChangeBroadCast(EvidenceServerStatus.VIDEO_SAVE)
                                            } else {
                                                EvidenceDBManager.get().scope.launch { FileManager.uploadVideoById(id) }
                                                EvidenceBus.get().sendServerStatusChangeBroadCast(EvidenceServerStatus.VIDEO_UPLOAD)
                                            }
                                        }

                                        else -> {}
                                    }
                                }

                                // 当点击取消按钮的时候
                                override fun onRecorderCancel(model: MediaInfoModel) {
                                    // Cancel never sets currentRecordVideoDBID, so after resuming,
                                    // the request answers VIDEO_STOP_INVALID_ID. The row is
                                    // deleted here through model.videoId.
                                    super.onRecorderCancel(model)
                                    // 删除本地数据库中的记录
                                    EvidenceDBManager.get().repo.deleteVideoInfo(model.videoId)
                                    // 发送广播，状态信息
                                    EvidenceBus.get().sendServerStatusChangeBroadCast(EvidenceServerStatus.NONE)
                                    // The isActive guard keeps a second callback from resuming the
                                    // continuation again, which would throw IllegalStateException.
                                    if (latch.isActive) latch.resume(true)
                                }

                                // 当拍摄失败的时候
                                override fun onRecorderFail(error: String, model: MediaInfoModel) {
                                    super.onRecorderFail(error, model)
                                    // Failure records the id and the error text but no path. The
                                    // code after the wait then deletes the row and returns
                                    // VIDEO_STOP_FAILED with this reason.
                                    stopRecorderSuccess = false
                                    errorReason = error
                                    recordModel = model
                                    currentRecordVideoDBID = model.videoId
                                    MTLogan.writeByType("拍摄端结束录制失败，dbId=$currentRecordVideoDBID，model=$model，error=$error", MTLogan.LogRowType.EXCEPTION)
                                    EvidenceServerManager.get().uploadMTLogan()
                                    EvidenceBus.get().sendServerStatusChangeBroadCast(EvidenceServerStatus.VIDEO_RECORD_STOP)
                                    if (latch.isActive) latch.resume(true)
                                }

                                // 当拍摄成功的时候
                                override fun onRecorderSuccess(path: String, model: MediaInfoModel) {
                                    super.onRecorderSuccess(path, model)
                                    // The success path fills every field the post-processing
                                    // needs: path, model and id.
                                    videoPath = path
                                    recordModel = model
                                    stopRecorderSuccess = true
                                    currentRecordVideoDBID = model.videoId
                                    // 发送广播，状态信息
                                    EvidenceBus.get().sendServerStatusChangeBroadCast(EvidenceServerStatus.VIDEO_RECORD_STOP)
                                    MTLogan.writeByType("拍摄端结束录制成功，dbId=$currentRecordVideoDBID，path=$path，model=$model")
                                    if (latch.isActive) latch.resume(true)
                                }
                            }

                            // 调用方法，停止视频拍摄
                            MediaRecorderManager.stopVideoRecording()
                        }
                    }
                }

                // 如果关键ID为空，则返回失败信息
                currentRecordVideoDBID ?: return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.VIDEO_STOP_INVALID_ID))

                // 如果没成功/文件路径为空，则删除记录在本地数据库中的数据，返回错误信息
                if (!stopRecorderSuccess
                        || videoPath.isNullOrEmpty()) {
                    // The not-null assertion holds, because the elvis return above has already
                    // handled a null id. The row is deleted when the recorder failed, or when it
                    // succeeded without a usable path.
                    EvidenceDBManager.get().repo.deleteVideoInfo(currentRecordVideoDBID!!)
                    return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.VIDEO_STOP_FAILED, resultMessage = errorReason))
                }

                // 获取本地videoId对应的数据信息
                val videoEntity = EvidenceDBManager.get().repo.queryVideoByIdSync((currentRecordVideoDBID!!))
                        ?: return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.VIDEO_STOP_FAILED))

                // 截图
                val snapshotUrl = BitmapUtil.getSnapshotSync(videoPath, currentRecordVideoDBID)

                // 更新路径、状态、封面、时长、大小字段
                videoEntity.path = videoPath
                // PREVIEWING replaces the RECORDING status written at insert time.
                videoEntity.status = VideoStatus.PREVIEWING.status
                videoEntity.thumbnail = snapshotUrl
                // Duration is stored as a millisecond string. A null model gives "0".
                videoEntity.duration = (recordModel?.durationMillis ?: 0L).toString()
                // Size is the file length in bytes, and File.length returns 0 for a missing file.
                videoEntity.videoSize = File(videoPath).length().toString()

                // 更新到本地数据库
                EvidenceDBManager.get().repo.updateVideoReturnId(videoEntity).takeIf { it > 0 }?.run {
                    // A positive result from updateVideoReturnId counts as success. The response
                    // then reports the file's byte length, the duration in milliseconds, the file
                    // name and the row id. A result of 0 or below gives VIDEO_STOP_FAILED.
                    val videoFile = File(videoPath)
                    return JsonProcessor.toJson(
                            ResponseFactory.getSuccessResponse(VideoActionResp(videoFile.length(), recordModel?.durationMillis ?: 0L, videoFile.name, videoEntity.id)))
                } ?: return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.VIDEO_STOP_FAILED, errorReason))
            }

            else -> return JsonProcessor.toJson(ResponseFactory.getErrorResponse(ResponseCode.VIDEO_ALREADY_STOPPED))
        }
    }

}
