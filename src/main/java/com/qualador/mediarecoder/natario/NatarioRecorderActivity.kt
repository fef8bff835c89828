/*
 * Runs a video recording screen on a CameraView and reports each outcome to the listener held by
 * MediaRecorderManager. A tap, or the autoStart path once the camera opens, calls
 * startVideoRecorder, which hands a new file to takeVideo. CameraListener callbacks then drive the
 * chronometer, the shared RecorderStatus and, in onVideoTaken, either delete the file after a
 * cancel or pass it to onRecorderSuccess for metadata, tracking and the success callback. The
 * fields videoFile, startStamp, duration, paused and onCancelCalled carry state between these
 * paths, and the screen finishes itself after a success, a failure or a cancel.
 */
package com.qualador.mediarecoder.natario

import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.format.Formatter
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity

import app.dialog.PopupAlert

import com.qualador.mediarecoder.IRecorder
import com.qualador.mediarecoder.MediaRecorderConfig
import com.qualador.mediarecoder.MediaRecorderManager
import com.qualador.mediarecoder.R
import com.qualador.mediarecoder.RecorderStatus
import com.qualador.framelibrary.utils.StatusBarUtil
import com.qualador.mediarecoder.utils.TrackUtils
import com.qualador.opt.ahs_kernel.tracking.EvidenceRecordInterruptEvent
import com.qualador.opt.ahs_kernel.tracking.TrackEvent
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.controls.VideoCodec

import java.io.File

/**
 * Implements IRecorder, and the autoStart path passes this activity to
 * MediaRecorderManager.startVideoRecording.
 */
