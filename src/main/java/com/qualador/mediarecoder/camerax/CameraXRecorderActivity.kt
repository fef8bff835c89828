/*
 * Records back-camera video with CameraX and reports each stage to the listener held by
 * MediaRecorderManager. onCreate binds a Preview and a VideoCapture use case to the activity
 * lifecycle, and may start recording on its own; a start waits, through a polling handler, until
 * the PreviewView stream state is no longer IDLE, then internalRealRecordStart writes to a fresh
 * file on a single-thread executor. The chronometer tick enforces the time and file-size limits,
 * gives one-time warnings and refreshes the size and storage text. User buttons, the limits and
 * onStop all end in doStopRecord; the save callback then either deletes the file for a cancel or
 * hands the path to onRecorderSuccess, which reads its metadata, reports it and switches to the
 * preview behavior. The flags isRecording, onStopCalled, onCancelCalled and paused are set on the
 * main thread and read by callbacks that run on the executor thread.
 */
package com.qualador.mediarecoder.camerax

import android.annotation.SuppressLint
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.StatFs
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.format.Formatter
import android.util.Log
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import app.dialog.PopupAlert

import com.rensalia.picture.widget.CameraFocusView
import com.qualador.mediarecoder.IRecorder
import com.qualador.mediarecoder.MediaRecorderConfig
import com.qualador.mediarecoder.MediaRecorderManager
import com.qualador.mediarecoder.R
import com.qualador.mediarecoder.RecorderStatus
import com.qualador.mediarecoder.VideoReminder
import com.qualador.mediarecoder.camerax.preview.DefaultPreviewBehavior
import com.qualador.mediarecoder.camerax.preview.IPreviewBehavior
import com.qualador.mediarecoder.utils.FileSystemUtils
import com.qualador.mediarecoder.utils.FileUtil
import com.qualador.mediarecoder.utils.PackageUtil
import com.qualador.framelibrary.utils.StatusBarUtil
import com.qualador.mediarecoder.utils.TrackUtils
import com.qualador.opt.ahs_kernel.tracking.MTLoganTrackData
import com.qualador.opt.ahs_kernel.tracking.MTLoganType
import com.qualador.opt.ahs_kernel.tracking.TrackManager

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("RestrictedApi")
internal class CameraXRecorderActivity : AppCompatActivity(), IRecorder {
    private var cameraControl: CameraControl? = null
    private var camera: Camera? = null
    /**
     * Replaced by a new file at each start; the tick listener and updateVideoInfo read its length,
     * and while it is null the size counts as 0.
     */
    private var videoFile: File? = null
    /**
     * Single worker thread with an unbounded queue; the core thread may time out after 1 second
     * idle. onVideoSaved and onError run on this thread, not the UI thread.
     */
    private val executor = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>()).apply { allowCoreThreadTimeOut(true) }
    /**
     * Set at each start; currentTime and doStopRecord subtract it from elapsedRealtime. It is not
     * cleared on stop.
     */
    private var startStamp: Long = 0
    /**
     * Length of the last recording in milliseconds, set by doStopRecord. The next start offsets
     * the chronometer base by it, and onRecorderSuccess stores it as recordTimeDuration.
     */
    private var duration: Long = 0
    /**
     * Set by cancelVideoRecorder before the stop, so onVideoSaved deletes the file instead of
     * reporting success; cleared again after the cancel is handled.
     */
    private var onCancelCalled: Boolean = false
    /**
     * True between internalRealRecordStart and doStopRecord; buttons, back and onStop read it to
     * choose between an alert, a stop, or leaving.
     */
    private val isRecording = AtomicBoolean(false)
    private var isSysDestruction: Boolean = false
    private var enableTorch: Boolean = false
    /**
     * Tracks onPause/onResume; onRecorderSuccess uses it to pick which interruption event to
     * record.
     */
    private var paused: Boolean = false
    /**
     * Set only when stopVideoRecorder passes its 2-second guard and never reset to false. A save
     * that arrives while it is still false is reported as an interruption.
     */
    private var onStopCalled = false

    private val reminder by lazy {
        VideoReminder(this)
    }

    private val fileSystem by lazy {
        FileSystemUtils.getFileSystem()
    }

    private var orientationEventListener: OrientationEventListener? = null

    /**
     * Built on first access, which is the bind call in prepareVideoRecorder. Frame rate is 30,
     * audio is mono at 98304 bits per second, and bit rate and target resolution come from
     * MediaRecorderManager.videoConfig.
     */
    private val videoCapture: VideoCapture by lazy {
        VideoCapture.Builder()
                .setVideoFrameRate(30)
                .setBitRate(MediaRecorderManager.videoConfig.videoBitRate)
                .setAudioBitRate(98304)
                .setAudioChannelCount(1)
                .setTargetResolution(MediaRecorderManager.videoConfig.videoResolution)
                .build()
    }


    /**
     * Message 1000 polls the preview stream: while it is still IDLE the check repeats every 50 ms,
     * with no limit on the number of tries. Example: startVideoRecorder posts the first check at
     * 100 ms; if the stream is still IDLE then, the next checks run at 150 ms, 200 ms, and so on.
     * Once streaming, all pending messages are dropped before the start, so one poll chain starts
     * recording at most once.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1000 -> {
                    if (!isPreviewStreaming()) {
                        sendEmptyMessageDelayed(1000, 50)
                    } else {
                        removeCallbacksAndMessages(null)
                        internalRealRecordStart()
                    }
                }

            }
        }
    }

    /**
     * Assigned in onCreate before any other use; onSaveInstanceState and onRecorderSuccess depend
     * on it.
     */
    private lateinit var previewPageBehavior: IPreviewBehavior

    /**
     * While recording, back asks to confirm a stop, which keeps the file. The on-screen back icon
     * uses showBackAlert instead, which cancels.
     */
    override fun onBackPressed() {
        if (isRecording.get()) {
            showStopAlert()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Starts at once if the preview is already streaming; otherwise it hands off to the handler's
     * polling, whose first check runs after 100 ms.
     */
    override fun startVideoRecorder() {
        TrackUtils.recordMTLogan("检查相机预览流状态:${findViewById<PreviewView>(R.id.cameraView).previewStreamState.value}")
        if (isPreviewStreaming()) {
            internalRealRecordStart()
        } else {
            handler.sendEmptyMessageDelayed(1000, 100)
        }
    }

    private fun onRecorderStart(videoOutput: String) {
        MediaRecorderManager.mediaRecorderListener?.onRecorderStart(videoOutput, MediaRecorderManager.videoInfo)
    }

    /**
     * Called from onVideoSaved on the executor thread. Reads the saved file's duration and first
     * frame with MediaMetadataRetriever, records an interruption if no stop was requested, reports
     * the result and opens the video preview. Any exception outside the inner try reports a
     * failure and finishes the activity.
     */
    private fun onRecorderSuccess(videoPath: String) {
        try {
            val videoInfo = MediaRecorderManager.videoInfo
            // Nullable so that a failed metadata read can be told apart from a zero duration, both
            // in the events and in the lastVideoDuration fallback.
            var durationMillis: Long? = 0L
            var metadataRetriever: MediaMetadataRetriever? = null
            var frameAtTime: Any? = null
            try {
                metadataRetriever = MediaMetadataRetriever()
                metadataRetriever.setDataSource(videoPath)
                durationMillis =
                        metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                videoInfo.durationMillis = durationMillis ?: 0L
                videoInfo.recordTimeDuration = duration
                frameAtTime = metadataRetriever.frameAtTime
            } catch (ignore: Exception) {
                // non-null, so a failed read is not reported as a missing frame
                frameAtTime = Unit
                durationMillis = null
            }
            // Reached when the recording ended without stopVideoRecorder passing its guard. The
            // paused flag chooses the event type, and a null frame marks a file from which no
            // frame could be read.
            if (!onStopCalled) {
                TrackUtils.recordMTLogan("视频录制被打断，但是保存视频：视频保存地址${videoPath}，视频id${MediaRecorderManager.videoInfo.videoId}")
                if (!paused) {
                    TrackUtils.recordInterruptEvent(duration, durationMillis, videoPath, frameAtTime == null)
                    TrackUtils.recordInterruptException()
                } else {
                    TrackUtils.recordPauseInterruptEvent(duration, durationMillis, videoPath, frameAtTime == null)
                }
            }

            // Despite their names, these hold the video width, the height and the bit rate
            // strings; each is null when the retriever could not be created.
            val durationField = metadataRetriever?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val heightMillis = metadataRetriever?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            val frameRate = metadataRetriever?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
            // Release failures are ignored so the success report still goes out.
            try {
                metadataRetriever?.release()
            } catch (ignore: Exception) {
            }
            TrackUtils.recordOverEvent(
                    this,
                    duration,
                    durationMillis,
                    durationField,
                    heightMillis,
                    frameRate,
                    videoPath
            )
            // Falls back to the chronometer duration when the duration key was missing or not
            // numeric, or when reading failed.
            MediaRecorderManager.lastVideoDuration = durationMillis ?: duration
            MediaRecorderManager.mediaRecorderListener?.onRecorderSuccess(videoPath, videoInfo)
            TrackUtils.recordMTLogan("视频拍摄结束，$videoPath")
            // The activity's views are only touched through runOnUiThread, because this method
            // runs on the executor thread.
            previewPageBehavior.change2videoPreview(videoPath, MediaRecorderManager.previewConfirmText)
            runOnUiThread {
                findViewById<LinearLayoutCompat>(R.id.ll_camera_preview)?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TrackUtils.recordMTLogan("视频拍摄结束时发生异常" + e.message, MTLoganType.EXCEPTION)

            TrackUtils.recordFailedData(e)
            MediaRecorderManager.mediaRecorderListener?.onRecorderFail(e.message.toString(), MediaRecorderManager.videoInfo)
            TrackUtils.recordPostErrorException(e)
            finish()
        }
    }

    /**
     * Ignores stop requests made less than 2000 ms after the chronometer base. Every caller is
     * subject to this, including the limit checks, the stop alert and onStop. Example: a stop 1.5
     * s into a first recording returns without any effect.
     */
    override fun stopVideoRecorder() {


        if (SystemClock.elapsedRealtime() - findViewById<Chronometer>(R.id.chronometer).base < 2000) {
            return
        }

        // Set before stopping, so the later save callback on the executor thread sees a requested
        // stop rather than an interruption.
        onStopCalled = true
        reminder.reminderVideoFinish()
        doStopRecord()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A destroy after a state save, with no resume since, skips onRecorderClose, since the
        // activity may be recreated.
        isSysDestruction = true
        previewPageBehavior.onSaveInstanceState(outState)
    }

    /**
     * setContentView must come before any findViewById. Auto start happens only on a fresh
     * creation, so a recreated activity does not start a second recording. The camera bind
     * listener runs later on the main executor, so the IDLE status set below is already in place
     * when an auto start checks it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        setContentView(R.layout.activity_media_recorder_camerax)
        previewPageBehavior = DefaultPreviewBehavior(this, R.id.fl_container_preview)
        previewPageBehavior.onCreate(savedInstanceState)
        prepareVideoRecorder(MediaRecorderManager.autoStart && savedInstanceState == null)
        initView()
        MediaRecorderManager.currentStatus = RecorderStatus.IDLE
        // The observer only logs each stream state change; the start logic reads the state
        // directly instead.
        findViewById<PreviewView>(R.id.cameraView).previewStreamState.observe(this, Observer {
            TrackUtils.recordLog("previewView State:$it")
            TrackUtils.recordMTLogan("previewView State:$it")
        })
        TrackUtils.customKey("record-file-system" to fileSystem)
    }

    /**
     * Removing handler messages stops a pending preview poll from starting a recording after
     * destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        reminder.release()
        MediaRecorderManager.currentStatus = RecorderStatus.IDLE
        handler.removeCallbacksAndMessages(null)
        if (!isSysDestruction) {
            MediaRecorderManager.mediaRecorderListener?.onRecorderClose(MediaRecorderManager.videoInfo)
        }
    }


    /**
     * Does two things: it installs the per-second tick checks, and it asynchronously binds the
     * preview and video use cases to the back camera, optionally starting a recording afterwards.
     */
    private fun prepareVideoRecorder(isAutoRecord: Boolean) {
        findViewById<Chronometer>(R.id.chronometer).setOnChronometerTickListener { chronometer ->
            val minutes: Long = SystemClock.elapsedRealtime() - chronometer.base
            MediaRecorderManager.saveRecordTime(minutes)
            val date = Date(minutes)
            val formatStr = sdf.format(date)
            chronometer.text = formatStr
            // Past the maximum time, the chronometer stops so no further ticks run, then the
            // recording stop is requested and an alert is shown.
            if (minutes > MediaRecorderManager.videoConfig.maxTime) {
                chronometer.stop()
                stopVideoRecorder()
                showTimeNotEnoughAlert()
            }
            val videoFileSize = videoFile?.length() ?: 0L

            // At the hard size limit, the recording stops and showDiskNotApplyAlert replaces any
            // earlier size warning.
            if (videoFileSize >= MediaRecorderManager.videoConfig.maxFileSize) {
                chronometer.stop()
                stopVideoRecorder()
                TrackUtils.recordMTLogan("超过文件最大限制")
                reminder.reminderVideoAutoInterrupt()
                showDiskNotApplyAlert(
                        formatStr,
                        Formatter.formatShortFileSize(this, videoFileSize)
                )

            }
            // A one-time reminder when less than 600,000 ms (ten minutes) remain. With a maxTime
            // of 30 minutes it fires on the first tick after 20:00; with a maxTime under ten
            // minutes it fires on the first tick.
            val remainTime = MediaRecorderManager.videoConfig.maxTime - minutes
            if (remainTime < 600_000L) {
                if (!hasRemindTenMinute) {
                    reminder.reminderOnlyTenMinute()
                    hasRemindTenMinute = true
                }
            }
            // A one-time warning at 95% of maxFileSize. For example, with 4,000,000,000 bytes it
            // appears at 3,800,000,000. The alert is kept so that the hard-limit alert can dismiss
            // it.
            if (videoFileSize >= 0.95 * MediaRecorderManager.videoConfig.maxFileSize) {
                if (!hasRemindDiskOver) {
                    reminder.reminderVideoWillFinish()
                    diskCriticalAlert = showDiskCriticalAlert(Formatter.formatShortFileSize(this, videoFileSize))
                    hasRemindDiskOver = true
                }
            }
            updateVideoInfo()
            TrackUtils.customKey("record-time" to minutes.toString())
        }

        // The provider future completes asynchronously, and its listener runs on the main thread
        // through the main executor.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(Runnable {
            val cameraProvider = cameraProviderFuture.get()

            val preview = Preview
                    .Builder()
                    .setTargetAspectRatio(0)
                    .build()
                    .also {
                        it.setSurfaceProvider(findViewById<PreviewView>(R.id.cameraView).surfaceProvider)
                    }

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()
                // Bind use cases to camera
                camera = cameraProvider.bindToLifecycle(
                        this, cameraSelector, preview, videoCapture
                )

                // Stays null until binding succeeds, so torch, zoom and focus calls are skipped
                // through the safe calls until then.
                cameraControl = camera?.cameraControl

                if (isAutoRecord) {
                    MediaRecorderManager.startVideoRecording(this@CameraXRecorderActivity)
                }
            } catch (exc: Exception) {
                exc.printStackTrace()
                TrackUtils.recordFailedData(exc)
                reminder.reminderVideoInterrupted()
                TrackUtils.reportInterruptedEvent("视频录制被打断，系统出错")
                TrackUtils.recordMTLogan("视频拍摄过程发生异常" + exc.message, MTLoganType.EXCEPTION)
            }

        }, ContextCompat.getMainExecutor(this))

    }
    /**
     * These two flags are never reset, so each warning fires at most once for each activity
     * instance, even across several recordings.
     */
    private var hasRemindTenMinute = false
    private var hasRemindDiskOver = false
    private var diskCriticalAlert: PopupAlert? = null
    /**
     * UTC keeps the local time-zone offset out of the formatted elapsed time.
     */
    private val sdf = SimpleDateFormat("HH:mm:ss", Locale.CHINA).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Fills the labels from videoInfo and wires the buttons. While recording, the action button
     * asks to stop and the back icon asks to cancel; otherwise the action button starts and the
     * back icon finishes.
     */
    private fun initView() {
        findViewById<TextView>(R.id.tv_product_no).text = MediaRecorderManager.videoInfo.productNo
        findViewById<TextView>(R.id.tv_video_type).text = MediaRecorderManager.videoInfo.videoType

        findViewById<ImageView>(R.id.iv_action).setOnClickListener {
            if (isRecording.get()) {
                showStopAlert()
            } else {
                startVideoRecorder()
            }
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            if (isRecording.get()) {
                showBackAlert()
            } else {
                finish()
            }
        }
        findViewById<ImageView>(R.id.iv_flashlight).setOnClickListener {
            toggleFlashLight()
        }

        findViewById<PreviewView>(R.id.cameraView).setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }


        //判断手机的方向
        orientationEventListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(i: Int) {
                var surfaceRotation = Surface.ROTATION_0
                if (i in 45..134) {
                    surfaceRotation = Surface.ROTATION_270
                } else if (i in 135..224) {
                    surfaceRotation = Surface.ROTATION_180
                } else if (i in 225..314) {
                    surfaceRotation = Surface.ROTATION_90
                }

                // Updates the rotation only after binding has assigned camera.
                if (camera != null) {
                    videoCapture.targetRotation = surfaceRotation
                }
            }
        }
    }


    /**
     * onDown returns true so the detector keeps receiving the rest of each gesture; without it,
     * the tap callbacks would not fire.
     */
    private val gestureDetector by lazy {
        GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {

            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            //双击放大缩小
            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (camera == null) {
                    return super.onDoubleTap(e)
                }

                val minZoomRatio = camera?.cameraInfo?.zoomState?.value?.minZoomRatio ?: 1f
                val currentZoomRatio = camera?.cameraInfo?.zoomState?.value?.zoomRatio ?: 1f
                if (currentZoomRatio > minZoomRatio) {
                    cameraControl?.setLinearZoom(0f)
                } else {
                    cameraControl?.setLinearZoom(0.5f)
                }
                return true
            }


            //单击聚焦和测光
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (camera == null) {
                    return super.onSingleTapUp(e)
                }
                resetFocusView(e)
                val factory = findViewById<PreviewView>(R.id.cameraView).meteringPointFactory
                val point = factory.createPoint(e.x, e.y)

                val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                        .setAutoCancelDuration(3L, TimeUnit.SECONDS)
                        .build()

                cameraControl?.startFocusAndMetering(action)
                return true
            }

        })
    }

    /**
     * A null event hides the marker; otherwise it centers the marker on the touch point. Example:
     * a width of 200 at x 500 places it at 400.
     */
    fun resetFocusView(ev: MotionEvent?) {
        if (ev == null) {
            findViewById<CameraFocusView>(R.id.rect_focus).visibility = View.GONE
        } else {
            findViewById<CameraFocusView>(R.id.rect_focus)
                    .showAt(
                            ev.x - findViewById<CameraFocusView>(R.id.rect_focus).width / 2,
                            ev.y - findViewById<CameraFocusView>(R.id.rect_focus).height / 2
                    )
            findViewById<CameraFocusView>(R.id.rect_focus).invalidate()
        }
    }

    /**
     * Confirming cancels the recording, whose file is then deleted in onVideoSaved before the
     * activity finishes. isRecording is checked again on confirm because the recording may have
     * ended while the dialog was open.
     */
    private fun showBackAlert() {
        PopupAlert(this)
                .setMessage("视频录制中，退出无法保存正在录制的视频，您确定要退出吗？")
                .setConfirm("退出", object : PopupAlert.PopupConfirmListener {
                    override fun onClick(window: PopupWindow?) {
                        window?.dismiss()
                        if (isRecording.get()) {
                            cancelVideoRecorder()
                        } else {
                            finish()
                        }
                    }
                })
                .setCancel("取消", object : PopupAlert.PopupCancelListener {
                    override fun onClick(window: PopupWindow?) {
                        window?.dismiss()
                    }
                })
                .showAtCenter(findViewById<PreviewView>(R.id.cameraView))
    }


    /**
     * Confirming requests a normal stop, which keeps the file and is subject to the 2-second
     * guard; if recording has already ended, it just finishes.
     */
    private fun showStopAlert() {
        PopupAlert(this)
                .setMessage("是否结束视频录制")
                .setConfirm("结束录制", object : PopupAlert.PopupConfirmListener {
                    override fun onClick(window: PopupWindow?) {
                        window?.dismiss()
                        if (isRecording.get()) {
                            TrackManager.track(MTLoganTrackData("用户操作停止录制，视频ID：${MediaRecorderManager.videoInfo.videoId}"))
                            stopVideoRecorder()
                        } else {
                            finish()
                        }
                    }
                })
                .setCancel("取消", object : PopupAlert.PopupCancelListener {
                    override fun onClick(window: PopupWindow?) {
                        window?.dismiss()
                    }
                })
                .showAtCenter(findViewById<PreviewView>(R.id.cameraView))

    }

    private fun showTimeNotEnoughAlert() {
        PopupAlert(this)
                .setMessage("当前录制超过最大录制时长，已结束录制")
                .setConfirm("我知道了", object : PopupAlert.PopupConfirmListener {
                    override fun onClick(window: PopupWindow?) {
                        window?.dismiss()
                    }
                })
                .showAtCenter(findViewById<PreviewView>(R.id.cameraView))

    }

    /**
     * Returns the alert it has shown so that the tick listener can store it for later dismissal.
     */
    private fun showDiskCriticalAlert(videoSize: String): PopupAlert {
        val format = Formatter.formatShortFileSize(this, MediaRecorderManager.videoConfig.maxFileSize)
        return PopupAlert(this)
                .setMessage("由于系统限制，录制超过${format}的视频可能会出现异常中断等情况， " +
                        "为了避免异常发生请控制时长，及时结束本次录制。APP会在视频文件达到 $format 时自动结束录制\n" +
                        "当前录制大小: $videoSize")
                .setConfirm("我知道了", object : PopupAlert.PopupConfirmListener {
                    override fun onClick(window: PopupWindow?) {
                        window?.dismiss()
                    }
                })
                .apply { showAtCenter(findViewById<PreviewView>(R.id.cameraView)) }

    }


    /**
     * Dismisses the 95% warning first so the two size alerts do not stack.
     */
    private fun showDiskNotApplyAlert(recordTime: String, videoSize: String) {
        diskCriticalAlert?.dismiss()
        val format = Formatter.formatShortFileSize(this, MediaRecorderManager.videoConfig.maxFileSize)
        PopupAlert(this)
                .setMessage("录制已自动停止，由于系统限制， 目前暂不支持超过${format}的视频录制。\n" +
                        "本次录制时长: $recordTime" + "\n" + "视频文件大小: $videoSize")
                .setConfirm("我知道了", object : PopupAlert.PopupConfirmListener {
                    override fun onClick(window: PopupWindow?) {
                        window?.dismiss()
                    }
                })
                .showAtCenter(findViewById<PreviewView>(R.id.cameraView))

    }

    /**
     * Shown from onError; confirming closes the activity.
     */
    private fun showErrorAlert() {
        PopupAlert(this)
                .setMessage("拍摄异常，请重试或更换设备")
                .setConfirm("我知道了", object : PopupAlert.PopupConfirmListener {
                    override fun onClick(window: PopupWindow?) {
                        window?.dismiss()
                        finish()
                    }
                })
                .showAtCenter(findViewById<PreviewView>(R.id.cameraView))

    }

    override fun onPause() {
        super.onPause()
        paused = true
        TrackUtils.recordLog("Activity Pause")

    }

    /**
     * A resume after a state save means a later destroy is again a real close, so onRecorderClose
     * is sent.
     */
    override fun onResume() {
        super.onResume()
        paused = false
        isSysDestruction = false
        TrackUtils.recordLog("Activity Resume")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        TrackUtils.recordMTLogan("用户点击实体按键：keyCode = $keyCode，keyEvent = ${event?.action}")
        return super.onKeyDown(keyCode, event)
    }

    /**
     * If recording, it logs the interruption and, 500 ms later on the decor view's handler,
     * classifies it by whether the home screen is in front; then it requests a stop, which the
     * 2-second guard can still ignore.
     */
    override fun onStop() {
        super.onStop()
        orientationEventListener?.disable()
        if (isRecording.get()) {
            TrackUtils.recordMTLogan("视频录制被打断，视频id：${MediaRecorderManager.videoInfo.videoId}，进程id：${android.os.Process.myPid()}")
            window.decorView.postDelayed({
                if (currentIsHome()) {
                    Log.d(CameraXRecorderActivity::class.java.simpleName, "onStop: appBackground")
                    TrackUtils.recordMTLogan("视频录制被打断，用户操作app进入后台，视频id：${MediaRecorderManager.videoInfo.videoId}，进程id：${android.os.Process.myPid()}")
                    TrackUtils.reportInterruptedEvent("用户操作app进入后台，相机不可用")
                } else {
                    Log.d(CameraXRecorderActivity::class.java.simpleName, "onStop: appNotBackground")
                    TrackUtils.recordMTLogan("视频录制被打断，系统发生异常，视频id：${MediaRecorderManager.videoInfo.videoId}，进程id：${android.os.Process.myPid()}")
                    TrackUtils.reportInterruptedEvent("app进入后台，相机不可用（微信电话、接电话等场景）")
                }
            }, 500)
            reminder.reminderVideoInterrupted()
            stopVideoRecorder()
        }
        TrackUtils.recordLog("Activity Stop")
    }

    override fun onStart() {
        super.onStart()
        orientationEventListener?.enable()
        TrackUtils.recordLog("Activity Start")
        TrackUtils.recordMTLogan("${CameraXRecorderActivity::class.java.simpleName} onStart --> 进程id：${android.os.Process.myPid()}")
    }

    fun currentIsHome(): Boolean {
        return PackageUtil.isHome(this);
    }

    /**
     * The flag and icon flip even before binding, when cameraControl is null and the torch call is
     * skipped.
     */
    override fun toggleFlashLight() {
        enableTorch = !enableTorch
        cameraControl?.enableTorch(enableTorch)
        findViewById<ImageView>(R.id.iv_flashlight).setImageResource(
                if (enableTorch) R.drawable.ic_open_flashlight else R.drawable.ic_close_flashlight
        )

    }

    /**
     * The flag is set before the stop, so the save callback deletes the file and reports a cancel.
     */
    override fun cancelVideoRecorder() {
        TrackManager.track(MTLoganTrackData("用户取消录制，视频ID：${MediaRecorderManager.videoInfo.videoId}"))
        onCancelCalled = true
        doStopRecord()
    }

    /**
     * Returns 0 while finishing, and otherwise the milliseconds since the last start; after a stop
     * it keeps counting from that same start.
     */
    override fun currentTime(): Long {
        return if (isFinishing) {
            0L
        } else {
            SystemClock.elapsedRealtime() - startStamp
        }
    }

    /**
     * Does nothing unless recording. The saved-file callback arrives later on the executor;
     * isRecording is cleared last, after duration is recorded.
     */
    private fun doStopRecord() {
        if (isRecording.get()) {
            videoCapture.stopRecording()
            findViewById<Chronometer>(R.id.chronometer).stop()
            duration = SystemClock.elapsedRealtime() - startStamp
            changeAction(R.drawable.icon_action)
            isRecording.set(false)
        }
    }

    /**
     * The status guard stops a second start, for example from the handler poll and a direct call
     * racing each other. The chronometer base is offset by the previous duration, so after a 5000
     * ms recording the next one shows 00:00:05 at its start.
     */
    @SuppressLint("MissingPermission")
    fun internalRealRecordStart() {
        if (MediaRecorderManager.currentStatus == RecorderStatus.RECORDING) {
            return
        }
        TrackUtils.recordMTLogan("开始录制")
        isRecording.set(true)
        startStamp = SystemClock.elapsedRealtime()
        MediaRecorderManager.currentStatus = RecorderStatus.RECORDING
        findViewById<Chronometer>(R.id.chronometer).setBackgroundResource(R.drawable.bg_ticker)
        findViewById<Chronometer>(R.id.chronometer).base = SystemClock.elapsedRealtime() - duration
        findViewById<Chronometer>(R.id.chronometer).start()
        changeAction(R.drawable.icon_action_down)
        reminder.remindStartRecord()
        TrackUtils.recordLog("start Video Record")


        // A new output file is created for each recording; the tick listener measures its size
        // from here on.
        videoFile = MediaRecorderConfig.getVideoFile(this)
        val outputFileOptions = VideoCapture.OutputFileOptions.Builder(videoFile!!).build()

        videoCapture.startRecording(outputFileOptions, executor, object : VideoCapture.OnVideoSavedCallback {

            override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) {

                // The callback gives a Uri, which is turned back into a file path for deletion or
                // reporting.
                val finalPath = FileUtil.getFilePathByUri(this@CameraXRecorderActivity.applicationContext, outputFileResults.savedUri)


                TrackUtils.recordMTLogan("开始保存文件onVideoSaved----> 路径：$finalPath，视频信息：${MediaRecorderManager.videoInfo}")
                // On a cancel, the file is deleted if it exists, the listener is told, and the
                // activity finishes.
                if (onCancelCalled) {
                    val file = File(finalPath)
                    if (file.exists()) {
                        file.delete()
                    }
                    MediaRecorderManager.mediaRecorderListener?.onRecorderCancel(MediaRecorderManager.videoInfo)
                    finish()
                    onCancelCalled = false
                } else {
                    onRecorderSuccess(finalPath)
                }
            }

            // Marks the manager status as RECORD_ERROR and notifies the listener from the executor
            // thread before the tracking calls.
            override fun onError(i: Int, s: String, throwable: Throwable?) {
                MediaRecorderManager.currentStatus = RecorderStatus.RECORD_ERROR
                MediaRecorderManager.mediaRecorderListener?.onRecorderFail(s, MediaRecorderManager.videoInfo)
                TrackUtils.recordMTLogan("拍摄异常code = $i, message = $s，${throwable?.stackTraceToString()}", MTLoganType.EXCEPTION)
                reminder.reminderVideoInterrupted()
                TrackUtils.reportInterruptedEvent("视频录制被打断，系统出错")
                TrackUtils.recordFailedException(i, s, throwable)
                TrackUtils.recordFailedEvent(i, s, throwable)
                TrackUtils.recordFailedData(i, s, throwable)
                // This runs on the executor thread, so the alert is shown on the UI thread.
                runOnUiThread { showErrorAlert() }
            }
        })

        // Reported as soon as startRecording returns, using the path of the file just chosen.
        onRecorderStart(videoFile!!.absolutePath)
        TrackUtils.recordStartEvent(this, CameraXRecorderActivity::class.java.simpleName)

    }

    /**
     * Runs on every tick; with no file yet it returns. Free space is available blocks times block
     * size: 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes. Below 100 MiB (104,857,600
     * bytes) a low-storage line is logged on each tick.
     */
    private fun updateVideoInfo() {
        val file = videoFile ?: return
        val fileSize = file.length()

        val statFs = StatFs(file.parent)

        val availableSize = statFs.availableBlocksLong * statFs.blockSizeLong

        val totalSize = statFs.blockCountLong * statFs.blockSizeLong


        val availableSpaceStr = Formatter.formatShortFileSize(this@CameraXRecorderActivity, availableSize)
        val totalSpaceStr = Formatter.formatShortFileSize(this@CameraXRecorderActivity, totalSize)
        val fileSizeStr = Formatter.formatShortFileSize(this@CameraXRecorderActivity, fileSize)

        val spanBuilder = SpannableStringBuilder()
        spanBuilder.append("视频大小: $fileSizeStr\n")
        spanBuilder.append("可用空间: $availableSpaceStr\n(共 $totalSpaceStr)")

        findViewById<TextView>(R.id.tvVideoMsg).text = SpannedString(spanBuilder)
        TrackUtils.customKey("record-file-size" to fileSizeStr)
        if (availableSize < 100 * 1024 * 1024) {
            TrackUtils.recordMTLogan("用户手机存储空间不足，视频大小：$fileSizeStr，可用空间：$availableSpaceStr，总空间：$totalSpaceStr")

        }
    }

    /**
     * Only IDLE counts as not streaming, so a state that has no value yet (null) counts as
     * streaming.
     */
    private fun isPreviewStreaming(): Boolean {
        return findViewById<PreviewView>(R.id.cameraView)
                .previewStreamState
                .value != PreviewView.StreamState.IDLE
    }

    private fun changeAction(@DrawableRes resId: Int) {
        findViewById<ImageView>(R.id.iv_action).setImageResource(resId)
    }

    companion object

}
