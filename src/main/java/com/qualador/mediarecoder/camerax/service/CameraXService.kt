/*
 * Records video from the back camera with CameraX inside a lifecycle-aware bound service that a UI
 * host (an activity or a floating view) attaches to through setRecorderServiceView. The first
 * attach wires preview-state logging, orientation tracking, tap and double-tap gestures and the
 * chronometer, then binds Preview and VideoCapture to the service's own lifecycle.
 * startVideoRecorder waits until the preview is streaming, then initVideoRecorder writes to a
 * file, starts the chronometer and, on O and above, goes foreground. Each chronometer tick
 * enforces the time and size limits and refreshes the UI. Stop and cancel both funnel into
 * doStopRecord, and the outcome arrives later in onVideoSaved or onError.
 */
package com.qualador.mediarecoder.camerax.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.StatFs
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.format.Formatter
import android.util.Size
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.Surface
import android.widget.PopupWindow

import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService

import app.dialog.PopupAlert

import com.qualador.mediarecoder.MediaRecorderConfig
import com.qualador.mediarecoder.MediaRecorderManager
import com.qualador.mediarecoder.R
import com.qualador.mediarecoder.RecorderStatus
import com.qualador.mediarecoder.VideoReminder
import com.qualador.mediarecoder.camerax.CameraXRecorderV2Activity
import com.qualador.mediarecoder.utils.Chronometer
import com.qualador.mediarecoder.utils.FileSystemUtils
import com.qualador.mediarecoder.utils.FileUtil
import com.qualador.mediarecoder.utils.TrackUtils
import com.qualador.opt.ahs_kernel.tracking.MTLoganTrackData
import com.qualador.opt.ahs_kernel.tracking.MTLoganType
import com.qualador.opt.ahs_kernel.tracking.TrackManager

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import com.lzf.easyfloat.permission.PermissionUtils

@SuppressLint("RestrictedApi")
class CameraXService : LifecycleService(), IRecorderService {
    /**
     * VideoCapture delivers onError and onVideoSaved on this single thread, so onRecorderSuccess
     * runs off the main thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Lets the executor-thread save callback hand the preview call back to the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Built lazily on first use, so it takes videoConfig's bit rate and resolution as they are at
     * that moment; later config changes don't reach it. Audio is mono at 96 * 1024 = 98304 bps,
     * and output is capped at 1080x1920.
     */
    private val videoCapture by lazy {
        VideoCapture.Builder()
            .setVideoFrameRate(30)
            .setBitRate(MediaRecorderManager.videoConfig.videoBitRate)
            .setAudioBitRate(96 * 1024)
            .setAudioChannelCount(1)
            .setTargetResolution(MediaRecorderManager.videoConfig.videoResolution)
            .setMaxResolution(Size(1080, 1920))
            .build()
    }

    /**
     * Uses the same target resolution as videoCapture so preview and recording match.
     */
    private val previewUseCase by lazy {
        Preview.Builder()
            .setTargetResolution(MediaRecorderManager.videoConfig.videoResolution)
            .build()
    }

    /**
     * Its base is set to startStamp when recording starts, and initChronometer's tick listener
     * enforces the limits.
     */
    private val chronometer by lazy { Chronometer(this) }

    /**
     * Current UI host; null until the first setRecorderServiceView, and replaced on later calls.
     */
    private var recorderServiceView: IRecorderServiceView? = null

    /**
     * elapsedRealtime at recording start; currentTime measures from it.
     */
    private var startStamp = 0L
    /**
     * Guards doStopRecord so that stop work runs only once per recording.
     */
    private var recording = false
    private var cameraControl: CameraControl? = null
    private var gestureDetector: GestureDetector? = null
    private var camera: Camera? = null
    private var orientationEventListener: OrientationEventListener? = null

