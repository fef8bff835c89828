/*
 * Plays a recorded video file in a loop inside a fragment, shows its duration, and offers delete
 * and upload actions that report to MediaRecorderManager's listener and then finish the host
 * activity. onCreate reads the path from the arguments and sets the shared recorder status to
 * previewing. onViewCreated builds a VideoView inside box_video, attaches the prepared and
 * completion listeners, then calls bindUI to start playback and wire the buttons. Once the player
 * is prepared, resizeVideoView scales box_video to fit box_video_grand while keeping the video's
 * aspect ratio. currentPosition carries the playback position across pause, resume and saved
 * state.
 */
package com.qualador.mediarecoder.camerax

import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import app.dialog.PopupAlert
import com.qualador.luban.button.LuBanButton
import com.qualador.mediarecoder.MediaConfirmButton
import com.qualador.mediarecoder.MediaDeleteButton
import com.qualador.mediarecoder.MediaRecorderManager
import com.qualador.mediarecoder.R
import com.qualador.mediarecoder.RecorderStatus
import com.qualador.opt.optpublic.utils.TimeUtils
import com.qualador.mediarecoder.utils.TrackUtils
import com.qualador.opt.ahs_kernel.log.AhsLogger
import com.qualador.opt.ahs_kernel.tracking.MTLoganType

class CameraPreviewFragment : Fragment() {
    /**
     * Read lazily from the arguments; when newInstance was given a null confirmText the key holds
     * null, so the fixed default label is used.
     */
    private val confirmText: String by lazy {
        requireArguments().getString("confirm_text") ?: "上传视频"
    }

    private var videoPath: String? = null
    private var videoView: VideoView? = null
    /**
     * Playback position in milliseconds, set from saved state in onCreate and from the player in
     * onPause, and used by onResume to seek.
     */
    private var currentPosition = 0