class NatarioRecorderActivity : AppCompatActivity(),
    IRecorder {

    private var camera: CameraView? = null
    private var isOpenFlashlight: Boolean = false
    /**
     * Length in milliseconds of the last recording, measured between onVideoRecordingStart and
     * onVideoRecordingEnd; it offsets the chronometer base and becomes videoInfo.durationMillis.
     */
    private var duration = 0L
    /**
     * elapsedRealtime at the latest recording start; it stays 0 until a recording begins, which
     * the two alerts use to choose between finishing and stopping.
     */
    private var startStamp = 0L
    private val mainHandler = Handler(Looper.getMainLooper())
    private var videoFile: File? = null
    /**
     * True between onPause and onResume; onRecorderSuccess sends an interrupt tracking event when
     * it is set.
     */
    private var paused: Boolean = false
    /**
     * Set by cancelVideoRecorder before stopping, so that onVideoTaken deletes the file instead of
     * treating it as a success.
     */
    private var onCancelCalled: Boolean = false

    private val cameraListener = object : CameraListener() {
        override fun onCameraOpened(options: CameraOptions) {
            super.onCameraOpened(options)
            if (MediaRecorderManager.autoStart) {
                // Starts recording 300 ms after the camera opens, posted on the decor view so it
                // runs on the main thread.
                window.decorView.postDelayed({
                    MediaRecorderManager.startVideoRecording(this@NatarioRecorderActivity)
                }, 300)
            }
        }

        override fun onVideoTaken(result: VideoResult) {
            super.onVideoTaken(result)
            // The camera has delivered the file, so the status returns to IDLE before either
            // outcome is handled; a null videoFile means nothing further happens.
            MediaRecorderManager.currentStatus = RecorderStatus.IDLE
            val currentFile = videoFile
            if (currentFile != null) {
                // A cancelled recording is deleted and reported as cancelled, and the screen
                // closes without running the success path.
                if (onCancelCalled) {
                    if (currentFile.exists()) {
                        currentFile.delete()
                    }
                    MediaRecorderManager.mediaRecorderListener?.onRecorderCancel(MediaRecorderManager.videoInfo)
                    finish()
                    onCancelCalled = false
                } else {
                    onRecorderSuccess(currentFile.absolutePath)
                }
            }
        }

        override fun onVideoRecordingStart() {
            super.onVideoRecordingStart()
            TrackManager.get().tracking?.log("VideoName = ${videoFile?.name}")
            startStamp = SystemClock.elapsedRealtime()
            val chronometer = findViewById<Chronometer>(R.id.chronometer)
            // Moving the base back by the previous duration makes the display continue from it;
            // with duration 0 and startStamp 5000 the base is 5000 and the display starts from
            // zero.
            chronometer.base = startStamp - duration
            chronometer.start()
            MediaRecorderManager.currentStatus = RecorderStatus.RECORDING
        }

        override fun onVideoRecordingEnd() {
            super.onVideoRecordingEnd()
            val chronometer = findViewById<Chronometer>(R.id.chronometer)
            chronometer.stop()
            duration = SystemClock.elapsedRealtime() - startStamp
        }

        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            // A camera error marks the status RECORD_ERROR and stops any recording in progress.
            MediaRecorderManager.currentStatus = RecorderStatus.RECORD_ERROR
            stopVideoRecorder()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        setContentView(R.layout.activity_media_recorder_natario)
        // prepareVideoRecorder assigns camera, so it must run before setLifecycleOwner, which is
        // skipped while camera is null.
        prepareVideoRecorder()
        camera?.setLifecycleOwner(this)
        initView()
        MediaRecorderManager.currentStatus = RecorderStatus.IDLE
    }

    private fun prepareVideoRecorder() {
        val chronometer = findViewById<Chronometer>(R.id.chronometer)
        chronometer.setOnChronometerTickListener { chronometer ->
            val currentDuration = SystemClock.elapsedRealtime() - (chronometer.base)
            MediaRecorderManager.saveRecordTime(currentDuration)
            // Stop automatically once the configured maximum time is reached
            val maxTime = MediaRecorderManager.videoConfig.maxTime
            // currentDuration is in milliseconds, so maxTime is compared as milliseconds; for
            // example, a maxTime of 60000 stops the recording on the first tick past one minute.
            if (currentDuration > maxTime) {
                chronometer.stop()
                stopVideoRecorder()
            }
            // Each tick also refreshes the file size and free storage text.
            updateVideoInfo()
        }

        camera = findViewById<CameraView?>(R.id.cameraView)
            ?.apply {
                addCameraListener(cameraListener)
                mode = Mode.VIDEO
                videoCodec = VideoCodec.H_264
                setVideoSize { list -> list.map { it } }
                // Posted so that width and height are measured before focusing on the centre of
                // the view.
                post {
                    val midX = width / 2.0f
                    val midY = height / 2.0f
                    startAutoFocus(midX, midY)
                }

                val config = MediaRecorderManager.videoConfig
                videoBitRate = config.videoBitRate
            }
    }

    override fun onBackPressed() {
        // Back during a recording asks to stop instead of leaving.
        if (isTakingVideo()) {
            showStopAlert()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener so that later camera callbacks no longer run this activity's code;
        // close is reported on every destroy, including after a success or a cancel.
        camera?.removeCameraListener(cameraListener)
        MediaRecorderManager.currentStatus = RecorderStatus.IDLE
        MediaRecorderManager.mediaRecorderListener?.onRecorderClose(MediaRecorderManager.videoInfo)
    }

    private fun initView() = findViewById<ImageView>(R.id.iv_action).apply {
        setOnClickListener {
            // A tap starts recording only when a camera exists and is idle; in every other case,
            // including a null camera, it offers to stop.
            if (camera != null && camera!!.isTakingVideo.not()) {
                startVideoRecorder()
            } else {
                showStopAlert()
            }
        }
    }.let {
        findViewById<ImageView>(R.id.iv_back).apply {
            setOnClickListener {
                // Leaving during a recording goes through a confirmation that cancels and discards
                // the video.
                if (isTakingVideo()) {
                    showBackAlert()
                } else {
                    finish()
                }
            }
        }

        findViewById<ImageView>(R.id.iv_flashlight).apply {
            setOnClickListener {
                toggleFlashLight()
            }
        }

        val tvProductNo = findViewById<TextView>(R.id.tv_product_no)
        MediaRecorderManager.run {
            tvProductNo.text = videoInfo.productNo
            findViewById<TextView>(R.id.tv_video_type).text = videoInfo.videoType
        }
    }

    private fun onRecorderSuccess(filePath: String) {
        // The retriever reads the finished file, and the finally block releases it whether reading
        // succeeded or threw.
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(filePath)
            val durationText = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // Container duration in milliseconds, parsed from text; null when the key is missing
            // or the text is not a number.
            val video_duration: Long? = durationText?.toLongOrNull()
            MediaRecorderManager.run {
                // durationMillis keeps the duration measured by the recording callbacks, not the
                // container duration.
                videoInfo.durationMillis = duration
                // Only whether a frame could be read is reported, as 1 or 0.
                val bitmap = mmr.getFrameAtTime()
                // Report the recording as interrupted when the activity was paused
                if (paused) {
                    TrackManager.track {
                        TrackEvent(
                            "evidence_record_interrupt",
                            this@NatarioRecorderActivity.javaClass.simpleName
                        )
                            .withParam(
                                EvidenceRecordInterruptEvent(
                                    1,
                                    duration.toString(),
                                    File(filePath).length().toString(),
                                    durationText,
                                    if (bitmap == null) 0 else 1
                                )
                            )
                    }
                }
                // Reports the finished recording with both durations and the file path.
                TrackUtils.recordOverEvent(
                    this@NatarioRecorderActivity,
                    duration,
                    video_duration,
                    null,
                    null,
                    null,
                    filePath
                )
                // Prefers the container duration and falls back to the measured one; for example,
                // metadata "15023" gives 15023, while a missing key gives duration.
                lastVideoDuration = video_duration ?: duration
                MediaRecorderManager.mediaRecorderListener?.onRecorderSuccess(
                    filePath,
                    MediaRecorderManager.videoInfo
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception while reading the file is reported as a failure instead of a success,
            // and a null message becomes the text "null".
            MediaRecorderManager.mediaRecorderListener?.onRecorderFail(
                e.message.toString(),
                MediaRecorderManager.videoInfo
            )
        } finally {
            mmr.release()
        }

        // Both the success path and the failure path end by finishing the screen 200 ms later on
        // the main looper.
        mainHandler.postDelayed({
            finish()
        }, 200)
    }

    override fun startVideoRecorder() {
        val recorder: NatarioRecorderActivity = this
        changeAction(R.drawable.icon_action_down)
        // Each start gets a new file from MediaRecorderConfig, kept in videoFile so that
        // onVideoTaken and updateVideoInfo can find it.
        val file = MediaRecorderConfig.getVideoFile(recorder)
        camera?.takeVideo(file)
        videoFile = file
    }

    override fun stopVideoRecorder() {
        changeAction(R.drawable.icon_action)
        // Stopping leads to onVideoTaken, where the success path runs unless onCancelCalled is
        // set.
        camera?.run { stopVideo() }
    }

    override fun cancelVideoRecorder() {
        // The flag must be set before stopVideo so that onVideoTaken sees it.
        onCancelCalled = true
        changeAction(R.drawable.icon_action)
        camera?.run { stopVideo() }
    }

    private fun updateVideoInfo() {
        // Nothing is shown until a recording file exists.
        val currentMediaFile = videoFile ?: return
        val mVideoSize: Long = currentMediaFile.length()
        val mRemainingSize: Long
        val mTotalCount: Long
        // Figures come from the file system holding the recording: available space is
        // availableBlocks times blockSize and total is blockCount times blockSize, so 1,000,000
        // blocks of 4096 bytes give 4,096,000,000 bytes.
        StatFs(currentMediaFile.parent).let { statFs ->
            mRemainingSize = statFs.availableBlocksLong * statFs.blockSizeLong
            mTotalCount = statFs.blockCountLong * statFs.blockSizeLong
        }
        // formatShortFileSize turns the byte counts into short human-readable sizes for the info
        // text.
        val countHuman: String = Formatter.formatShortFileSize(this, mTotalCount)
        val sizeHuman: String = Formatter.formatShortFileSize(this, mRemainingSize)
        val videoSizeHuman: String? = Formatter.formatShortFileSize(this, mVideoSize)
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append("视频大小: $videoSizeHuman" + "\n")
        stringBuilder.append("可用空间: $sizeHuman" + "\n(共 $countHuman)")
        findViewById<TextView>(R.id.tvVideoMsg).run {
            text = SpannedString(stringBuilder)
        }
    }

    /**
     * Returns 0 while finishing; otherwise, milliseconds since the latest recording start.
     */
    override fun currentTime(): Long = if (isFinishing) {
        0
    } else {
        SystemClock.elapsedRealtime() - startStamp
    }

    override fun toggleFlashLight() {
        if (!isOpenFlashlight) {
            isOpenFlashlight = true
            // TORCH keeps the lamp lit continuously, and the icon follows the new state.
            camera?.flash = Flash.TORCH
            findViewById<ImageView>(R.id.iv_flashlight).setImageResource(R.drawable.ic_open_flashlight)
        } else {
            isOpenFlashlight = false
            camera?.flash = Flash.OFF
            findViewById<ImageView>(R.id.iv_flashlight).setImageResource(R.drawable.ic_close_flashlight)
        }
    }

    override fun onResume() {
        super.onResume()
        paused = false
        TrackManager.get().tracking?.log("Activity Resume")
    }

    override fun onPause() {
        super.onPause()
        paused = true
        TrackManager.get().tracking?.log("Activity Pause")
    }

    override fun onStart() {
        super.onStart()
        TrackManager.get().tracking?.log("Activity Start")
    }

    override fun onStop() {
        super.onStop()
        TrackManager.get().tracking?.log("Activity Stop")
    }

    /**
     * False when no camera view was found.
     */
    private fun isTakingVideo(): Boolean = camera?.isTakingVideo == true

    private fun changeAction(@DrawableRes drawableResId: Int) =
        findViewById<ImageView>(R.id.iv_action).setImageResource(drawableResId)

    private fun showBackAlert() {
        val alert = PopupAlert(this).apply {
            setMessage("视频录制中，退出无法保存正在录制的视频，您确定要退出吗？")
            setConfirm("退出", object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                    // With no recording ever started there is nothing to discard, so the screen
                    // just closes; otherwise the cancel path deletes the file and closes.
                    if (startStamp == 0L) {
                        finish()
                    } else {
                        cancelVideoRecorder()
                    }
                }
            })
            setCancel("取消", object : PopupAlert.PopupCancelListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                }
            })
        }
        // The popup is shown centred over the camera view.
        findViewById<CameraView>(R.id.cameraView).also {
            alert.showAtCenter(it)
        }
    }

    private fun showStopAlert() {
        val alert = PopupAlert(this).apply {
            setMessage("是否结束视频录制")
            setConfirm("结束录制", object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                    // A stop here goes through onVideoTaken to the success path.
                    if (startStamp == 0L) {
                        finish()
                    } else {
                        stopVideoRecorder()
                    }
                }
            })
            setCancel("取消", object : PopupAlert.PopupCancelListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                }
            })
        }
        findViewById<CameraView>(R.id.cameraView).also {
            alert.showAtCenter(it)
        }
    }
}