    /**
     * Output file of the current recording; its length is polled on every tick for the size limit
     * and the storage readout.
     */
    private var videoFile: File? = null
    private var enableTorch = false
    /**
     * One-shot flags, set and never cleared in this class, so each reminder fires at most once per
     * service instance.
     */
    private var hasRemindDiskOver = false
    private var hasRemindTenMinute = false
    private var cameraProvider: ProcessCameraProvider? = null

    private val fileSystem by lazy { FileSystemUtils.getFileSystem() }

    /**
     * onStopCalled marks a user-requested stop so a save without it counts as an interruption;
     * onCancelCalled makes onVideoSaved delete the file.
     */
    private var onStopCalled = false
    private var onCancelCalled = false

    private val reminder by lazy { VideoReminder(this, true) }

    /**
     * Formats elapsed milliseconds as a duration: with UTC there is no zone offset, so 3723000 ms
     * shows as 01:02:03. Values of 24 h or more wrap around.
     */
    private val sdf = SimpleDateFormat("HH:mm:ss", Locale.CHINA).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Holds the 95% warning popup so that the limit-reached alert can dismiss it first.
     */
    private var diskCriticalAlert: PopupAlert? = null

    // 预览未开始推流时每 50ms 重试一次，推流后开始录制
    private val cameraStateHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1000 -> {
                    // There is no timeout; polling continues until the preview streams or
                    // onDestroy clears the queue.
                    if (!isPreviewStreaming()) {
                        sendEmptyMessageDelayed(1000, 50)
                    } else {
                        // Clears any queued polls so that initVideoRecorder runs only once.
                        removeCallbacksAndMessages(null)
                        initVideoRecorder()
                    }
                }
            }
        }
    }

    /**
     * Each bind resets the shared status to IDLE before handing out a binder around this service.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        MediaRecorderManager.currentStatus = RecorderStatus.IDLE
        return ICameraXBinder(this)
    }

    override fun onDestroy() {
        // Drops pending polls so no recording can start after destruction.
        cameraStateHandler.removeCallbacksAndMessages(null)
        reminder.release()
        super.onDestroy()
    }

    override fun cancelVideoRecorder() {
        TrackManager.track(MTLoganTrackData("用户取消录制，视频ID：${MediaRecorderManager.videoInfo.videoId}"))
        // Set before stopping because onVideoSaved arrives later on the executor and reads it to
        // choose the delete branch.
        onCancelCalled = true
        doStopRecord()
    }

    override fun startVideoRecorder() {
        // Ignores repeated starts while the manager already reports RECORDING.
        if (MediaRecorderManager.currentStatus == RecorderStatus.RECORDING) return
        if (isPreviewStreaming()) {
            initVideoRecorder()
        } else {
            // The first check comes after 100 ms; cameraStateHandler then retries every 50 ms.
            cameraStateHandler.sendEmptyMessageDelayed(1000, 100)
        }
    }

    private fun isPreviewStreaming(): Boolean {
        val previewView = recorderServiceView?.getPreviewView()
        // False when no host or preview view is attached; otherwise any state other than IDLE
        // counts as streaming.
        return previewView != null && previewView.previewStreamState.value != PreviewView.StreamState.IDLE
    }

    @SuppressLint("MissingPermission")
    private fun initVideoRecorder() {
        reminder.remindStartRecord()
        TrackUtils.recordLog("start Video Record")
        // The file is kept in videoFile so the tick listener can read its growing size.
        val outputFile = MediaRecorderConfig.getVideoFile(this)
        videoFile = outputFile
        // Returns at once; the result comes through the callback below on the executor thread.
        videoCapture.startRecording(
            VideoCapture.OutputFileOptions.Builder(outputFile).build(),
            executor,
            object : VideoCapture.OnVideoSavedCallback {
                override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                    // Passes true to doStopRecord because the capture has already ended, so
                    // stopRecording is skipped while the flags, chronometer, UI and notification
                    // are still reset.
                    MediaRecorderManager.currentStatus = RecorderStatus.RECORD_ERROR
                    TrackUtils.recordMTLogan(
                        "拍摄异常code = $videoCaptureError, message = $message，${cause?.stackTraceToString()}",
                        MTLoganType.EXCEPTION
                    )
                    TrackUtils.reportInterruptedEvent("视频录制被打断，系统出错")
                    reminder.reminderVideoInterrupted()
                    doStopRecord(true)

                    TrackUtils.recordFailedException(videoCaptureError, message, cause)
                    TrackUtils.recordFailedEvent(videoCaptureError, message, cause)
                    TrackUtils.recordFailedData(videoCaptureError, message, cause)
                }

                override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) {
                    val mediaUrl = FileUtil.getFilePathByUri(
                        applicationContext,
                        outputFileResults.savedUri
                    )
                    // Cancel path: the saved file is deleted, listeners get onRecorderCancel
                    // instead of success, and the flag is cleared for the next recording.
                    if (onCancelCalled) {
                        //取消录制,删除视频
                        val videoFile = File(mediaUrl)
                        if (videoFile.exists()) {
                            videoFile.delete()
                        }
                        MediaRecorderManager.mediaRecorderListener?.onRecorderCancel(
                            MediaRecorderManager.videoInfo
                        )
                        recorderServiceView?.close()
                        onCancelCalled = false
                    } else {
                        onRecorderSuccess(mediaUrl)
                    }
                }
            }
        )
        // Timing starts right after startRecording is issued, so currentTime and the chronometer
        // share the same base.
        startStamp = SystemClock.elapsedRealtime()
        recording = true
        chronometer.base = startStamp
        chronometer.start()

        TrackUtils.recordStartEvent(this, CameraXService::class.java.simpleName)
        MediaRecorderManager.currentStatus = RecorderStatus.RECORDING
        recorderServiceView?.changeRecordState(true)

        // NotificationChannel and Notification.Builder(context, channelId) need API 26, so below
        // that the service never goes foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showNotification()
        }
    }

    private fun showNotification() {
        val goBackIntent = Intent(this, CameraXRecorderV2Activity::class.java)
        goBackIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // SINGLE_TOP reuses the recorder activity if it is already on top; FLAG_IMMUTABLE is
        // required when targeting Android 12 and above.
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            goBackIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channel = NotificationChannel("record", "视频举证通知", NotificationManager.IMPORTANCE_LOW)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        channel.lightColor = Color.BLUE
        notificationManager.createNotificationChannel(channel)

        val notification = Notification.Builder(this, "record")
            .setContentTitle("视频取证录制中，点击继续操作")
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.icon_action))
            .setSmallIcon(R.drawable.icon_action)
            .setContentIntent(pendingIntent)
            .build()
        // Uses id 1000, the same id that cancelNotification removes.
        startForeground(1000, notification)
    }

    private fun cancelNotification() {
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(1000)
    }

    override fun stopVideoRecorder() {
        // chronometer.base equals startStamp, so a stop at 1500 ms is ignored and one at 2000 ms
        // or later goes through.
        if (SystemClock.elapsedRealtime() - chronometer.base < 2000) return //小于最小录制时间不响应结束录制
        // Read and then cleared by onRecorderSuccess to tell a normal finish from an interruption.
        onStopCalled = true
        reminder.reminderVideoFinish()
        doStopRecord()
    }

    override fun toggleFlashLight() {
        // The local flag flips and the UI updates even while cameraControl is still null.
        enableTorch = !enableTorch
        cameraControl?.enableTorch(enableTorch)
        recorderServiceView?.changeFlashState(enableTorch)
    }

    private fun initCameraView() {
        // Only logs preview stream transitions and records the file-system key; it does not drive
        // recording.
        recorderServiceView?.getPreviewView()?.let { previewView ->
            previewView.previewStreamState.observe(this) {
                TrackUtils.recordLog("previewView State:$it")
            }
            TrackUtils.customKey("record-file-system" to fileSystem)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initGestureDetector() {
        recorderServiceView?.getPreviewView()?.let { previewView ->
            gestureDetector = GestureDetector(this,
                object : GestureDetector.SimpleOnGestureListener() {
                    // Returning true on down is needed for GestureDetector to go on reporting taps
                    // for this gesture.
                    override fun onDown(e: MotionEvent): Boolean = true

                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        // Before the camera is bound, taps do nothing.
                        if (camera == null) return super.onSingleTapUp(e)
                        resetFocusView(e)
                        setFocusAndMetering(e)
                        return true
                    }

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        if (camera == null) return super.onDoubleTap(e)
                        val maxRadio =
                            camera?.cameraInfo?.zoomState?.value?.maxZoomRatio ?: 1.0F //视频设备支持的最大的缩放比例
                        val minRadio =
                            camera?.cameraInfo?.zoomState?.value?.minZoomRatio ?: 1.0F //视频设备支持的最小的缩放比例
                        val currentRadio =
                            camera?.cameraInfo?.zoomState?.value?.zoomRatio ?: 1.0F
                        // Toggles zoom: any ratio above the minimum resets linear zoom to 0;
                        // otherwise it jumps to 0.5, midway on the linear scale between min and
                        // max.
                        if (currentRadio > minRadio) {
                            cameraControl?.setLinearZoom(0.0F)
                        } else {
                            cameraControl?.setLinearZoom(0.5F)
                        }
                        return true
                    }
                })
            // All preview touches go to the detector; it returns false if none exists.
            previewView.setOnTouchListener { _, event ->
                gestureDetector?.onTouchEvent(event) ?: false
            }
        }
    }

    /**
     * Background mode means the host is the floating view rather than the activity.
     */
    private fun isOnBackground() = recorderServiceView is CameraXFloatView

    private fun initOrientation() {
        orientationEventListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                // Maps device degrees to the opposite Surface rotation: 90 gives ROTATION_270, 180
                // gives ROTATION_180, and 10, 350 or ORIENTATION_UNKNOWN (-1) give ROTATION_0.
                val rotation: Int = when (orientation) {
                    in 45..134 -> {
                        Surface.ROTATION_270
                    }
                    in 135..224 -> {
                        Surface.ROTATION_180
                    }
                    in 225..314 -> {
                        Surface.ROTATION_90
                    }
                    else -> {
                        Surface.ROTATION_0
                    }
                }
                // Updates the capture rotation only once the camera is bound.
                camera?.let { videoCapture.targetRotation = rotation }
            }
        }
        orientationEventListener?.enable()
    }

    private fun initSurfaceProvider() {
        recorderServiceView?.getPreviewView()?.let { previewView ->
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            // Runs on the main executor after the provider future completes, so binding happens
            // asynchronously after setRecorderServiceView returns.
            cameraProviderFuture.addListener({
                cameraProvider = cameraProviderFuture.get()
                previewUseCase.setSurfaceProvider(previewView.surfaceProvider)
                CameraSelector.DEFAULT_BACK_CAMERA.let {
                    try {
                        // Unbinds earlier use cases so that binding Preview and VideoCapture again
                        // doesn't conflict.
                        cameraProvider?.unbindAll()
                        camera =
                            cameraProvider?.bindToLifecycle(this, it, previewUseCase, videoCapture)
                        cameraControl = camera?.cameraControl
                        // Auto-start hands off to the manager only after a successful bind, when
                        // the preview can begin streaming.
                        if (MediaRecorderManager.autoStart) {
                            MediaRecorderManager.startVideoRecording(this)
                        }
                    } catch (e: Exception) {
                        // A bind failure leaves camera and cameraControl null, so taps, zoom,
                        // torch and rotation updates stay inert; the failure is only reported.
                        e.printStackTrace()
                        reminder.reminderVideoInterrupted()
                        TrackUtils.recordFailedData(e)
                        TrackUtils.reportInterruptedEvent("视频录制被打断，系统出错")
                        TrackUtils.recordMTLogan("视频拍摄过程发生异常" + e.message, MTLoganType.EXCEPTION)
                    }
                }
            }, ContextCompat.getMainExecutor(this))
        }
    }

    private fun resetSurfaceProvider() {
        // On a new host the bound use cases stay as they are, and only the preview output moves to
        // the new view's surface.
        recorderServiceView?.getPreviewView()?.let { previewView ->
            previewUseCase.setSurfaceProvider(previewView.surfaceProvider)
        }
    }

    override fun setRecorderServiceView(view: IRecorderServiceView) {
        // Only the first host runs full initialisation; switching between the activity and the
        // floating view just redirects the preview.
        val firstTimeBind = recorderServiceView == null
        recorderServiceView = view
        if (firstTimeBind) {
            initCameraView()
            initOrientation()
            initGestureDetector()
            initChronometer()
            initSurfaceProvider()
        } else {
            resetSurfaceProvider()
        }
    }

    private fun initChronometer() {
        chronometer.setOnChronometerTickListener {
            // Elapsed time is measured against the chronometer base, which is the recording start.
            val diffTime = SystemClock.elapsedRealtime() - it.base
            MediaRecorderManager.saveRecordTime(diffTime)
            // maxTime is in milliseconds, the same unit as diffTime.
            if (diffTime > MediaRecorderManager.videoConfig.maxTime) {
                it.stop()
                stopVideoRecorder()
                showTimeNotEnoughAlert()
            }
            // Counts as 0 before any output file exists.
            val fileSize = videoFile?.length() ?: 0L
            val maxFileSize = MediaRecorderManager.videoConfig.maxFileSize
            if (fileSize >= maxFileSize) {//超过文件最大限制
                it.stop()
                stopVideoRecorder()
                TrackUtils.recordMTLogan("超过文件最大限制")

                // Duration text for the alert, such as 00:45:10 for 2710000 ms.
                val hms = sdf.format(Date(diffTime))
                reminder.reminderVideoAutoInterrupt()
                val fileSizeText = Formatter.formatShortFileSize(this, fileSize)
                showDiskNotApplyAlert(hms, fileSizeText)
            }
            // Example: maxTime 3600000 and diffTime 3000001 leave 599999 ms, under 600000, so the
            // reminder fires once; if maxTime is under ten minutes, it fires on the first tick.
            if (MediaRecorderManager.videoConfig.maxTime - diffTime < 10 * 60 * 1000L && !hasRemindTenMinute) {//剩余十分钟提醒
                reminder.reminderOnlyTenMinute()
                hasRemindTenMinute = true
            }

            //超过文件最大限制的95%，提示用户准备结束录制
            if (fileSize >= maxFileSize * 0.95 && !hasRemindDiskOver) {
                reminder.reminderVideoWillFinish()
                val fileSizeText = Formatter.formatShortFileSize(this, fileSize)
                diskCriticalAlert = showDiskCriticalAlert(fileSizeText)
                hasRemindDiskOver = true
            }

            // The on-screen timer uses the same UTC duration format as the alerts.
            recorderServiceView?.getTimeTextView()?.text = sdf.format(Date(diffTime))
            updateVideoInfo()

            TrackUtils.customKey("record-time" to diffTime.toString())
            if (isOnBackground() && !PermissionUtils.checkPermission(this)) {
                MediaRecorderManager.stopVideoRecording()//没有权限的情况下，关闭录制
            }
        }
    }

    private fun updateVideoInfo() {
        videoFile?.let { file ->
            val filSize = file.length()
            // StatFs on the recording's directory: free = available blocks × block size, total =
            // block count × block size.
            val sf = StatFs(file.parent)
            val freeSpace = sf.availableBlocksLong * sf.blockSizeLong
            val totalSpace = sf.blockCountLong * sf.blockSizeLong
            val freeSpaceText = Formatter.formatShortFileSize(this, freeSpace)
            val totalSpaceText = Formatter.formatShortFileSize(this, totalSpace)
            val fileSizeText = Formatter.formatShortFileSize(this, filSize)
            val builder = SpannableStringBuilder()
            builder.append("视频大小: $fileSizeText\n")
            builder.append("可用空间: $freeSpaceText\n(共 $totalSpaceText)")
            recorderServiceView?.refreshVideoMessage(SpannedString(builder))

            TrackUtils.customKey("record-file-size" to fileSizeText)

            // 100 * 1024 * 1024 = 104857600 bytes; below this it only logs, and recording
            // continues.
            if (freeSpace < (100 * 1024 * 1024)) {
                TrackUtils.recordMTLogan("用户手机存储空间不足，视频大小：$fileSizeText，可用空间：$freeSpaceText，总空间：$totalSpaceText")
            }
        }
    }

    private fun resetFocusView(e: MotionEvent) {
        recorderServiceView?.getFocusView()?.let { it ->
            val width = it.width
            val height = it.height
            // Offsets by half the view's size so the focus ring is centred on the tap.
            it.showAt(e.x - width / 2, e.y - height / 2)
            it.invalidate()
        }
    }

    private fun setFocusAndMetering(e: MotionEvent) {
        recorderServiceView?.getPreviewView()?.let {
            val point = it.meteringPointFactory.createPoint(e.x, e.y)
            // Autofocus only, and it auto-cancels after 3 s, so the camera returns to its default
            // focus.
            val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                .setAutoCancelDuration(3, TimeUnit.SECONDS)
                .build()
            cameraControl?.startFocusAndMetering(action)
        }
    }

    private fun doStopRecord(recordingFailed: Boolean = false) {
        // Makes stopping repeatable: the time-limit and size-limit checks may both call
        // stopVideoRecorder on the same tick, but only the first one stops.
        if (!recording) return
        // stopRecording finalises the file and leads to onVideoSaved on the executor.
        if (!recordingFailed) videoCapture.stopRecording()
        recording = false
        chronometer.stop()

        recorderServiceView?.changeRecordState(false)

        cancelNotification()
    }

    private fun onRecorderSuccess(url: String) {
        try {
            // Null marks a failed metadata read, and lastVideoDuration then falls back to
            // recordTime.
            var videoDuration: Long? = 0L
            val videoInfo = MediaRecorderManager.videoInfo
            // Taken at save time, so it includes the delay between stop and finalisation.
            val recordTime = currentTime()
            var fileDamaged = false
            var retriever: MediaMetadataRetriever? = null
            try {
                retriever = MediaMetadataRetriever()
                retriever.setDataSource(url)
                videoDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                videoInfo.durationMillis = videoDuration ?: 0L
                videoInfo.recordTimeDuration = recordTime
                // A file whose first frame cannot be decoded is reported as damaged.
                fileDamaged = retriever.frameAtTime == null
            } catch (e: Exception) { //如果第三方不兼容，视频有可能被破坏，不影响业务
                videoDuration = null
            }
            // retriever is null here only if construction itself threw.
            val width = retriever?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val height = retriever?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            val bitRate =
                retriever?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
            retriever?.release()
            TrackUtils.recordOverEvent(
                this,
                recordTime,
                videoDuration,
                width,
                height,
                bitRate,
                url
            )
            // A save without a user stop is an interruption, logged differently when the activity
            // host was paused.
            if (!onStopCalled) {
                if (isOnActivityPause()) {
                    TrackUtils.recordPauseInterruptEvent(
                        recordTime,
                        videoDuration,
                        url,
                        fileDamaged
                    )
                } else {
                    TrackUtils.recordInterruptEvent(recordTime, videoDuration, url, fileDamaged)
                    TrackUtils.recordInterruptException()
                }
            }
            // Cleared so the next recording starts unclassified.
            onStopCalled = false
            MediaRecorderManager.lastVideoDuration = videoDuration ?: recordTime
            TrackUtils.recordMTLogan("视频拍摄结束，$url")
            MediaRecorderManager.mediaRecorderListener?.onRecorderSuccess(
                url,
                videoInfo
            )
            //页面不在后台时，在主线程打开视频预览
            if (!isOnBackground()) {
                // This runs on the capture executor, so the preview call is posted to the main
                // thread.
                mainHandler.post {
                    recorderServiceView?.videoFilePreview(url)
                }
            } else {
                // In background mode there is no preview; the floating view is closed instead.
                recorderServiceView?.close()
            }
        } catch (e: Exception) {
            // Any failure while processing the saved file is reported through onRecorderFail, and
            // the host is closed.
            e.printStackTrace()
            MediaRecorderManager.mediaRecorderListener?.onRecorderFail(
                e.message.toString(),
                MediaRecorderManager.videoInfo
            )
            TrackUtils.recordFailedData(e)
            TrackUtils.recordPostErrorException(e)
            TrackUtils.recordMTLogan("视频拍摄过程发生异常" + e.message, MTLoganType.EXCEPTION)
            recorderServiceView?.close()
        }
    }

    /**
     * Returns the popup so showDiskNotApplyAlert can dismiss it, or null when no preview view is
     * attached.
     */
    private fun showDiskCriticalAlert(fileSize: String): PopupAlert? {
        return recorderServiceView?.getPreviewView()?.let { view ->
            val popupView = PopupAlert(view.context)
            popupView.setMessage("由于系统限制，录制超过4G的视频可能会出现异常中断等情况， 为了避免异常发生请控制时长，及时结束本次录制。APP会在视频文件达到 4G 时自动结束录制\n当前录制大小: $fileSize")
            popupView.setConfirm(
                "我知道了",
                object : PopupAlert.PopupConfirmListener {
                    override fun onClick(popup: PopupWindow?) {
                        popup?.dismiss()
                    }
                })
            popupView.showAtCenter(view)
            popupView
        }
    }

    private fun showTimeNotEnoughAlert() {
        recorderServiceView?.getPreviewView()?.let { view ->
            val popupView = PopupAlert(view.context)
            popupView.setMessage("当前录制超过最大录制时长，已结束录制")
            popupView.setConfirm("我知道了", object : PopupAlert.PopupConfirmListener {
                override fun onClick(popup: PopupWindow?) {
                    popup?.dismiss()

                }
            })
            popupView.showAtCenter(view)
        }
    }


    private fun showDiskNotApplyAlert(duration: String, fileSize: String) {
        recorderServiceView?.getPreviewView()?.let { view ->
            diskCriticalAlert?.dismiss()
            val popupView = PopupAlert(view.context)
            popupView.setMessage("录制已自动停止，由于系统限制， 目前暂不支持超过4G的视频录制。\n本次录制时长: $duration\n视频文件大小: $fileSize")
            popupView.setConfirm(
                "我知道了",
                object : PopupAlert.PopupConfirmListener {
                    override fun onClick(popup: PopupWindow?) {
                        popup?.dismiss()
                    }
                })
            popupView.showAtCenter(view)
        }
    }

    /**
     * Only the activity host can report a pause; the floating view always counts as not paused.
     */
    private fun isOnActivityPause(): Boolean {
        return when (recorderServiceView) {
            is CameraXRecorderV2Activity -> {
                (recorderServiceView as CameraXRecorderV2Activity).isPause
            }
            else -> false
        }
    }

    /**
     * Measured from startStamp; before any recording this is simply the time since boot.
     */
    override fun currentTime(): Long = SystemClock.elapsedRealtime() - startStamp

    override fun isRecording(): Boolean = recording
    override fun onUnbind(intent: Intent?): Boolean {
        // Unbinding stops orientation updates, resets the shared status to IDLE, notifies
        // listeners of closing and removes the notification.
        orientationEventListener?.disable()
        MediaRecorderManager.currentStatus = RecorderStatus.IDLE
        MediaRecorderManager.mediaRecorderListener?.onRecorderClose(MediaRecorderManager.videoInfo)
        cancelNotification()
        return super.onUnbind(intent)
    }

    companion object
}
