/*
 * Plays one stored evidence video, found by an id passed in the launch intent, and shows its
 * business info, type and duration alongside delete and upload buttons. onCreate sets up the
 * player listeners and observes the database row for that id. When the row arrives, bindUI starts
 * playback and attaches the button handlers. The playback position is kept across pause, resume
 * and recreation. While the screen is open the recorder status is PREVIEWING, it listens to the
 * evidence client for disconnect results, and on finish the stored video's status is written back
 * to normal.
 */
package com.qualador.opt.opt_evidence.ui

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.asLiveData
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.mediarecoder.MediaRecorderManager
import com.qualador.mediarecoder.RecorderStatus
import com.qualador.opt.ahs_kernel.log.AhsLogger
import com.qualador.opt.http_client.EvidenceClient
import com.qualador.opt.http_client.error.DisconnectException
import com.qualador.opt.http_client.model.HttpResult
import com.qualador.opt.http_client.model.error
import com.qualador.opt.http_server.EvidenceBus
import com.qualador.opt.http_server.EvidenceServerStatus
import com.qualador.opt.http_server.db.EvidenceDBManager
import com.qualador.opt.http_server.db.model.error
import com.qualador.opt.http_server.db.model.success
import com.qualador.opt.http_server.db.model.VideoInfo
import com.qualador.opt.http_server.db.model.durationInt
import com.qualador.opt.http_server.service.model.api.VideoBizType
import com.qualador.opt.http_server.service.model.api.VideoStatus
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.http_server.util.SdCardUtil
import com.qualador.opt.opt_evidence.EvidenceKit
import com.qualador.opt.opt_evidence.R
import com.qualador.opt.opt_evidence.util.AlertData
import com.qualador.opt.opt_evidence.util.showCenterAlert
import com.qualador.opt.optpublic.utils.TimeUtils
import java.util.Observable
import java.util.Observer
import kotlinx.android.synthetic.main.evidence_activity_video_preview.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoPreviewActivity : BaseEvidenceActivity(), Observer {

    /**
     * Read lazily, on first access, from the intent extra that getIntent writes; a missing extra
     * gives an empty string, and that empty id is still used for the query and for the delete and
     * upload calls.
     */
    val videoId by lazy { intent.getStringExtra("videoId") ?: "" }
    /**
     * Position in milliseconds, saved under "current_pos" in onSaveInstanceState and used by
     * onResume's seekTo.
     */
    private var currentPosition = 0
    /**
     * Stays null until the first successful database emission; finish only writes to the database
     * when it is non-null.
     */
    var videoInfo: VideoInfo? = null

    companion object {

        /**
         * Uses the same "videoId" key that the videoId delegate reads.
         */
        fun getIntent(context: Context, videoId: String): Intent {
            return Intent(context, VideoPreviewActivity::class.java).apply {
                putExtra("videoId", videoId)
            }
        }
    }

    /**
     * The try only covers starting the coroutine, because launch returns at once; the re-query,
     * status update and second NONE broadcast run later on IO and then Main. The finally block
     * always sends NONE synchronously, before super.finish.
     */
    override fun finish() {
        try {
            videoInfo?.let {
                uiScope.launch {
                    withContext(Dispatchers.IO) {
                        // Re-reads the row by id instead of writing the cached videoInfo, so the
                        // update starts from the current database state.
                        EvidenceDBManager.get().repo.queryVideoByIdSync(videoInfo?.id ?: "")?.let {
                            it.status = VideoStatus.NORMAL.status
                            EvidenceDBManager.get().repo.updateVideo(it)
                            withContext(Dispatchers.Main) {
                                EvidenceBus.get()
                                        .sendServerStatusChangeBroadCast(EvidenceServerStatus.NONE)
                            }
                        }

                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        } finally {
            EvidenceBus.get().sendServerStatusChangeBroadCast(EvidenceServerStatus.NONE)
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.evidence_activity_video_preview)
        // Cleared again in onDestroy.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Paired with deleteObserver in onDestroy; registration enables update() callbacks from
        // the client.
        EvidenceClient.get().addObserver(this)
        // Resizing waits for the prepared MediaPlayer because the video's width and height are
        // only known at that point.
        video_view.setOnPreparedListener {
            try {
                resizeVideoView(it!!)
            } catch (e: Exception) {
                MTLogan.writeByType("预览视频resize video发生错误：${e.message}", MTLogan.LogRowType.EXCEPTION)
            }
        }
        // Loops the clip by seeking back to the start.
        video_view.setOnCompletionListener {
            video_view.seekTo(0)
            video_view.start()
        }

        // The observer is tied to this activity's lifecycle. Every successful emission calls
        // bindUI again, which sets the path and restarts playback from zero.
        EvidenceDBManager.get().repo.queryVideoById(videoId).asLiveData()
                .observe(this, {
                    it!!.success {
                        videoInfo = it
                        MTLogan.writeByType("开始预览视频，视频信息：${videoInfo?.toString()}")
                        it?.let { bindUI(it) }
                    }.error {
                        MTLogan.writeByType("预览视频失败，异常信息：${it.message}")
                    }
                })

        savedInstanceState?.apply {
            // Restores the position saved before recreation, and onResume seeks to it.
            currentPosition = getInt("current_pos", 0)
        }

        // Reset to IDLE in onDestroy, so the two calls bracket the activity's lifetime.
        MediaRecorderManager.currentStatus = RecorderStatus.PREVIEWING

    }

    override fun onDestroy() {
        MediaRecorderManager.currentStatus = RecorderStatus.IDLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        video_view?.stopPlayback()
        EvidenceClient.get().deleteObserver(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The position is updated only if the video was playing; if it was already paused, the
        // earlier value is kept.
        if (video_view.isPlaying) {
            video_view.pause()
            currentPosition = video_view.currentPosition
        }
    }

    override fun onResume() {
        super.onResume()
        // Seeks and starts whenever the video is not playing, including on the first resume.
        if (!video_view.isPlaying) {
            video_view.seekTo(currentPosition)
            video_view.start()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("current_pos", currentPosition)
        super.onSaveInstanceState(outState)
    }

    fun bindUI(videoInfo: VideoInfo) {
        videoInfo.run {
            // A non-empty url wins over path; for example, a url of "" with a path of
            // "/sdcard/a.mp4" plays the local path.
            val videoPath = if (!videoInfo.url.isNullOrEmpty()) videoInfo.url else videoInfo.path
            // Playback needs a non-empty path and a mounted external SD card; the labels below are
            // filled either way.
            if (!videoPath.isNullOrEmpty() && SdCardUtil.isExternalSdCardMounted()) {
                video_view.apply {
                    setVideoPath(videoPath)
                    seekTo(0)
                    requestFocus()
                    start()
                }
            }

            if (bizType != null) {
                // An unknown biz type leaves both labels unchanged; SELLER_IMEI gets a tab
                // appended after its title.
                VideoBizType.getBizType(bizType!!)?.let {
                    tv_product_number.text =
                            "${if (it == VideoBizType.SELLER_IMEI) it.title + "\t" else it.title} $bizInfo"
                    tv_video_type.text = "视频类型 ${it.type.title}"
                }
            }
            // durationInt is divided by 1000 before formatting, so 125000 becomes 125 seconds.
            tv_video_duration.text = "视频时长 ${TimeUtils.seconds2hour(durationInt() / 1000)}"

            btn_delete_video?.setOnClickListener {
                MTLogan.writeByType(
                        EvidenceKit.get()
                                .getMTLoganType() + "，预览页面删除视频：$videoInfo"
                )
                // Deletion happens only after the dialog is confirmed. On success the activity
                // finishes, and that runs the status write-back in finish.
                AlertData("是否删除本段视频?", "确认")
                        .showCenterAlert(this@VideoPreviewActivity) {
                            // Treats a null isClient the same as false, so the first argument is
                            // true unless isClient is exactly true.
                            getEvidenceViewModel().deleteVideo(
                                    EvidenceKit.get().isClient != true,
                                    this@VideoPreviewActivity.videoId
                            ).observe(
                                    this@VideoPreviewActivity,
                                    safeEvidenceObserver { finish() })
                        }
            }
            btn_upload_video?.setOnClickListener {
                MTLogan.writeByType(
                        EvidenceKit.get()
                                .getMTLoganType() + "，预览页面上传视频：$videoInfo"
                )
                // Unlike delete, upload starts without confirmation; on success it opens
                // UploadResultActivity and then finishes this screen.
                getEvidenceViewModel().uploadVideo(
                        EvidenceKit.get().isClient != true,
                        videoId
                )
                        .observe(this@VideoPreviewActivity,
                                safeEvidenceObserver {
                                    startActivity(
                                            Intent(
                                                    this@VideoPreviewActivity,
                                                    UploadResultActivity::class.java
                                            )
                                    )
                                    finish()
                                })

            }
        }
    }


    override fun update(observable: Observable?, data: Any?) {
        // Only an HttpResult error that is a DisconnectException shows the popup; any other data
        // or error is ignored.
        when (data) {
            is HttpResult<*> -> {
                data.error {
                    when (it) {
                        is DisconnectException -> {
                            showDisconnectPop()
                        }

                    }
                }
            }

        }
    }

    private fun resizeVideoView(mp: MediaPlayer) {
        // Posting to the decor view defers the work until layout, so box_video_grand has its
        // measured width and height.
        window.decorView.post {
            try {
                // Skips resizing when the stream reports no dimensions, which also avoids dividing
                // by zero.
                if (mp.videoHeight == 0 || mp.videoWidth == 0)
                    return@post
                val videoRatio = mp.videoWidth.toFloat() / mp.videoHeight
                val screenRatio = (box_video_grand.width.toFloat()) / box_video_grand.height
                AhsLogger.debug("$videoRatio $screenRatio")
                // Fits by the limiting side. For example, a 1920x1080 video (ratio 1.78) in a
                // 1080x1920 container (ratio 0.56) takes this branch: width 1080, height
                // 1080*1080/1920 = 607.
                if (videoRatio > screenRatio) {
                    val width = box_video_grand.width
                    // Multiplying before the integer division keeps the result precise.
                    val height = box_video_grand.width * mp.videoHeight / mp.videoWidth
                    AhsLogger.debug("$width $height")
                    box_video.layoutParams = box_video.layoutParams.apply {
                        this.width = width
                        this.height = height
                    }
                } else {
                    // A video that is taller than the container's ratio fills the container's
                    // height, and its width is scaled by the same proportion.
                    val width = box_video_grand.height * mp.videoWidth / mp.videoHeight
                    val height = box_video_grand.height
                    AhsLogger.debug("$width $height")
                    box_video.layoutParams = box_video.layoutParams.apply {
                        this.height = height
                        this.width = width
                    }
                }
            } catch (e: Exception) {
                AhsLogger.error(e, "videoPreview")
            }
        }
    }

}
