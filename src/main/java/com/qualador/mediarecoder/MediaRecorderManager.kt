/*
 * Singleton that holds the recording configuration and state, opens the recorder screen chosen by
 * videoConfig.cameraType, and passes start and stop calls to a recorder it holds only weakly.
 * While recording, elapsed time is kept in memory and written through SPUtils under RECORD_TIME,
 * at most about once per second. That saved time is cleared whenever currentStatus becomes
 * anything other than RECORDING. startRecorderPage has to run first, because it stores the
 * application context that saveRecordTime needs in order to write anything.
 */
package com.qualador.mediarecoder

import android.app.Application
import android.content.Context
import android.content.Intent
import com.qualador.mediarecoder.camerax.CameraXRecorderActivity
import com.qualador.mediarecoder.camerax.CameraXRecorderV2Activity
import com.qualador.mediarecoder.natario.NatarioRecorderActivity
import com.qualador.mediarecoder.utils.FileUtil
import com.qualador.mediarecoder.utils.SPUtils
import com.qualador.mediarecoder.utils.TrackUtils
import java.io.File
import java.lang.ref.WeakReference

object MediaRecorderManager {

    var mediaRecorderListener: MediaRecorderListener? = null
    /**
     * 是否客户端调试
     */
    var isClient: Boolean = false
    var videoInfo: MediaInfoModel = MediaInfoModel()
    var videoConfig: MediaRecorderModel =
        MediaRecorderModel()
    /**
     * Fallback value for currentTimeStamp. It can only be set from inside this module.
     */
    var lastVideoDuration: Long = 0
        internal set
    var previewConfirmText: String? = null
    /**
     * Set only by startRecorderPage. While it is null, saveRecordTime updates memory but writes
     * nothing to storage.
     */
    var context: Application? = null
        private set

    /**
     * Held weakly, so once the recorder is garbage-collected, stopVideoRecording does nothing and
     * currentTimeStamp falls back to lastVideoDuration.
     */
    private var mediaRecorder: WeakReference<IRecorder>? = null

    @get:JvmName("isAutoStart")
    var autoStart: Boolean = false

    /**
     * Last saved elapsed time in milliseconds. saveRecordTime compares against it to limit writes,
     * and readRecordTime returns it before reading storage.
     */
    private var saveRecordTime = 0L

    /**
     * 启动视屏录制
     */
    fun startVideoRecording(recorder: IRecorder) {
        TrackUtils.recordMTLogan("启动相机")

        // Replaces any earlier recorder, so stopVideoRecording and currentTimeStamp always act on
        // the most recent one.
        mediaRecorder = WeakReference(recorder)
        mediaRecorder?.get()?.startVideoRecorder()

    }

    /**
     * 停止录制
     */
    fun stopVideoRecording() {
        TrackUtils.recordMTLogan("用户操作停止录制，视频ID：${videoInfo.videoId}")

        mediaRecorder?.get()?.stopVideoRecorder()
    }


    fun release() {
        mediaRecorderListener = null
        TrackUtils.recordMTLogan("MediaRecorderManager释放")

    }

    fun startRecorderPage(context: Context) {
        // The safe cast yields null if the application context is not an Application, which leaves
        // persistence off.
        this.context = context.applicationContext as? Application
        when (videoConfig.cameraType) {
            CameraType.NATARIO -> {
                val intent = Intent(context, NatarioRecorderActivity::class.java)
                context.startActivity(intent)
            }
            CameraType.CAMERAX -> {
                val intent = Intent(context, CameraXRecorderActivity::class.java)
                context.startActivity(intent)
            }
            CameraType.CAMERAX_V2 -> {
                val intent = Intent(context, CameraXRecorderV2Activity::class.java)
                context.startActivity(intent)
            }
            else -> {
                val intent = Intent(context, CameraXRecorderActivity::class.java)
                context.startActivity(intent)
            }
        }


    }

    var currentStatus: RecorderStatus = RecorderStatus.IDLE
        set(value) {
            field = value
            if (value != RecorderStatus.RECORDING) {
                clearRecordTime()
            }
        }

    val currentTimeStamp: Long
        get() {
            // Example: while recording, a recorder reading of 0 or a missing recorder returns
            // lastVideoDuration, and a reading of 4200 returns 4200.
            return if (currentStatus == RecorderStatus.RECORDING) {
                val duration = mediaRecorder?.get()?.currentTime() ?: 0L
                if (duration <= 0) {
                    lastVideoDuration
                } else {
                    duration
                }
            } else {
                lastVideoDuration
            }
        }

    fun getVideoSaveDirectoryPath(context: Context): String {
        return MediaRecorderConfig.getVideoSaveDirectory(context)
    }

    fun deleteAllVideo(context: Context) {
        val parentDir = File(MediaRecorderConfig.getVideoSaveDirectory(context))

        if (parentDir.isDirectory) {
            val listFiles = parentDir.listFiles()

            // listFiles returns null if the directory cannot be read, and then nothing is deleted.
            listFiles?.forEach {
                FileUtil.deleteFile(it.absolutePath)
            }
        }
    }

    fun deleteVideo(videoPath: String) {
        val savedVideofile = File(videoPath)
        if (savedVideofile.exists()) {
            FileUtil.deleteFile(videoPath)
        }
    }


    internal fun saveRecordTime(time: Long, interval: Boolean = true) {
        // Times lower than the saved one are ignored, so the saved value never moves backwards
        // until clearRecordTime runs.
        if (time < saveRecordTime) {
            return
        }
        // With interval on and a positive time, the value must have grown by at least 1000.
        // Example: saved 5000, then 5800 is skipped and 6000 is written. Otherwise any time equal
        // to or above the saved one is written.
        if (time - saveRecordTime >= if (interval && time > 0) 1000 else 0) {
            saveRecordTime = time
            context?.let { SPUtils.getInstance(it).put("RECORD_TIME", time) }
        }
    }

    fun clearRecordTime() {
        saveRecordTime = 0
        SPUtils.getInstance(context).remove("RECORD_TIME")
    }

    fun readRecordTime(context: Context): Long {
        // The in-memory value wins when it is positive. Otherwise the stored value is read, so a
        // time saved before the process restarted can still be recovered, with a default of 0.
        if (saveRecordTime > 0) {
            return saveRecordTime
        }
        return SPUtils.getInstance(context).getLong("RECORD_TIME", 0)
    }
}