    /**
     * Needs the fragment's view and a non-null videoView, so it is only called at the end of
     * onViewCreated.
     */
    private fun bindUI() {
        if (videoPath != null) {
            videoView?.setVideoPath(videoPath)
            videoView?.seekTo(0)
            videoView?.requestFocus()
            videoView?.start()
        }

        // Any failure to open the path or read metadata falls to the catch, which shows a zero
        // duration instead.
        val metadataRetriever = MediaMetadataRetriever()
        try {
            metadataRetriever.setDataSource(videoPath)
            // A missing or non-numeric duration becomes 0; for example 125000 ms is passed to
            // seconds2hour as 125 seconds.
            val videoDuration =
                metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull()
                    ?: 0L // duration in ms
            requireView().findViewById<TextView>(R.id.tv_video_duration).text =
                "视频时长 " + TimeUtils.seconds2hour(videoDuration / 1000)
        } catch (e: Exception) {
            e.printStackTrace()
            requireView().findViewById<TextView>(R.id.tv_video_duration).text = "00:00:00"
        } finally {
            // Released in finally so the retriever is freed whether or not reading succeeded.
            metadataRetriever.release()
        }

        requireView().findViewById<TextView>(R.id.btn_delete_video).setOnClickListener {
            val mPopupAlert = PopupAlert(requireContext())
            mPopupAlert.setMessage("是否删除本段视频？")
            mPopupAlert.setConfirm("确认", object : PopupAlert.PopupConfirmListener {
                override fun onClick(mPopup: PopupWindow?) {
                    // Reports a delete for the current videoId before closing the activity; the
                    // popup is dismissed after finish is requested.
                    MediaRecorderManager.mediaRecorderListener?.onRecorderButtonClick(
                        MediaDeleteButton, MediaRecorderManager.videoInfo.videoId
                    )
                    requireActivity().finish()
                    mPopup?.dismiss()
                }
            })
            mPopupAlert.setCancel("取消", object : PopupAlert.PopupCancelListener {
                override fun onClick(mPopup: PopupWindow?) {
                    mPopup?.dismiss()
                }
            })
            mPopupAlert.showAtCenter(requireActivity().window.decorView)
        }


        requireView().findViewById<LuBanButton>(R.id.btn_upload_video).setText(confirmText)
        requireView().findViewById<LuBanButton>(R.id.btn_upload_video).setOnClickListener {
            // Logs the local path and video info before reporting the confirm action and closing
            // the activity.
            TrackUtils.recordMTLogan("用户手动上传视频，视频本地保存路径$videoPath，视频${MediaRecorderManager.videoInfo}")
            MediaRecorderManager.mediaRecorderListener?.onRecorderButtonClick(
                MediaConfirmButton, MediaRecorderManager.videoInfo.videoId
            )
            requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MediaRecorderManager.currentStatus = RecorderStatus.PREVIEWING
        videoPath = requireArguments().getString("video_path")

        // A saved path replaces the argument path only when the argument path is non-empty.
        savedInstanceState?.run {
            if (!videoPath.isNullOrEmpty()) {
                videoPath = getString("video_path")
            }
        }
        // Defaults to 0 on first creation, so playback starts from the beginning.
        currentPosition = savedInstanceState?.getInt("current_pos", 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_camera_preview, container, false)
    }

    /**
     * Undoes the keep-screen-on flag added in onViewCreated, and stops playback and clears the
     * listeners so no player callback reaches a destroyed view.
     */
    override fun onDestroyView() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        videoView?.stopPlayback()
        videoView?.setOnPreparedListener(null)
        videoView?.setOnCompletionListener(null)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The position is stored only while playing; if already paused, the previously stored
        // value is kept.
        if (videoView != null && videoView?.isPlaying == true) {
            videoView?.pause()
            currentPosition = videoView?.currentPosition ?: 0
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts only a stopped player, seeking back to the position stored in onPause.
        videoView?.takeIf { !it.isPlaying }?.apply {
            seekTo(currentPosition)
            start()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("current_pos", currentPosition)
        outState.putString("video_path", videoPath)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //播放时保持屏幕常亮
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Built from the application context and added in code to fill box_video, whose size
        // resizeVideoView later changes.
        videoView = VideoView(context?.applicationContext)
        requireView().findViewById<FrameLayout>(R.id.box_video)
            .addView(
                videoView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        // Resize errors are logged rather than thrown so playback continues at the default size.
        videoView?.setOnPreparedListener {
            try {
                resizeVideoView(it)
            } catch (e: Exception) {
                TrackUtils.recordMTLogan("预览视频resize发生异常，${e.message}", MTLoganType.EXCEPTION)
            }
        }
        // Seeking to 0 and starting again makes the preview loop without end.
        videoView?.setOnCompletionListener {
            videoView?.seekTo(0)
            videoView?.start()
        }

        bindUI()
    }

    private fun resizeVideoView(it: MediaPlayer) {
        // Posted to the UI thread's queue so the sizes of box_video_grand are read after the
        // pending layout pass.
        requireActivity().window.decorView.post {
            try {

                // A zero dimension would make the ratios divide by zero, so the size is left
                // unchanged.
                if (it.videoHeight == 0 || it.videoWidth == 0) {
                    return@post
                }

                val videoRatio = it.videoWidth.toFloat() / it.videoHeight
                val parentViewRatio =
                    requireView().findViewById<FrameLayout>(R.id.box_video_grand).width.toFloat() / requireView().findViewById<FrameLayout>(
                        R.id.box_video_grand
                    ).height
                AhsLogger.debug("$videoRatio $parentViewRatio")
                // A video wider than the container fills its width: 1920x1080 in a 1080x1920
                // container gives 1080 by 1080*1080/1920 = 607 in integer math.
                if (videoRatio > parentViewRatio) {
                    val paramsW =
                        requireView().findViewById<FrameLayout>(R.id.box_video_grand).width
                    val paramsH =
                        requireView().findViewById<FrameLayout>(R.id.box_video_grand).width * it.videoHeight / it.videoWidth
                    AhsLogger.debug("$paramsW $paramsH")
                    val layoutParams =
                        requireView().findViewById<FrameLayout>(R.id.box_video).layoutParams
                    layoutParams.width = paramsW
                    layoutParams.height = paramsH
                    requireView().findViewById<FrameLayout>(R.id.box_video).layoutParams =
                        layoutParams
                } else {
                    // Otherwise it fills the height: 720x1280 in a 1080x1000 container gives
                    // 1000*720/1280 = 562 by 1000.
                    val paramsH =
                        requireView().findViewById<FrameLayout>(R.id.box_video_grand).height
                    val paramsW =
                        requireView().findViewById<FrameLayout>(R.id.box_video_grand).height * it.videoWidth / it.videoHeight
                    AhsLogger.debug("$paramsW $paramsH")
                    val layoutParams =
                        requireView().findViewById<FrameLayout>(R.id.box_video).layoutParams
                    layoutParams.width = paramsW
                    layoutParams.height = paramsH
                    requireView().findViewById<FrameLayout>(R.id.box_video).layoutParams =
                        layoutParams
                }
            } catch (e: Exception) {
                AhsLogger.error(e, "videoPreview")
            }
        }
    }

    companion object {
        /**
         * Puts both values into the arguments bundle, where onCreate and confirmText read them
         * back under the same keys.
         */
        fun newInstance(videoPath: String, confirmText: String?): CameraPreviewFragment {
            val fragment = CameraPreviewFragment()
            fragment.arguments = Bundle().apply {
                putString("video_path", videoPath)
                putString("confirm_text", confirmText)
            }
            return fragment
        }
    }
}
